package spcmode;

import app.capture.mode.SwimMode;

/**
 * First item of the default list (mode number 4, see SportModeHelper.createModeHandler).
 */
public class DefaultFirstMode extends SwimMode {
}
