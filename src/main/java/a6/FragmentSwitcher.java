package a6;

import androidx.fragment.app.DialogFragment;

import callback.ConfirmCallback;

/**
 * The negative button of the login screens' account dialogs (not registered, cancellation
 * protect): it only closes the dialog and leaves the user on the screen. The int selects no other
 * behaviour.
 */
public final class FragmentSwitcher implements ConfirmCallback {
    public final int kind;

    public FragmentSwitcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
        dialog.dismiss();
    }
}
