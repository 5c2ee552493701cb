/*
 * A controller that creates a DollyZoomItem bound to itself and the same camera handler as its
 * recorder.
 */
package camera.zoom;

import app.audio2.AudioRecordController;
import camera.CameraHandler;

public class DollyZoomPanel extends AudioRecordController   {
    public DollyZoomPanel(CameraHandler cameraController) {
        super(cameraController, false);
        setRecorder(new DollyZoomItem(this,cameraController));
    }
}
