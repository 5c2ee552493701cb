/*
 * Drives a camera view with a slow-motion session as its custom source. prepare fixes the request
 * and opens the session, and startPreview and releaseSource pass through to it. The controller's
 * state value records each step as a plain integer.
 */
package app.slowmotion;

import logger.AppLogger;

import android.util.Size;

import camera.BaseCameraController;

import env.CameraContext;

import request.CameraRequest;

import recording.SlowMotionSession;

public class SlowMotionController extends BaseCameraController {

    public final SlowMotionSession slowMotionSource;

    public SlowMotionController(CameraPreview previewView, CameraContext cameraContext) {
        super(previewView,cameraContext);
        setUseCustomSource(true);
        slowMotionSource = new SlowMotionSession(cameraContext.getCameraManager());
    }

    @Override
    public void onRecordFinished() {
        if (slowMotionSource.hasRecording()){//有录制视频文件
            getState().set(Integer.valueOf(5));
        }else{
            getState().set(Integer.valueOf(6));
        }
    }

    @Override
    public void startPreview() {
        getState().set(Integer.valueOf(2));
        slowMotionSource.startPreview();
    }

    @Override
    public void releaseSource() {
        AppLogger.log("release source");
        slowMotionSource.release();
    }

    @Override
    public void prepare(CameraRequest request) {
        AppLogger.log("prepare slow camera2");
        // Overwrites whatever the caller put in the request: 120 captured against 30 played is a
        // ratio of 4, at 1920x1080 in high-speed mode.
        request.captureRate = 120;
        request.frameRate = 30;
        request.highSpeed  = true;
        request.size  = new Size(1920, 1080);
        // The preview source is published and state 1 is set only when the session accepts the
        // request; otherwise the state becomes 6.
        if (slowMotionSource.prepare(request)){
            getPreviewSource().set(slowMotionSource.getPreviewSource());
            getState().set(Integer.valueOf(1));
        }else{
            getState().set(Integer.valueOf(6));
        }
    }
}
