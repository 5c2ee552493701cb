/*
 * Camera presenter that, on creation, builds one SlowMotionMode bound to itself and the given
 * context, and registers it as a module.
 */
package slowmotion;

import camerabase.BaseCameraPresenter;

import cameracore.CameraContext;

/**
 * operate all slow-motion modules
 */

public class SlowCameraModule extends BaseCameraPresenter {

    public SlowCameraModule(CameraContext cameraContext) {
        super(0);
        SlowMotionMode slowMotionMode = new SlowMotionMode(this, cameraContext);
        addModule(slowMotionMode);
    }
}
