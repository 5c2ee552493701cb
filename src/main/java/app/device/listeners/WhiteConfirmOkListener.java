/*
 * Handles the confirm click by only dismissing the dialog with dismissAllowingStateLoss; it takes
 * no other action on confirm.
 */
package app.device.listeners;

import android.view.View;

import com.dorratec.playcommon.dialog.WhiteConfirmDialog;

public final class WhiteConfirmOkListener implements View.OnClickListener {
    public final WhiteConfirmDialog dialog;

    public WhiteConfirmOkListener(WhiteConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
