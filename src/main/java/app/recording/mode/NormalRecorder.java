/*
 * Recording mode that hands the caller's request to a SlowMotionSession unchanged, keeping audio,
 * and reports through the host's shared record state and output parameters. prepare sets state 1
 * or 6, start leaves the state as prepare set it, and stop sets 5 or 6.
 */
package app.recording.mode;

import logger.AppLogger;

import params.RecordOutputParameter;
import params.RecordStateParameter;

import camera.CameraContext;
import camera.ErrorLogger;

import capture.CameraRequest;

import recorder.SlowMotionSession;

public class NormalRecorder implements FragmentSwitcher {
    public final CameraContext host;
    public final SlowMotionSession controller;

    public NormalRecorder(CameraContext host) {
        this.host = host;
        this.controller = new SlowMotionSession(host.getContext());
    }

    @Override
    public void prepare(CameraRequest cameraRequest) {
        AppLogger.log("prepare normal");
        if (controller.prepare(cameraRequest)) {
            recordOutput().set(controller.getOutput());
            recordState().set(1);
        } else {
            recordState().set(6);
        }
    }

    @Override
    public int getDecibel() {
        try {
            // Returns 0 when there is no recorder and for zero amplitude, since log10(0) is
            // negative infinity.
            if (controller.getMediaRecorder() == null) return 0;
            int amplitude = controller.getMediaRecorder().getMaxAmplitude();
            if (amplitude == 0) return 0;
            // Level is 20·log10(amplitude / 0.1): amplitude 1000 gives ratio 10000, log10 of 4, so
            // 80; amplitude 1 gives 20.
            double ratio = amplitude / 0.1f;
            return (int) (20.0 * Math.log10(ratio));
        } catch (Exception e) {
            ErrorLogger.log(e, "getCurrentDecibel failed e=" + e);
            return 0;
        }
    }

    @Override
    public boolean hasAudio() {
        return true;
    }

    public RecordStateParameter recordState() {
        return host.getRecordState();
    }

    public RecordOutputParameter recordOutput() {
        return host.getRecordOutput();
    }

    @Override
    public void start() {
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
