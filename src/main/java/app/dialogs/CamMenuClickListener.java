/*
 * Sends each click, with the clicked view, to the static CamMenuDialog.onCloseClick for the dialog
 * held in the field.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamMenuDialog;

public final class CamMenuClickListener implements View.OnClickListener {
    public final CamMenuDialog dialog;

    public CamMenuClickListener(com.dorratec.zyplay.app.cam.dialog.CamMenuDialog camMenuDialog) {
        this.dialog = camMenuDialog;
    }

    @Override
    public final void onClick(View view) {
        CamMenuDialog.onCloseClick(this.dialog, view);
    }
}
