/*
 * Routes each click to the wifi dialog's onConfirm. The clicked view is ignored, so one instance
 * can serve several views.
 */
package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.BlackCardCameraWifiDialog;

public final class BlackCardCameraWifiConfirmListener implements View.OnClickListener {
    public final BlackCardCameraWifiDialog dialog;

    public BlackCardCameraWifiConfirmListener(BlackCardCameraWifiDialog blackCardCameraWifiDialog) {
        this.dialog = blackCardCameraWifiDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onConfirm();
    }
}
