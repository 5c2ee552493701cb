/*
 * Camera capture session that builds its own TakePhotoController at construction and passes each
 * completed capture to at most one callback. The controller installs itself as that callback, so
 * capture results travel from here to the controller.
 */
package app.camera.capture;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import callback.CaptureResultCallback;

import camerabase.BaseCaptureSession;

import handler.CameraHandler;

public class CaptureSession extends BaseCaptureSession {
    public CaptureResultCallback callback;

    public CaptureSession(Context context, CameraHandler cameraHandler) {
        super(context);
        setController(new TakePhotoController(this, cameraHandler));
    }

    @Override
    public void onCaptureCompleted(CaptureResult result, CaptureRequest request) {
        // Results that arrive while no callback is set are dropped.
        if (this.callback != null) {
            this.callback.onCaptureResult(result, request);
        }
    }

    public void setCallback(CaptureResultCallback callback2) {
        this.callback = callback2;
    }
}
