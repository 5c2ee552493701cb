package callback;

import androidx.fragment.app.DialogFragment;

/**
 * Told that a dialog button was pressed, with the dialog. The dialog calls {@link #onClick}, which
 * hands over to {@link #onConfirm}.
 */
public interface ConfirmCallback {

    void onConfirm(DialogFragment dialog);

    default void onClick(DialogFragment dialog) {
        onConfirm(dialog);
    }
}
