/*
 * Confirm listener whose onConfirm does nothing; both constructors ignore their arguments and keep
 * no state.
 */
package feedback2;

import com.dorratec.playcommon.dialog.ConfirmDialog;

public final class EmptyConfirmListener implements ConfirmDialog.ConfirmListener {
    public EmptyConfirmListener() {
    }

    @Override
    public final void onConfirm() {
        // Nothing to do on confirm.
    }

    public EmptyConfirmListener(int i) {
    }
}
