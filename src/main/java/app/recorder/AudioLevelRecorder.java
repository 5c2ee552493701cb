/*
 * Audio-only recorder around a single AudioRecorderEngine; prepare and stop publish output and
 * status codes through the host, and getDecibel turns the current peak amplitude into decibels.
 */
package app.recorder;

import app.observable.StatusValue;
import app.observable.FrameSurface;

import app.camera.CameraHandler;
import camera.ErrorLogger;

import app.capture.AudioRecorderEngine;

import errors.ErrorMessages;

import app.config.RecordConfig;

import debug.DebugLog;

public class AudioLevelRecorder implements Recorder {
    public final CameraHandler recorderHost;
    public final AudioRecorderEngine recorder;

    public AudioLevelRecorder(CameraHandler recorderHost) {
        this.recorderHost = recorderHost;
        recorder = new AudioRecorderEngine(recorderHost.getContext());
    }

    @Override
    public int getDecibel() {
        try {
            // Returns 0 before the engine has an underlying recorder, and for zero amplitude,
            // where log10 would give negative infinity.
            if (recorder.getRecorder() == null) return 0;
            int amplitude = recorder.getRecorder().getMaxAmplitude();
            if (amplitude == 0) return 0;
            // Amplitude is measured against a 0.1 reference: 100 gives 20*log10(1000) = 60, and 1
            // gives 20; the cast truncates any fraction.
            double db = 20 * Math.log10(amplitude / 0.1f);
            return (int) db;
        } catch (Exception e) {
            // Any failure while reading the amplitude is logged and reported as 0 rather than
            // thrown.
            ErrorLogger.log(e, ErrorMessages.printStackAndBuild(e, "getCurrentDecibel failed e="));
        }
        return 0;
    }

    @Override
    public void prepare(RecordConfig config) {
        DebugLog.log("prepare normal");
        if (recorder.prepare(config)) {
            getOutputPath().set(recorder.getOutput());
            getStatus().set(1);
        } else {
            getStatus().set(6);
        }
    }

    @Override
    public boolean isAudioOnly() {
        return true;
    }

    @Override
    public void release() {
        if (recorder != null) recorder.release();
    }

    @Override
    public void start() {
        recorder.start();
    }

    @Override
    public void stop() {
        if (recorder.stop()) getStatus().set(5);
        else getStatus().set(6);
    }

    public StatusValue getStatus() {
        return recorderHost.getStatusValue();
    }

    public FrameSurface getOutputPath() {
        return recorderHost.getFrameSurface();
    }
}
