/*
 * Records audio only, through an AudioRecorderEngine made from the camera client's context, and
 * reports progress through the inherited status and output values. After prepare sets the engine's
 * output and status 1 on success (6 if the engine's prepare returns false), startRecording sets
 * status 2, starts the engine and starts timing. stopRecording stops timing before the engine,
 * then sets status 5 or 6 from the engine's result. getDecibel reads the engine's recorder
 * amplitude at any time and falls back to 0.
 */
package app.audio2;

import android.os.SystemClock;

import debug.DebugLog;
import app.controller.BaseRecorder;
import errors.ErrorMessages;
import camera.CameraHandler;
import camera.ErrorLogger;
import record.RecordConfig;
import recorder.AudioRecorderEngine;

/**
 * 基于mediarecorder 实现的音频录制器
 */
public class AudioRecorder extends BaseRecorder {

    public final AudioRecorderEngine engine;

    public AudioRecorder(AudioRecordController controller, CameraHandler cameraClient) {
        super(controller, cameraClient);

        setAudioOnly(true);
        // 绑定录制工具类
        engine = new AudioRecorderEngine(cameraClient.getContext());
    }

    @Override public void release() {
        DebugLog.log("release Source");

        // 释放mediaRecorder资源
        engine.release();
    }

    @Override public void startRecording() {
        DebugLog.log("start record");

        // The status changes first, then the calling thread blocks for 50 ms before the engine
        // starts.
        getRecordStatus().set(2);
        SystemClock.sleep(50);
        engine.start();

        // 记录时间
        startTiming();
    }

    @Override public void stopRecording() {
        DebugLog.log("stop record");

        // 记录时间
        stopTiming();

        // Timing has already stopped whatever the engine's stop returns; only the status depends
        // on it.
        if (engine.stop()) {
            getRecordStatus().set(5);
            return;
        }
        getRecordStatus().set(6);
    }

    @Override public int getDecibel() {
        try {
            // Before the engine has a recorder there is nothing to read, so the level is 0.
            if (engine.getRecorder() == null) return 0;

            // Example: an amplitude of 1000 gives 20 * log10(10000) = 80. An amplitude of 0 gives 0.
            int amplitude = engine.getRecorder().getMaxAmplitude();
            // Zero is returned early because log10 of 0 is negative infinity.
            if (amplitude == 0) return 0;
            // Dividing by 0.1 multiplies by ten, which adds 20 to 20 * log10(amplitude); an
            // amplitude of 1 gives 20.
            double decibel = 20 * Math.log10(amplitude / 0.1F);
            return (int) decibel;
        } catch (Exception e) {
            ErrorLogger.log(e, ErrorMessages.printStackAndBuild(e, "getCurrentDecibel failed e="));
            return 0;
        }
    }

    @Override public void prepare(RecordConfig config) {
        DebugLog.log("prepare");

        if (engine.prepare(config)) {
            getRecordOutput().set(engine.getOutput());
            getRecordStatus().set(1);
        } else {
            getRecordStatus().set(6);
        }
    }
}
