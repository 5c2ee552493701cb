/*
 * Camera module that forwards lifecycle and open requests to a CameraController and records each
 * outcome as a numeric code in the base module's state parameter. openCamera copies every field of
 * the request into the controller before opening. On success it also publishes the controller's
 * camera object through the camera parameter.
 */
package app.camera;

import logger.AppLogger;

import app.camerabase.BaseCameraModule;

import app.cameracore.CameraContext;

import app.camerarequest.CameraRequest;

import app.cameracontrol.CameraController;

public class CameraPresenter extends BaseCameraModule {

    public CameraController cameraController;

    public CameraPresenter(CameraPresenterHost host, CameraContext mCameraContext) {
        super(host, mCameraContext);
        setEnabled(true);
        // The controller is built once here from the camera context's Android Context and reused
        // for every later open, start and stop.
        cameraController = new CameraController(mCameraContext.getContext());
    }

    @Override
    public void onStart() {
        // State is set to 2 before start is called, and start's result is not checked, so the
        // state changes whatever start does.
        getState().set(2);
        cameraController.start();
    }

    @Override
    public void onStop() {
        // stop's result picks the code: 5 when it returns true, otherwise 6, the same code a
        // failed open sets.
        if (cameraController.stop()) {
            getState().set(5);
        } else {
            getState().set(6);
        }
    }

    @Override
    public boolean isPreviewRequired() {
        return false;
    }

    @Override
    public void openCamera(CameraRequest cameraRequest) {
        cameraController.setRunning(false);
        cameraController.setFrameRate((float) cameraRequest.frameRate);
        cameraController.setFacing(cameraRequest.facing);
        cameraController.setOrientation(cameraRequest.orientation);
        cameraController.setFormat(cameraRequest.format);
        cameraController.setSize(cameraRequest.size.getWidth(), cameraRequest.size.getHeight());
        cameraController.setSurface(cameraRequest.surface);
        // Only a true result fills the camera parameter and sets state 1; on false the state
        // becomes 6 and the camera parameter keeps its previous value.
        if (cameraController.open()) {
            getCameraParameter().set(cameraController.getCamera());
            getState().set(1);
        } else {
            getState().set(6);
        }
    }

    @Override
    public void releaseSource() {
        AppLogger.log("release source");
        cameraController.release();
    }
}
