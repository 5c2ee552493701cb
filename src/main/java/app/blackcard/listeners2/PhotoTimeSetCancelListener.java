package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.PhotoTimeSetDialog;

/**
 * Forwards every click to the dialog's cancel. The clicked view is not used.
 */
public final class PhotoTimeSetCancelListener implements View.OnClickListener {
    public final PhotoTimeSetDialog dialog;

    public PhotoTimeSetCancelListener(PhotoTimeSetDialog photoTimeSetDialog) {
        this.dialog = photoTimeSetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
