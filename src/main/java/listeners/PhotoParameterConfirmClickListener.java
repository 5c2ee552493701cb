package listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.PhotoParameterSetDialog;

/**
 * Each click confirms the photo parameter dialog this listener was built with.
 */
public final class PhotoParameterConfirmClickListener implements View.OnClickListener {
    public final PhotoParameterSetDialog dialog;

    public PhotoParameterConfirmClickListener(PhotoParameterSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PhotoParameterSetDialog.onConfirmClick(dialog, v);
    }
}
