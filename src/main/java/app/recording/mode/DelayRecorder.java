/*
 * Recording mode that fixes the request to 1920x1080 without audio, prepares a SlowMotionSession
 * with it, and reports progress through the host's shared record state and output parameters.
 * prepare must succeed before start; the record state moves to 1 after prepare, 2 on start, 5
 * after a successful stop and 6 on any failure.
 */
package app.recording.mode;

import logger.AppLogger;

import android.util.Size;

import params.RecordOutputParameter;
import params.RecordStateParameter;

import camera.CameraContext;

import capture.CameraRequest;

import recorder.SlowMotionSession;

public class DelayRecorder implements FragmentSwitcher {
    public final CameraContext host;
    public final SlowMotionSession controller;

    public DelayRecorder(CameraContext host) {
        this.host = host;
        this.controller = new SlowMotionSession(host.getContext());
    }

    @Override
    public void prepare(CameraRequest cameraRequest) {
        AppLogger.log("prepare delay");
        cameraRequest.videoSize = new Size(1920,1080);
        cameraRequest.noAudio = true;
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
