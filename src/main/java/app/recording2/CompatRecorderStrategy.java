/*
 * Records video through one of two backends chosen by device. A CameraController is used when the
 * manufacturer is Google and the model is Pixel 4a; a SlowMotionSession is used everywhere else.
 * The choice is recomputed from Build constants on each call, which gives the same answer each
 * time, so it matches the recorder the constructor made. prepare sets the video size, configures
 * the chosen backend and publishes its output. Status is set to 1 after a successful prepare, 5
 * after a successful stop, and 6 when either fails. Sound level is not supported and reads as 0.
 */
package app.recording2;

import logger.AppLogger;

import android.os.Build;
import android.util.Size;

import app.observable.ResultProperty;
import app.observable.StatusProperty;

import app.camera.CameraContext;
import app.camera.request.CameraRequest;
import app.camera.legacy.CameraController;
import app.camera.session.SlowMotionSession;

public class CompatRecorderStrategy implements RecorderStrategy {
    private final CameraContext cameraHost;
    private CameraController compatRecorder;
    private SlowMotionSession systemRecorder;

    public CompatRecorderStrategy(CameraContext cameraHost) {
        this.cameraHost = cameraHost;
        // Only one of the two recorders is created and the other field stays null, so every later
        // method must branch the same way.
        if (isUseSystemApi()) {
            systemRecorder = new SlowMotionSession(cameraHost.getContext());
        } else {
            compatRecorder = new CameraController(cameraHost.getContext());
        }
    }

    @Override
    public void prepare(CameraRequest cameraRequest) {
        AppLogger.debug("prepare delay");

        boolean isSucc = prepareInternal(cameraRequest);
        if (isSucc) {
            if (isUseSystemApi()) {
                getResultProperty().set(systemRecorder.getOutput());
            } else {
                getResultProperty().set(compatRecorder.getOutput());
            }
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

    private boolean prepareInternal(CameraRequest cameraRequest) {
        // Overwrites any size the caller set, so both paths record at 1920x1080.
        cameraRequest.videoSize = new Size(1920, 1080);
        if (isUseSystemApi()) {
            cameraRequest.useCamera2 = true;
            return systemRecorder.prepare(cameraRequest);
        } else {
            // The legacy path records video without audio. It copies capture rate, bit rate,
            // orientation hint, frame rate, size and output path from the request.
            compatRecorder.setAudioEnabled(false);
            compatRecorder.setCaptureRate((float) cameraRequest.captureRate);
            compatRecorder.setVideoBitRate(cameraRequest.videoBitRate);
            compatRecorder.setOrientationHint(cameraRequest.orientationHint);
            compatRecorder.setFrameRate(cameraRequest.frameRate);
            compatRecorder.setVideoSize(cameraRequest.videoSize.getWidth(), cameraRequest.videoSize.getHeight());
            compatRecorder.setOutputPath(cameraRequest.outputPath);
            // 801: MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED
            compatRecorder.setOnCompleteListener(() -> {
                // Passes null where a MediaRecorder would go, so the info listener must not rely
                // on its first argument.
                cameraRequest.infoListener.onInfo(null, 801, 5);
            });
            return compatRecorder.prepare();
        }
    }

    /**
     * Stops whichever backend is active and returns whether stopping succeeded. stop() maps that
     * result to status 5 or 6.
     */
    private boolean isRecordingActive() {
        if (isUseSystemApi()) {
            return systemRecorder.stop();
        }
        return compatRecorder.stop();
    }

    private boolean isUseSystemApi() {
        // Both fields are compared ignoring case. Any device other than this exact pair takes the
        // SlowMotionSession path.
        boolean useSystemApi = !("Google".equalsIgnoreCase(Build.MANUFACTURER) &&
                "Pixel 4a".equalsIgnoreCase(Build.MODEL));

        AppLogger.debug("useSystemApi =" + useSystemApi);
        return useSystemApi;
    }

    @Override
    public void release() {
        if (isUseSystemApi()) {
            if (systemRecorder != null) {
                systemRecorder.release();
            }
        } else {
            if (compatRecorder != null) {
                compatRecorder.release();
            }
        }
    }

    @Override
    public void start() {
        if (isUseSystemApi()) {
            // start does not change the status property. Only prepare and stop publish status.
            systemRecorder.start();
        } else {
            compatRecorder.start();
        }
    }

    @Override
    public void stop() {
        if (isRecordingActive()) {
            getStatusProperty().set(5);
        } else {
            getStatusProperty().set(6);
        }
    }
}
