package a6;

import androidx.fragment.app.DialogFragment;

import callback.ConfirmCallback;

/**
 * The negative button of the login screen's agreement dialog: it only closes the dialog. The int
 * is the caller's choice of action and selects no other behaviour.
 */
public final class DialogClickAction implements ConfirmCallback {
    public final int kind;

    public DialogClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
        dialog.dismiss();
    }
}
