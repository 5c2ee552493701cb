/*
 * Session for the dolly zoom mode: on construction it sets the mode parameter to 0, and it refuses
 * every id change by logging a message and returning false.
 */
package camera.dollyzoom;

import camera.CameraHandler;
import camera.mode.BaseModeController;
import camera.mode.BaseModeSession;
import debug.DebugLog;

public class DollyZoomSession extends BaseModeSession {
    public DollyZoomSession(BaseModeController accountDevice, CameraHandler cameraHandler) {
        super(accountDevice, cameraHandler);
        getModeParameter().set(0);
    }

    @Override
    public boolean changeId() {
        DebugLog.log("dolly zoom mode is not support id change");
        return false;
    }
}
