/*
 * Camera view that installs a slow-motion controller built from this view and the given camera
 * context.
 */
package app.slowmotion;

import android.content.Context;

import camera.BaseCameraView;

import env.CameraContext;

public class CameraPreview extends BaseCameraView {

    public CameraPreview(Context context, CameraContext cameraContext) {
        super(context);
        setController(new SlowMotionController(this, cameraContext));
    }
}
