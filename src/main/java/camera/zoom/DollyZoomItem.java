/*
 * A recorder item that starts with its zoom parameter at 0 and refuses every id change, logging a
 * message and returning false.
 */
package camera.zoom;

import app.audio2.AudioRecorder;
import camera.CameraHandler;
import debug.DebugLog;

public class DollyZoomItem extends AudioRecorder {

    public DollyZoomItem(DollyZoomPanel dollyZoomPanel,CameraHandler controller) {
        super(dollyZoomPanel,controller);
        getZoomParameter().set(0);
    }

    @Override
    public boolean changeId() {
        DebugLog.log("dolly zoom mode is not support id change");
        return false;
    }

}
