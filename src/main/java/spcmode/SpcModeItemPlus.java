package spcmode;

import app.capture.mode.RestMode;

/**
 * Second item of the basic list (mode number 8, see SportModeHelper.createModeHandler).
 */
public class SpcModeItemPlus extends RestMode {
}
