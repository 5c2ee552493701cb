/*
 * A ConfirmListener that dismisses the DialogFragment passed to accept; the int constructor
 * ignores its argument.
 */
package app.cam.listeners;

import androidx.fragment.app.DialogFragment;

import dialog.ConfirmListener;

public final class DismissDialogAction implements ConfirmListener {
    public DismissDialogAction() {}

    @Override
    public final void accept(DialogFragment r) {
        r.dismiss();
    }

    public DismissDialogAction(int unused) {}
}
