/*
 * Recorder that sends video into an AudioRecorderEngine set up for slow motion, with audio
 * reported as disabled. prepareRecord forces a fixed config, then publishes the engine's surface
 * and a state code. startRecord and stopRecord move the state on, and releaseSource frees the
 * engine. Calls go prepare, start, stop, and state 6 is set when prepare or stop fails.
 */
package slowmotion;

import android.util.Size;

import audio.AudioRecorderEngine;
import app.controller.BaseRecorder;
import debug.DebugLog;
import record.RecordConfig;
import util.CameraHandler;

public class SlowCamera2Feature extends BaseRecorder {

    public final AudioRecorderEngine slowProcessor;

    public SlowCamera2Feature(SlowCameraFeature mainCameraController, CameraHandler handle) {
        super(mainCameraController,handle);
        setCustomSource(true);
        slowProcessor = new AudioRecorderEngine(handle.getContext());
    }

    @Override
    public boolean isAudioEnabled() {
        return false;
    }

    @Override
    public void releaseSource() {
        DebugLog.log("release source");
        slowProcessor.release();
    }

    @Override
    public void prepareRecord(RecordConfig mRecordConfig) {
        DebugLog.log("prepare slow camera2");
        // The caller's config is overwritten: 120 over 30 gives a ratio of 4 between capture rate
        // and frame rate, at a fixed 1920x1080.
        mRecordConfig.captureRate=120;
        mRecordConfig.frameRate=30;
        mRecordConfig.slowMotion=true;
        mRecordConfig.size = new Size(1920, 1080);
        boolean result=slowProcessor.prepare(mRecordConfig);
        if (result) {
            // The engine's surface is published only when prepare succeeds, and before state 1 is
            // set.
            getRecordSurface().set(slowProcessor.getSurface());
            getRecordState().set(1);
        } else {
            getRecordState().set(6);

        }
    }

    @Override
    public void startRecord() {
        // State 2 is set before start is called, whatever the engine does next.
        getRecordState().set(2);
        slowProcessor.start();

    }

    @Override
    public void stopRecord() {
        if (slowProcessor.stop()) {
            getRecordState().set(5);
        } else {
            getRecordState().set(6);
        }
    }


}
