package listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.FunctionModeDialog;

/**
 * Each click closes the function mode dialog this listener was built with.
 */
public final class FunctionModeCloseClickListener implements View.OnClickListener {
    public final FunctionModeDialog dialog;

    public FunctionModeCloseClickListener(FunctionModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FunctionModeDialog.onCancelClick(dialog, v);
    }
}
