/*
 * Feedback view that, at construction, installs a DollyZoomMode controller built from itself and
 * the camera context.
 */
package camera.dollyzoom;

import android.content.Context;

import feedback3.FeedbackPicView;

import camera.CameraContext;

public class DollyZoomView extends FeedbackPicView {

    public DollyZoomView(Context context, CameraContext cameraContext) {
        super(context);
        setController(new DollyZoomMode(this, cameraContext));
    }
}
