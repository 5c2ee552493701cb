/*
 * Click listener for the Wi-Fi connect dialog; each click calls the fragment's onSecondaryClick,
 * which handles the second action.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.view.View;

public final class ConnectSecondaryClickListener implements View.OnClickListener {
    public final BlackCardCameraWifiConnectDialogFragment fragment;

    public ConnectSecondaryClickListener(BlackCardCameraWifiConnectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onSecondaryClick();
    }
}
