package spcmode;

import app.capture.mode.YogaMode;

/**
 * Third item of the alternative list (mode number 9, see SportModeHelper.createModeHandler).
 */
public class AltThirdMode extends YogaMode {
}
