package helper;

import android.content.DialogInterface;

/**
 * The cancel listener of the account screens' confirm dialogs (the agreement dialog, the
 * sign-in-required dialog): cancelling only closes the dialog. The int is the caller's choice of
 * listener and selects no other behaviour.
 */
public final class DialogCloseListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public DialogCloseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Nothing else to do: the dialog is closing.
    }
}
