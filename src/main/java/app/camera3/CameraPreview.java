/*
 * Preview view whose size choice is handed to a PreviewSizeSelector built from this view and the
 * given camera handler.
 */
package app.camera3;

import android.content.Context;

import preview.BaseCameraPreview;

import camera.CameraHandler;

public class CameraPreview extends BaseCameraPreview {

    public CameraPreview(Context context, CameraHandler handler) {
        super(context);

        setSizeSelector(new PreviewSizeSelector(this, handler));
    }
}
