/*
 * Handles the result of setWifiEnabled(true) from enableWifi: success asks the view model for a
 * fresh status, which reaches the dialog's status observer, and failure retries enableWifi after 2
 * s unless the dialog's views or context are gone.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import app.callback2.ValueCallback2;

import app.common.Logger;

public class OpenWifiCallback implements ValueCallback2<Void> {
    private final BlackCardCameraWifiDialog dialog;

    public OpenWifiCallback(BlackCardCameraWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError2(Throwable error) {
        Logger.info("打开wif失败，2s后重试");
        dialog.postDelayedRetry(()->dialog.enableWifi());
    }

    @Override
    public void call(Void aVoid) {
        Logger.info("打开wifi成功");
        dialog.wifiViewModel.refreshWifiStatus();
    }
}
