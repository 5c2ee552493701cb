package app.cam.callback;

import com.dorratec.zyplay.app.cam.dialog.CamPtzInfoDialog;

import permission.PermissionRequest;

/**
 * Only request() acts; it exits the held dialog to the camera. Grant and denial are ignored.
 */
public final class PtzInfoCallback
implements PermissionRequest {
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
    public final void request() {
        CamPtzInfoDialog.exitToCamera(this.dialog);
    }
}
