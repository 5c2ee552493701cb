package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.CameraModeDialog;

/**
 * Forwards every click to the dialog's dismissDialog. The clicked view is not used.
 */
public final class CameraModeCloseListener implements View.OnClickListener {
    public final CameraModeDialog dialog;

    public CameraModeCloseListener(CameraModeDialog cameraModeDialog) {
        this.dialog = cameraModeDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
