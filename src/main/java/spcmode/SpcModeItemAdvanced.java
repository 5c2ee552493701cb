package spcmode;

import app.capture.mode.ClimbMode;

/**
 * Third item of the standard list (mode number 6, see SportModeHelper.createModeHandler).
 */
public class SpcModeItemAdvanced extends ClimbMode {
}
