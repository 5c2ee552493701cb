/*
 * Forwards every click to the camera mode dialog's onPhotoModeClick. The clicked view is not used,
 * so one instance may serve several views.
 */
package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.CameraModeDialog;

public final class CameraModePhotoListener implements View.OnClickListener {
    public final CameraModeDialog dialog;

    public CameraModePhotoListener(CameraModeDialog cameraModeDialog) {
        this.dialog = cameraModeDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onPhotoModeClick();
    }
}
