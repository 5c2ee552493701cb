package spcmode;

import app.capture.mode.CycleMode;

/**
 * Last item of the Gopro list (mode number 3, see SportModeHelper.createModeHandler).
 */
public class GoproModeItemAuto extends CycleMode {
}
