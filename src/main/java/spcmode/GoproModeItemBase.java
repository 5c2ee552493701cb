package spcmode;

import app.capture.mode.DefaultSportMode;

/**
 * First item of the Gopro list, also the fallback mode (mode number 0, see SportModeHelper.createModeHandler).
 */
public class GoproModeItemBase extends DefaultSportMode {
}
