/*
 * Forwards every click to the photo parameter dialog's onApply. The clicked view is not used, so
 * one instance may serve several views.
 */
package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.PhotoParameterSetDialog;

public final class PhotoParameterSetApplyListener implements View.OnClickListener {
    public final PhotoParameterSetDialog dialog;

    public PhotoParameterSetApplyListener(PhotoParameterSetDialog photoParameterSetDialog) {
        this.dialog = photoParameterSetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onApply();
    }
}
