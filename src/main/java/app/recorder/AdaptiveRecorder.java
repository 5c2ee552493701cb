/*
 * Recorder that drives one of two engines: useSystemApi picks AudioRecorderEngine on every device
 * except one specific manufacturer and model pair, which gets PlayerEngine. The constructor builds
 * only the chosen engine and every later call repeats the check, so the unused field stays null.
 * Results reach callers through the host's shared status value and frame surface rather than
 * return values.
 */
package app.recorder;

import android.os.Build;
import android.util.Size;

import app.observable.StatusValue;
import app.observable.FrameSurface;

import app.camera.CameraHandler;

import app.capture.AudioRecorderEngine;

import app.legacy.PlayerEngine;

import app.config.RecordConfig;

import debug.DebugLog;

public class AdaptiveRecorder implements Recorder {
    public final CameraHandler recorderHost;
    public AudioRecorderEngine systemRecorder;
    public PlayerEngine legacyRecorder;

    public AdaptiveRecorder(CameraHandler recorderHost) {
        this.recorderHost = recorderHost;
        if (useSystemApi()) systemRecorder = new AudioRecorderEngine(recorderHost.getContext());
        else legacyRecorder = new PlayerEngine(recorderHost.getContext());
    }

    @Override
    public int getDecibel() {
        return 0;
    }

    @Override
    public void prepare(RecordConfig config) {
        DebugLog.log("prepare delay");
        // On success the host's frame surface receives the engine output and status becomes 1; a
        // failed configuration sets 6 and leaves the output untouched.
        if (configureRecorder(config)) {
            if (useSystemApi()) getOutputPath().set(systemRecorder.getOutput());
            else getOutputPath().set(legacyRecorder.getOutput());
            getStatus().set(1);
        } else {
            getStatus().set(6);
        }
    }

    @Override
    public boolean isAudioOnly() {
        return false;
    }

    public final boolean configureRecorder(RecordConfig config) {
        // Overwrites the caller's config, so the size is 1920x1080 whatever was passed in.
        config.videoSize = new Size(1920, 1080);

        if (useSystemApi()) {
            config.useCamera2 = true;
            return systemRecorder.prepare(config);
        }

        // The legacy path copies each config field into the engine by setter, with audio switched
        // off, and turns a reached limit into an infoListener callback.
        legacyRecorder.setAudioEnabled(false);
        legacyRecorder.setCaptureRate((float) config.captureRate);
        legacyRecorder.setOutputDir(config.outputDir);
        legacyRecorder.setOrientationHint(config.orientationHint);
        legacyRecorder.setFrameRate(config.frameRate);
        legacyRecorder.setVideoSize(config.videoSize.getWidth(), config.videoSize.getHeight());
        legacyRecorder.setMaxFileSize(config.maxFileSize);
        legacyRecorder.setOnLimitReachedListener(() -> reportLimitReached(config));
        return legacyRecorder.prepare();
    }

    private static void reportLimitReached(RecordConfig config) {
        config.infoListener.onInfo(null, 801, 5);
    }

    public final boolean isRecording() {
        // Stops the active engine and returns its success flag, which stop() maps to status 5 or
        // 6.
        return useSystemApi() ? systemRecorder.stop() : legacyRecorder.stop();
    }

    public final boolean useSystemApi() {
        // Build values do not change at runtime, so every call gives the same answer as in the
        // constructor; each call also writes a log line.
        boolean system = !"Google".equalsIgnoreCase(Build.MANUFACTURER) || !"Pixel 4a".equalsIgnoreCase(Build.MODEL);
        DebugLog.log("useSystemApi =" + system);
        return system;
    }

    @Override
    public void release() {
        // Only the engine built in the constructor is non-null, so exactly one release runs.
        if (useSystemApi() && systemRecorder != null) {
            systemRecorder.release();
            return;
        }
        if (legacyRecorder != null) legacyRecorder.release();
    }

    @Override
    public void start() {
        if (useSystemApi()) systemRecorder.start();
        else legacyRecorder.start();
    }

    @Override
    public void stop() {
        if (isRecording()) getStatus().set(5);
        else getStatus().set(6);
    }

    public StatusValue getStatus() {
        return recorderHost.getStatusValue();
    }

    public FrameSurface getOutputPath() {
        return recorderHost.getFrameSurface();
    }
}
