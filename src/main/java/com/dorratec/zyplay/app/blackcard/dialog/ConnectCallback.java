/*
 * Handles the result of resetWifi from disableWifi: success starts a Wi-Fi scan, and failure calls
 * disableWifi again after 2 s through postDelayedRetry.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import app.callback2.ValueCallback2;

public class ConnectCallback implements ValueCallback2<Void>{
    private final BlackCardCameraWifiDialog dialog;

    public ConnectCallback(BlackCardCameraWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError2(Throwable error) {
        dialog.postDelayedRetry(()->dialog.disableWifi());
    }

    @Override
    public void call(Void aVoid) {
        dialog.startWifiScan();
    }
}
