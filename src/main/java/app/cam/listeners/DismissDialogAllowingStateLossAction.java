/*
 * A ConfirmListener that dismisses the given DialogFragment with dismissAllowingStateLoss, so the
 * dismissal may run even after the host's state was saved.
 */
package app.cam.listeners;

import androidx.fragment.app.DialogFragment;

import dialog.ConfirmListener;

public final class DismissDialogAllowingStateLossAction implements ConfirmListener {
    public DismissDialogAllowingStateLossAction() {}

    @Override
    public final void accept(DialogFragment r) {
        r.dismissAllowingStateLoss();
    }

    public DismissDialogAllowingStateLossAction(int unused) {}
}
