package spcmode;

import app.capture.mode.DefaultSportMode;

/**
 * First item of the Gopro list (mode number 0, see SportModeHelper.createModeHandler).
 */
public class GoproFirstMode extends DefaultSportMode {
}
