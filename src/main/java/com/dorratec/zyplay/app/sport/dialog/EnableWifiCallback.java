/*
 * Handles the result of turning Wi-Fi on: failure logs and calls enableWifi again two seconds
 * later if the dialog is still alive, and success asks the view model to re-read the Wi-Fi status.
 */
package com.dorratec.zyplay.app.sport.dialog;

import app.callback2.ValueCallback2;

import app.common.Logger;

public class EnableWifiCallback implements ValueCallback2<Void> {

    private final SpcWifiDialog dialog;

    public EnableWifiCallback(SpcWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError2(Throwable throwable) {
        Logger.info("打开wif失败，2s后重试");
        dialog.postDelayedIfAlive(()-> {
            dialog.enableWifi();
        });
    }

    @Override
    public void call(Void avoid) {
        Logger.info("打开wifi成功");
        dialog.wifiViewModel.refreshWifiStatus();

    }
}
