package spcmode;

import app.capture.mode.HikeMode;

/**
 * Second item of the standard list (mode number 5, see SportModeHelper.createModeHandler).
 */
public class SpcModeItemBasic extends HikeMode {
}
