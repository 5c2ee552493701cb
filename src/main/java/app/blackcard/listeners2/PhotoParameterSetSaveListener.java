package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.PhotoParameterSetDialog;

/**
 * Forwards every click to the dialog's confirmSelection, not to a separate save method. The view argument
 * is ignored.
 */
public final class PhotoParameterSetSaveListener implements View.OnClickListener {
    public final PhotoParameterSetDialog dialog;

    public PhotoParameterSetSaveListener(PhotoParameterSetDialog photoParameterSetDialog) {
        this.dialog = photoParameterSetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.confirmSelection();
    }
}
