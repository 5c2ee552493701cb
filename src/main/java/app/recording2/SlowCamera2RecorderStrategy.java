/*
 * Records through a SlowMotionSession after forcing fixed settings onto the request. Like the
 * other strategies, it publishes the output with status 1 or sets 6 on prepare, and sets 5 or 6 on
 * stop. Sound level is not supported and always reads as 0.
 */
package app.recording2;

import logger.AppLogger;

import android.util.Size;

import app.observable.ResultProperty;
import app.observable.StatusProperty;

import app.camera.CameraContext;
import app.camera.request.CameraRequest;
import app.camera.session.SlowMotionSession;

public class SlowCamera2RecorderStrategy implements RecorderStrategy {
    private final CameraContext cameraHost;
    private final SlowMotionSession recorder;

    public SlowCamera2RecorderStrategy(CameraContext cameraHost) {
        this.cameraHost = cameraHost;
        recorder = new SlowMotionSession(cameraHost.getContext());
    }

    @Override
    public void prepare(CameraRequest cameraRequest) {
        AppLogger.debug("prepare slow camera2");
        // The request is changed in place, so after prepare the caller sees capture rate 120,
        // frame rate 30, Camera2 enabled and 1920x1080, whatever it set before.
        cameraRequest.captureRate = 120;
        cameraRequest.frameRate = 30;
        cameraRequest.useCamera2 = true;
        cameraRequest.videoSize = new Size(1920, 1080);
        if (recorder.prepare(cameraRequest)) {
            getResultProperty().set(recorder.getOutput());
            getStatusProperty().set(1);
        } else {
            getStatusProperty().set(6);
        }
    }

    @Override
    public int getDecibel() {
        return 0;
    }

    @Override
    public boolean supportsDecibel() {
        return false;
    }

    public StatusProperty getStatusProperty() {
        return cameraHost.getStatusProperty();
    }

    public ResultProperty getResultProperty() {
        return cameraHost.getResultProperty();
    }

    @Override
    public void release() {
        if (recorder != null) {
            recorder.release();
        }
    }

    @Override
    public void start() {
        recorder.start();
    }

    @Override
    public void stop() {
        // Status 5 is set only when the session reports a successful stop; otherwise 6 is set.
        if (recorder.stop()) {
            getStatusProperty().set(5);
        } else {
            getStatusProperty().set(6);
        }
    }
}
