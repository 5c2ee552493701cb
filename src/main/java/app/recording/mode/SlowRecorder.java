/*
 * Recording mode that sets the request to 1920x1080, 120 captured frames against a 30 frame rate,
 * and no audio, then prepares a SlowMotionSession with it. State goes to 1 after a good prepare, 2
 * on start, 5 after a good stop and 6 on failure, all through the host's shared parameters.
 */
package app.recording.mode;

import logger.AppLogger;

import android.util.Size;

import params.RecordOutputParameter;
import params.RecordStateParameter;

import camera.CameraContext;

import capture.CameraRequest;

import recorder.SlowMotionSession;

public class SlowRecorder implements FragmentSwitcher {

    public final CameraContext host;
    public final SlowMotionSession controller;

    public SlowRecorder(CameraContext host) {
        this.host = host;
        this.controller = new SlowMotionSession(host.getContext());
    }

    @Override
    public void prepare(CameraRequest cameraRequest) {
        AppLogger.log("prepare slow");
        // Capture and frame rate are set together; their ratio here is 120 / 30 = 4.
        cameraRequest.captureRate = 120;
        cameraRequest.frameRate = 30;
        cameraRequest.noAudio = true;
        cameraRequest.videoSize = new Size(1920,1080);
        if (controller.prepare(cameraRequest)) {
            recordOutput().set(controller.getOutput());
            recordState().set(1);
        } else {
            recordState().set(6);
        }
    }

    @Override
    public int getDecibel() {
        return 0;
    }

    @Override
    public boolean hasAudio() {
        return false;
    }

    public RecordStateParameter recordState() {
        return host.getRecordState();
    }

    public RecordOutputParameter recordOutput() {
        return host.getRecordOutput();
    }

    @Override
    public void start() {
        // State is set before the session starts, so listeners see 2 whatever the session then
        // does.
        recordState().set(2);
        controller.start();
    }

    @Override
    public void stop() {
        if (controller.stop()) {
            recordState().set(5);
        } else {
            recordState().set(6);
        }
    }

}
