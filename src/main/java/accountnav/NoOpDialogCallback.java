/*
 * Implements ConfirmCallback with an empty onConfirm, so confirming a dialog triggers nothing.
 */
package accountnav;

import androidx.fragment.app.DialogFragment;

import callback.ConfirmCallback;

public final class NoOpDialogCallback implements ConfirmCallback {
    @Override public final void onConfirm(DialogFragment dialogFragment) {

    }
}
