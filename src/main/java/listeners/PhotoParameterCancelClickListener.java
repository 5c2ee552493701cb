package listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.PhotoParameterSetDialog;

/**
 * Each click cancels the photo parameter dialog this listener was built with.
 */
public final class PhotoParameterCancelClickListener implements View.OnClickListener {
    public final PhotoParameterSetDialog dialog;

    public PhotoParameterCancelClickListener(PhotoParameterSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PhotoParameterSetDialog.onCancelClick(dialog, v);
    }
}
