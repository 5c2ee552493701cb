package spcmode;

import app.capture.mode.HikeMode;

/**
 * Second item of the default list (mode number 5, see SportModeHelper.createModeHandler).
 */
public class DefaultSecondMode extends HikeMode {
}
