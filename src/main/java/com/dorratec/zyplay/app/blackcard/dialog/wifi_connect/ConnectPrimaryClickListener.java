/*
 * Click listener for the Wi-Fi connect dialog; each click calls the fragment's onPrimaryClick,
 * which handles the main action.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.view.View;

public final class ConnectPrimaryClickListener implements View.OnClickListener {
    public final BlackCardCameraWifiConnectDialogFragment fragment;

    public ConnectPrimaryClickListener(BlackCardCameraWifiConnectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onPrimaryClick();
    }
}
