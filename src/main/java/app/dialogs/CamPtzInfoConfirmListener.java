/*
 * Bridges an ActionCallback confirmation to CamPtzInfoDialog.onConfirmed for the stored dialog;
 * onCancel is empty, so only a confirm reaches the dialog.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamPtzInfoDialog;

import permission.ActionCallback;

public final class CamPtzInfoConfirmListener implements ActionCallback {
    public final CamPtzInfoDialog dialog;

    public CamPtzInfoConfirmListener(com.dorratec.zyplay.app.cam.dialog.CamPtzInfoDialog camPtzInfoDialog) {
        this.dialog = camPtzInfoDialog;
    }

    @Override
    public final void onConfirm() {
        CamPtzInfoDialog.onConfirmed(this.dialog);
    }

    @Override
    public void onCancel() {
    }
}
