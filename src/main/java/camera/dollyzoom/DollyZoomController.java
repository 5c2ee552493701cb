/*
 * Builds the dolly zoom mode controller: hands the context and camera handler to
 * BaseModeController, then creates a DollyZoomSession bound to this controller and installs it
 * with setSession.
 */
package camera.dollyzoom;

import android.content.Context;

import camera.CameraHandler;
import camera.mode.BaseModeController;
import camera.mode.BaseModeSession;

public class DollyZoomController extends BaseModeController {
    public DollyZoomController(Context context, CameraHandler cameraHandler) {
        super(context, cameraHandler, false);
        BaseModeSession accountSession = new DollyZoomSession(this, cameraHandler);
        setSession(accountSession);
    }

}
