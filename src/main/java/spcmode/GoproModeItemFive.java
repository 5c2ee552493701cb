package spcmode;

import app.capture.mode.VideoPhotoMode;

/**
 * Gopro list item shown only for GOPRO_5 (mode number 1, see SportModeHelper.createModeHandler).
 */
public class GoproModeItemFive extends VideoPhotoMode {
}
