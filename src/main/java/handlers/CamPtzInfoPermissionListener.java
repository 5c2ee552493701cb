package handlers;

import com.dorratec.zyplay.app.cam.dialog.CamPtzInfoDialog;

/**
 * Runs once the PTZ info dialog's camera, record and storage permissions are granted: it leaves for
 * the phone camera screen.
 */
public final class CamPtzInfoPermissionListener implements Runnable {
    public final CamPtzInfoDialog dialog;

    public CamPtzInfoPermissionListener(CamPtzInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        CamPtzInfoDialog.exitToCamera(dialog);
    }
}
