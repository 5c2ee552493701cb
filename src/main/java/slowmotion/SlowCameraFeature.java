/*
 * Controller whose constructor attaches a SlowCamera2Feature built from itself and the given
 * handler.
 */
package slowmotion;

import app.controller.ModifyPassPresenter;
import util.CameraHandler;

public class SlowCameraFeature extends ModifyPassPresenter {


    public SlowCameraFeature(CameraHandler handler) {
        attach(new SlowCamera2Feature(this,handler));
    }

}
