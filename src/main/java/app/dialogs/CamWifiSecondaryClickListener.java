/*
 * Calls onSecondaryClick on the stored CamWifiDialog for each click, without passing on the
 * clicked view.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamWifiDialog;

public final class CamWifiSecondaryClickListener implements View.OnClickListener {
    public final CamWifiDialog dialog;

    public CamWifiSecondaryClickListener(com.dorratec.zyplay.app.cam.dialog.CamWifiDialog camWifiDialog) {
        this.dialog = camWifiDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onSecondaryClick();
    }
}
