package spcmode;

import app.capture.mode.SleepMode;

/**
 * First item of the basic list (mode number 7, see SportModeHelper.createModeHandler).
 */
public class SpcModeItemLite extends SleepMode {
}
