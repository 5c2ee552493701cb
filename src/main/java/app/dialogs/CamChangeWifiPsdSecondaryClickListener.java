/*
 * Forwards each click into onSecondaryClick on the stored CamChangeWifiPsdDialog, the counterpart
 * of the primary click listener; which view was clicked is ignored.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdDialog;

public final class CamChangeWifiPsdSecondaryClickListener implements View.OnClickListener {
    public final CamChangeWifiPsdDialog dialog;

    public CamChangeWifiPsdSecondaryClickListener(com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdDialog camChangeWifiPsdDialog) {
        this.dialog = camChangeWifiPsdDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onSecondaryClick();
    }
}
