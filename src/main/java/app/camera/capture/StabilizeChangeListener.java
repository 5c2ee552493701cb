/*
 * Forwards stabilization toggle changes to CameraController.onStabilizeChanged, which only logs
 * the value.
 */
package app.camera.capture;

import app.parameter.CameraParamObservable;

public final class StabilizeChangeListener implements CameraParamObservable.Listener {

    @Override
    public final void onChanged(Object obj, int i) {
        CameraController.onStabilizeChanged((Integer) obj, i);
    }
}
