/*
 * Passes each click, together with the clicked view and the stored dialog, to the static
 * CamFocusPhotographyDialog.onAddClick.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamFocusPhotographyDialog;

public final class CamFocusClickListener implements View.OnClickListener {
    public final CamFocusPhotographyDialog dialog;

    public CamFocusClickListener(CamFocusPhotographyDialog photographyDialog) {
        this.dialog = photographyDialog;
    }

    @Override
    public final void onClick(View view) {
        CamFocusPhotographyDialog.onAddClick(this.dialog, view);
    }
}
