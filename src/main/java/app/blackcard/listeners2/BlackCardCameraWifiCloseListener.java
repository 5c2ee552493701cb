package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.BlackCardCameraWifiDialog;

/**
 * Forwards every click to the dialog's dismissDialog. The view argument is ignored, so one instance can
 * serve several views.
 */
public final class BlackCardCameraWifiCloseListener implements View.OnClickListener {
    public final BlackCardCameraWifiDialog dialog;

    public BlackCardCameraWifiCloseListener(BlackCardCameraWifiDialog blackCardCameraWifiDialog) {
        this.dialog = blackCardCameraWifiDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
