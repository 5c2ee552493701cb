/*
 * Permission callback for the Wi-Fi connect dialog. When permission is granted it calls the
 * fragment's static retryConnect with the held fragment; a denial does nothing.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import permission.ActionCallback;

public final class WifiDialogDismissListener implements ActionCallback {
    public final BlackCardCameraWifiConnectDialogFragment fragment;

    public WifiDialogDismissListener(BlackCardCameraWifiConnectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        BlackCardCameraWifiConnectDialogFragment.retryConnect(fragment);
    }

    @Override
    public void onDenied() {
    }
}
