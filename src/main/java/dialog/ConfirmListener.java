package dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Action run on a dialog when its confirm button is pressed; the dialog is handed over (to
 * dismiss it, for example).
 */
public interface ConfirmListener {
    void accept(DialogFragment dialog);
}
