/*
 * Click listener for the Wi-Fi connect dialog; each click calls the fragment's onCloseClick, which
 * decides what closing does.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.view.View;

public final class ConnectCloseClickListener implements View.OnClickListener {
    public final BlackCardCameraWifiConnectDialogFragment fragment;

    public ConnectCloseClickListener(BlackCardCameraWifiConnectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onCloseClick();
    }
}
