/*
 * Runs after the view model's forgetNetwork call made by stopScanThenConnect. On success it reads
 * the SSID and password currently shown in the dialog and asks the view model to connect; on
 * failure it repeats stopScanThenConnect two seconds later.
 */
package com.dorratec.zyplay.app.sport.dialog;

import app.callback2.ValueCallback2;

import app.common.Logger;

/**
 * Description: 连接运动相机前的回调处理
 *
 */
public class PreConnectCallback implements ValueCallback2<Void> {
    private final SpcWifiDialog dialog;

    public PreConnectCallback(SpcWifiDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closes the dialog whatever the connected value is; allowing state loss keeps the dismiss
     * from throwing after the fragment state was saved.
     */
    private void dismissOnConnected(Boolean connected) {
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Static bridge that lets other classes reach the private instance method.
     */
    public static void dismissOnConnected(PreConnectCallback callback, Boolean connected) {
        callback.dismissOnConnected(connected);
    }

    @Override
    public void onError2(Throwable e) {
        Logger.info("连接前,停止wifi扫描失败，2s后重试");
        dialog.postDelayedIfAlive(() -> {
            dialog.stopScanThenConnect();
        });
    }

    @Override
    public void call(Void avoid) {
        Logger.info("连接前,停止wifi扫描成功");
        String ssid = dialog.ssidText.getText().toString();
        String password = dialog.passwordText.getText().toString();
        Logger.info("正在连接wifi，ssid = " + ssid);
        dialog.wifiViewModel.connectWifi(dialog.requireContext(), ssid, password, new spc.SpcWifiCallback(this));
    }



}
