/*
 * Handles the result of stopping the Wi-Fi scan before connecting. On success it reads the SSID
 * and password from the dialog and starts the connection, passing a WifiConnectCallback that later
 * dismisses the dialog. On failure it schedules another stop-then-connect attempt through the
 * dialog.
 */
package com.dorratec.zyplay.app.sport.dialog;

import app.common.Logger;

import callback.ResultCallback;

public class ConnectBeforeCallback implements ResultCallback<Void> {

    public final SpcWifiDialog wifiDialog;

    public ConnectBeforeCallback(final SpcWifiDialog wifiDialog) {
        this.wifiDialog = wifiDialog;
    }

    private void retryConnect() {
        wifiDialog.stopScanThenConnect();
    }

    @Override
    public void onError(Throwable e) {
            Logger.info("连接前,停止wifi扫描失败，2s后重试");
            // The retry reruns the whole stop-then-connect step rather than calling connectWifi
            // directly.
            wifiDialog.postRetry(() -> retryConnect());
    }

    @Override
    public void call(Void value) {
        Logger.info("连接前,停止wifi扫描成功");

        String ssid = wifiDialog.statusText.getText().toString();
        String password = wifiDialog.passwordInput.getText().toString();

        Logger.info("正在连接wifi，ssid = " + ssid);

        wifiDialog.viewModel.connectWifi(wifiDialog.requireContext(), ssid, password, new WifiConnectCallback(this));
    }

    public void dismissDialog(Boolean aBoolean){
        wifiDialog.dismissAllowingStateLoss();
    }
}
