/*
 * Value callback that forwards each Boolean result, with the held dialog, to
 * CamPtzSetDialog.onStateEvent; errors are dropped.
 */
package app.cam.callback;

import app.callback.ValueCallback2;

import com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog;

public final class PtzSetValueCallback
implements ValueCallback2 {
    public final CamPtzSetDialog dialog;

    public PtzSetValueCallback(CamPtzSetDialog camPtzSetDialog) {
        this.dialog = camPtzSetDialog;
    }

    @Override
    public void onError4(Throwable th) {
    }

    @Override
    public final void call(Object object) {
        // A non-Boolean value throws ClassCastException; null is passed on.
        CamPtzSetDialog.onStateEvent(this.dialog, (Boolean) object);
    }
}
