/*
 * Takes a photo when the photo control parameter reports a trigger value. It builds a
 * PhotoCaptureListener for the session, starts a capture through it, and passes the session's
 * completed results back to it. Listening on the control is switched on and off through
 * setPreview.
 */
package app.camera.capture;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Build;

import debug.DebugLog;

import app.camera2.CaptureListener;
import app.camera2.PhotoCaptureListener;

import camerabase.BaseCameraController;

import parameter.Parameter;

import handler.CameraHandler;

public class TakePhotoController extends BaseCameraController {
    /**
     * Kept in a field so that toggleListener removes the same listener instance that it added.
     */
    public final Parameter.Listener<Integer> controlListener = (value, type) -> {
        onControlChanged(value, type);
    };
    public CaptureListener handler;

    public TakePhotoController(CaptureSession session, CameraHandler handler2) {
        super(session, handler2);
        initHandler(session);
        setEnabled(true);
    }

    private void onControlChanged(Integer value, int type) {
        DebugLog.log("photo control change integer=" + value);
        // Only the value 11 starts a capture; every other value is only logged.
        if (11 == value.intValue()) {
            takePhoto();
        }
    }

    public final void takePhoto() {
        DebugLog.log("take photo getPhotoStatus=" + String.valueOf(getPhotoStatus().get()));
        // A capture starts only when the camera is not busy and the photo status is neither
        // starting nor preparing; while busy, the call does nothing and logs nothing.
        if (!cameraState.isBusy() && !getPhotoStatus().isStarting() && !getPhotoStatus().isPreparing()) {
            // Status 1 is set before capture() runs, so a repeated trigger during that call takes
            // the "return" branch.
            getPhotoStatus().set(1);
            this.handler.capture();
        } else if (!cameraState.isBusy() && (getPhotoStatus().isStarting() || getPhotoStatus().isPreparing())) {
            DebugLog.log("current is photo start or prepare ,return");
        }
    }

    /**
     * Runs from the constructor before setEnabled, so the listener and callback exist before
     * control events can arrive.
     */
    public final void initHandler(CaptureSession session) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        DebugLog.log("init take photo manufacturer=" + manufacturer + ",model=" + model);
        // The manufacturer and model above are only logged; every device gets the same listener
        // type.
        this.handler = new PhotoCaptureListener(session, this);
        session.setCallback((result, request) -> {
            onCaptureResult(result, request);
        });
    }

    private void onCaptureResult(CaptureResult result, CaptureRequest request) {
        this.handler.onCaptureCompleted(result);
    }

    @Override
    public void setPreview(boolean enable) {
        toggleListener(enable, getPhotoControl(), this.controlListener);
    }
}
