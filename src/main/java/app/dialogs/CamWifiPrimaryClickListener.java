/*
 * Calls onPrimaryClick on the stored CamWifiDialog whenever a view this listener is attached to is
 * clicked.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamWifiDialog;

public final class CamWifiPrimaryClickListener implements View.OnClickListener {
    public final CamWifiDialog dialog;

    public CamWifiPrimaryClickListener(com.dorratec.zyplay.app.cam.dialog.CamWifiDialog camWifiDialog) {
        this.dialog = camWifiDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onPrimaryClick();
    }
}
