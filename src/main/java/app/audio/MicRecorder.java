/*
 * Records microphone audio as a camera module backed by one SlowMotionSession. onPrepare,
 * startRecord and stopRecord drive the session and publish progress through the shared record
 * state and path, releaseSource frees the session, and getCurrentDecibel turns its amplitude into
 * a level.
 */
package app.audio;

import logger.AppLogger;

import android.os.SystemClock;

import app.camera.BaseCameraModule;

import app.core.CameraContext;
import camera.ErrorLogger;
import app.request.CameraRequest;
import app.media.SlowMotionSession;

import app.text.ErrorMessages;

/**
 * 麦克风录制
 */
public class MicRecorder extends BaseCameraModule {

    public final SlowMotionSession recorder;

    /**
     * 麦克风录音
     */
    public MicRecorder(RecordPanel parent, CameraContext context) {
        super(parent, context);
        setRecordEnabled(true);
        recorder = new SlowMotionSession(context.getContext());
    }

    @Override
    public int getCurrentDecibel() {
        double log10;
        try {
            if (recorder.getMediaRecorder() == null) {
                return 0;
            }
            int amplitude = recorder.getMediaRecorder().getMaxAmplitude();
            // Zero returns early because log10 of zero would be negative infinity.
            if (amplitude == 0) {
                return 0;
            }
            // Decibels are taken relative to 0.1: amplitude 100 gives log10(1000) = 3, which is
            // returned as 60, and amplitude 1 gives 20.
            log10 = Math.log10(amplitude / 0.1F);
        } catch (Exception e) {
            // Any failure while reading is logged and reported as 0 instead of being thrown.
            ErrorLogger.log(e, ErrorMessages.format(e, "getCurrentDecibel failed e="));
            return 0;
        }
        // 分贝 = 20 * log10(振幅比)
        return (int) (log10 * 20.0);
    }

    @Override
    public void onPrepare(CameraRequest request) {
        AppLogger.log("prepare");
        if (recorder.prepare(request)) {
            // The path is set before state 1, so code reacting to that state can already read it.
            getRecordPath().set(recorder.getOutputPath());
            getRecordState().set(1);
        } else {
            getRecordState().set(6);
        }
    }

    @Override
    public void startRecord() {
        AppLogger.log("start record");
        getRecordState().set(2);
        // Blocks the calling thread for 50 ms between publishing state 2 and starting the session.
        SystemClock.sleep(50L);

        recorder.start();
        startMonitoring();
    }

    @Override
    public void stopRecord() {
        AppLogger.log("stop record");
        stopMonitoring();
        if (recorder.stop()) {
            getRecordState().set(5);
        } else {
            getRecordState().set(6);
        }
    }

    @Override
    public void releaseSource() {
        AppLogger.log("release Source");
        recorder.release();
    }


}
