/*
 * Records through a single SlowMotionSession, using the request exactly as given. A successful
 * prepare publishes the session output and status 1, and a failed one sets 6. stop sets 5 or 6
 * depending on whether stopping succeeded. Unlike the other strategies, it reports a sound level
 * derived from the MediaRecorder's peak amplitude.
 */
package app.recording2;

import logger.AppLogger;

import app.observable.ResultProperty;
import app.observable.StatusProperty;

import app.camera.CameraContext;
import camera.ErrorLogger;
import app.camera.request.CameraRequest;
import app.camera.session.SlowMotionSession;

public class NormalRecorderStrategy implements RecorderStrategy {
    private final CameraContext cameraHost;
    private final SlowMotionSession recorder;

    public NormalRecorderStrategy(CameraContext cameraHost) {
        this.cameraHost = cameraHost;
        recorder = new SlowMotionSession(cameraHost.getContext());
    }

    @Override
    public void prepare(CameraRequest cameraRequest) {
        AppLogger.debug("prepare normal");
        if (recorder.prepare(cameraRequest)) {
            getResultProperty().set(recorder.getOutput());
            getStatusProperty().set(1);
        } else {
            getStatusProperty().set(6);
        }
    }

    @Override
    public int getDecibel() {
        try {
            // A null MediaRecorder reads as 0 instead of throwing.
            if (recorder.getMediaRecorder() == null) {
                return 0;
            }
            // Level relative to an amplitude of 0.1. Amplitude 1000 gives 20*log10(10000)=80.
            // Amplitude 0 gives 0.
            int amplitude = recorder.getMediaRecorder().getMaxAmplitude();
            // Zero returns early because log10(0) is negative infinity.
            if (amplitude == 0) {
                return 0;
            }
            // Amplitude 1 gives 20*log10(10) = 20. The int cast truncates toward zero, so 12.4
            // becomes 12.
            int db = (int) (20 * Math.log10(amplitude / 0.1F));
            return db;
        } catch (Exception e) {
            // Any exception, such as an IllegalStateException from getMaxAmplitude, is logged and
            // the method falls through to return 0.
            ErrorLogger.error(e, "getCurrentDecibel failed e=" + e);
        }
        return 0;
    }

    @Override
    public boolean supportsDecibel() {
        return true;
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
        // The status reflects only whether the session stopped cleanly. The output was already
        // published at prepare.
        if (recorder.stop()) {
            getStatusProperty().set(5);
        } else {
            getStatusProperty().set(6);
        }
    }
}
