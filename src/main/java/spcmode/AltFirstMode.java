package spcmode;

import app.capture.mode.SleepMode;

/**
 * First item of the alternative list (mode number 7, see SportModeHelper.createModeHandler).
 */
public class AltFirstMode extends SleepMode {
}
