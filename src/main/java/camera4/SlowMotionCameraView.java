/*
 * Camera preview that creates its own slow-motion controller from itself and the given camera
 * handler, then binds to it.
 */
package camera4;

import android.content.Context;

import app.camera4.CameraPreview;

import camera.CameraHandler;

public class SlowMotionCameraView extends CameraPreview {

    public SlowMotionCameraView(Context context, CameraHandler cameraHandler) {
        super(context);
        SlowMotionCameraController controller = new SlowMotionCameraController(this, cameraHandler);
        bind(controller);
    }
}
