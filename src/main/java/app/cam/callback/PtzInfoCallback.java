/*
 * Permission callback that, on the request event, calls CamPtzInfoDialog.exitToCamera for the held
 * dialog; the granted and denied outcomes do nothing.
 */
package app.cam.callback;

import com.dorratec.zyplay.app.cam.dialog.CamPtzInfoDialog;

import app.permission.PermissionCallback;

public final class PtzInfoCallback
implements PermissionCallback {
    public final CamPtzInfoDialog dialog;

    public PtzInfoCallback(CamPtzInfoDialog camPtzInfoDialog) {
        this.dialog = camPtzInfoDialog;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {
    }

    @Override
    public final void onRequest() {
        CamPtzInfoDialog.exitToCamera(this.dialog);
    }
}
