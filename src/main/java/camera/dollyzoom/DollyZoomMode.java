/*
 * Feedback controller for dolly zoom that starts with index 0 selected. It refuses id changes:
 * changeId only logs and returns false.
 */
package camera.dollyzoom;

import logger.AppLogger;

import feedback3.FeedbackPicController;
import feedback3.FeedbackPicView;

import camera.CameraContext;

public class DollyZoomMode extends FeedbackPicController {

    public DollyZoomMode(FeedbackPicView feedbackPicView, CameraContext app) {
        super(feedbackPicView, app);
        getSelectedIndex().set(0);
    }

    @Override
    public boolean changeId() {
        AppLogger.log("dolly zoom mode is not support id change");
        return false;
    }
}
