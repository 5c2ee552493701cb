package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.MoreDialog;

/**
 * Forwards every click to the dialog's dismissDialog. The view is ignored.
 */
public final class MoreCloseListener implements View.OnClickListener {
    public final MoreDialog dialog;

    public MoreCloseListener(MoreDialog moreDialog) {
        this.dialog = moreDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
