/*
 * High capture-rate video recorder on an AudioRecorderEngine: prepare forces fixed settings into
 * the config before handing it to the engine, and output and status codes go through the host.
 */
package app.recorder;

import android.util.Size;

import app.observable.StatusValue;
import app.observable.FrameSurface;

import app.camera.CameraHandler;

import app.capture.AudioRecorderEngine;

import app.config.RecordConfig;

import debug.DebugLog;

public class SlowMotionRecorder implements Recorder {
    public final CameraHandler recorderHost;
    public final AudioRecorderEngine recorder;

    public SlowMotionRecorder(CameraHandler recorderHost) {
        this.recorderHost = recorderHost;
        recorder = new AudioRecorderEngine(recorderHost.getContext());
    }

    @Override
    public int getDecibel() {
        // No level metering here; the reading is always 0.
        return 0;
    }

    @Override
    public void prepare(RecordConfig config) {
        DebugLog.log("prepare slow camera2");
        // Overwrites the caller's config: capture rate is four times the frame rate (120 against
        // 30), Camera2 is requested and the size is fixed at 1920x1080, whatever was passed in.
        config.captureRate = 120;
        config.frameRate = 30;
        config.useCamera2 = true;
        config.videoSize = new Size(1920, 1080);
        if (recorder.prepare(config)) {
            getOutputPath().set(recorder.getOutput());
            getStatus().set(1);
        } else {
            getStatus().set(6);
        }
    }

    @Override
    public boolean isAudioOnly() {
        return false;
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
