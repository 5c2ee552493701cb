/*
 * Passes the Boolean value from ValueCallback2 to the static CamPtzSetDialog.ignoreResult; errors
 * go to an empty onError2 and are dropped.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog;

import app.callback2.ValueCallback2;

public final class CamPtzSetToggleCallback implements ValueCallback2 {
    public final CamPtzSetDialog dialog;

    public CamPtzSetToggleCallback(com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog camPtzSetDialog) {
        this.dialog = camPtzSetDialog;
    }

    @Override
    public final void call(Object result) {
        // A non-Boolean value throws ClassCastException before ignoreResult runs.
        CamPtzSetDialog.ignoreResult((Boolean) result);
    }

    @Override
    public void onError2(Throwable e) {
    }
}
