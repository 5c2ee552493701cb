package listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.MoreDialog;

/**
 * Each click closes the more dialog this listener was built with.
 */
public final class MoreCloseClickListener implements View.OnClickListener {
    public final MoreDialog dialog;

    public MoreCloseClickListener(MoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MoreDialog.onCancelClick(dialog, v);
    }
}
