/*
 * Slow-motion recording module. It fills a high-speed camera request, hands it to a
 * SlowMotionSession, and reports progress through the integer state. The state is 1 after a
 * successful prepare, 2 when recording starts, 5 after a successful stop, and 6 when prepare or
 * stop fails.
 */
package slowmotion;

import logger.AppLogger;

import android.util.Size;

import camerabase.BaseCameraModule;

import cameracore.CameraContext;

import cameraconfig.CameraRequest;

import highspeed.SlowMotionSession;

/**
 * 慢动作
 */
public class SlowMotionMode extends BaseCameraModule {
    public final SlowMotionSession slowMotion;

    public SlowMotionMode(SlowCameraModule module, CameraContext context) {
        super(module, context);
        setPrepareAfterPreview(true);
        slowMotion = new SlowMotionSession(context.getContext());
    }

    @Override
    public void onRelease() {
        AppLogger.log("release source");
        slowMotion.release();
    }

    @Override
    public void onPrepare(CameraRequest camera) {
        AppLogger.log("prepare slow camera2");
        camera.recordFps = 120.0;
        camera.previewFps = 30;
        camera.highSpeed = true;
        // The request is fixed at 1920x1080, recorded at 120 fps with a 30 fps preview and flagged
        // high-speed. These fields are written before prepare reads the request.
        camera.videoSize = new Size(1920, 1080);
        if (slowMotion.prepare(camera)) {
            // The session output is published only on success, so a failed prepare leaves the
            // previous output in place.
            getOutput().set(slowMotion.getOutput());
            getState().set(Integer.valueOf(1));
        } else {
            getState().set(Integer.valueOf(6));
        }
    }

    @Override
    public void onStartRecord() {
        // State 2 is set before start is called, so observers see it before the session starts
        // recording.
        getState().set(Integer.valueOf(2));
        slowMotion.start();
    }

    @Override
    public void onStopRecord() {
        boolean result = slowMotion.stop();
        if (result) {
            getState().set(Integer.valueOf(5));
        } else {
            getState().set(Integer.valueOf(6));
        }
    }
}
