/*
 * Callback for a confirm-dialog button press, which receives the dialog fragment that was clicked.
 */
package app.camera.confirm;

import androidx.fragment.app.DialogFragment;

public interface DialogButtonListener {
    void onClick(DialogFragment dialog);
}
