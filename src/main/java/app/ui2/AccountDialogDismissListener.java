/*
 * Click listener that dismisses its AccountDisableDialog, allowing state loss so it still works
 * after the host has saved its state.
 */
package app.ui2;

import android.view.View;

import com.dorratec.community.appeal.AccountDisableDialog;

public final class AccountDialogDismissListener implements View.OnClickListener {
    public final AccountDisableDialog dialog;

    public AccountDialogDismissListener(AccountDisableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
