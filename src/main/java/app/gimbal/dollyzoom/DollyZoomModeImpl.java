/*
 * A MicRecorder variant that sets its id parameter to 0 on creation and refuses every id change,
 * logging the refusal and returning false.
 */
package app.gimbal.dollyzoom;

import app.audio.MicRecorder;

import camera.CameraContext;

import logger.AppLogger;

public class DollyZoomModeImpl extends MicRecorder {

    public DollyZoomModeImpl(DollyZoomMode mode, CameraContext context) {
        super(mode, context);
        getIdParameter().set(0);
    }

    @Override
    public boolean changeId() {
        AppLogger.log("dolly zoom mode is not support id change");
        return false;
    }
}
