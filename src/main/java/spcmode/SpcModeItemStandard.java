package spcmode;

import app.capture.mode.SwimMode;

/**
 * First item of the standard list (mode number 4, see SportModeHelper.createModeHandler).
 */
public class SpcModeItemStandard extends SwimMode {
}
