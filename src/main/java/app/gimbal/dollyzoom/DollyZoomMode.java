/*
 * A RecordPanel whose behaviour comes from a DollyZoomModeImpl built from this panel and the
 * camera context.
 */
package app.gimbal.dollyzoom;

import app.audio.RecordPanel;

import camera.CameraContext;

public class DollyZoomMode extends RecordPanel {
    public DollyZoomMode(CameraContext context) {
        setImpl(new DollyZoomModeImpl(this, context));
    }
}
