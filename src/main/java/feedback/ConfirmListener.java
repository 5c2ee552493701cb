package feedback;

import com.dorratec.playcommon.dialog.ConfirmDialog;

/** Confirm listener that does nothing. */
public final class ConfirmListener implements ConfirmDialog.ConfirmListener {
    /**
     * Empty body, so confirming runs nothing beyond what the dialog does itself.
     */
    @Override
    public final void onConfirm() {}
}
