package spcmode;

import app.capture.mode.YogaMode;

/**
 * Third item of the basic list (mode number 9, see SportModeHelper.createModeHandler).
 */
public class SpcModeItemSimple extends YogaMode {
}
