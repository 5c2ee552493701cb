/*
 * View built on BaseView. The two-argument constructor, or the three-argument one with
 * needAddMaskView true, registers a DeviceStateChecker for this view and the camera context. The
 * context-only constructor registers none.
 */
package feedback3;

import android.content.Context;

import base.BaseView;
import camera.CameraContext;

public class FeedbackPicView extends BaseView {

    public FeedbackPicView(Context context, CameraContext cameraContext) {
        this(context, cameraContext, true);
    }

    public FeedbackPicView(Context context, CameraContext cameraContext, boolean needAddMaskView) {
        super(context);
        if (needAddMaskView) {
            this.addChecker(new DeviceStateChecker(this, cameraContext));
        }

    }

    public FeedbackPicView(Context context) {
        super(context);
    }
}
