/*
 * Click listener that dismisses its WhiteConfirmDialog, allowing state loss so it still works
 * after the host has saved its state.
 */
package app.ui2;

import android.view.View;

import com.dorratec.playcommon.dialog.WhiteConfirmDialog;

public final class WhiteDialogDismissListener implements View.OnClickListener {
    public final WhiteConfirmDialog dialog;

    public WhiteDialogDismissListener(WhiteConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
