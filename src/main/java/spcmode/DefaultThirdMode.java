package spcmode;

import app.capture.mode.ClimbMode;

/**
 * Third item of the default list (mode number 6, see SportModeHelper.createModeHandler).
 */
public class DefaultThirdMode extends ClimbMode {
}
