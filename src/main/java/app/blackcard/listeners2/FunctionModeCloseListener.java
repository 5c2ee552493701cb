package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.FunctionModeDialog;

/**
 * Forwards every click to the dialog's dismissDialog. The clicked view is not used.
 */
public final class FunctionModeCloseListener implements View.OnClickListener {
    public final FunctionModeDialog dialog;

    public FunctionModeCloseListener(FunctionModeDialog functionModeDialog) {
        this.dialog = functionModeDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
