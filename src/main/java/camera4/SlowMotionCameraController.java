/*
 * Video recorder for slow-motion capture. When the session is set up, it fixes the recording
 * config at 1920×1080 with the slow-motion flag on, prepares an audio-recorder helper built on the
 * camera's source, and exposes the helper's surface as the frame target. Start and stop are
 * forwarded to the helper, and each step reports its outcome through the record state.
 */
package camera4;

import android.util.Size;

import app.camera4.VideoRecorder;

import debug.DebugLog;

import camera.CameraHandler;

import record.RecordConfig;

import recorder.AudioRecorderEngine;

public class SlowMotionCameraController extends VideoRecorder {

    public final AudioRecorderEngine slowMotionHelper;

    public SlowMotionCameraController(SlowMotionCameraView cameraView, CameraHandler cameraHandler) {
        super(cameraView, cameraHandler);
        setAllListeners(true);
        slowMotionHelper = new AudioRecorderEngine(cameraHandler.getCameraSource());
    }

    @Override
    public void releaseSource() {
        DebugLog.debug("release source");
        slowMotionHelper.release();
    }

    @Override
    public boolean isSizeAdjustable() {
        return false;
    }

    @Override
    public void onRecordSessionReady(RecordConfig recordConfig) {
        DebugLog.debug("prepare slow camera2");
        // The capture rate is set to four times the playback frame rate.
        recordConfig.captureRate = 120;
        recordConfig.frameRate = 30;
        recordConfig.slowMotion = true;
        recordConfig.size = new Size(1920, 1080);

        if (slowMotionHelper.prepare(recordConfig)) {
            // The surface is published only when prepare succeeds; a failed prepare sets state 6,
            // the same value a failed stop sets.
            getFrameSurface().set(slowMotionHelper.getSurface());
            getRecordState().set(Integer.valueOf(1));
        } else {
            getRecordState().set(Integer.valueOf(6));
        }
    }

    @Override
    public void onRecordStarted() {
        getRecordState().set(Integer.valueOf(2));

        slowMotionHelper.start();
    }

    @Override
    public void onRecordStopped() {
        if (slowMotionHelper.stop()) {
            getRecordState().set(Integer.valueOf(5));
        } else {
            getRecordState().set(Integer.valueOf(6));
        }
    }
}
