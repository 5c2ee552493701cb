/*
 * Presenter that passes 0 to its base and installs a CameraPresenter wired back to itself as its
 * module.
 */
package app.camera;

import app.cameracore.CameraContext;

import app.camerabase.BaseCameraPresenter;

public class CameraPresenterHost extends BaseCameraPresenter {
    public CameraPresenterHost(CameraContext cameraContext) {
        super(0);
        setModule(new CameraPresenter(this, cameraContext));
    }
}
