package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.SimpleCommonDialog;

/**
 * Forwards every click to the dialog's confirm, not to a separate save method.
 */
public final class SimpleCommonSaveListener implements View.OnClickListener {
    public final SimpleCommonDialog dialog;

    public SimpleCommonSaveListener(SimpleCommonDialog simpleCommonDialog) {
        this.dialog = simpleCommonDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.confirm();
    }
}
