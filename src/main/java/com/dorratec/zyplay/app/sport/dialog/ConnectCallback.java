/*
 * Handles the result of the view model's resetWifi call started by beginConnecting: success starts
 * a network scan, while failure repeats beginConnecting after the dialog's two-second delay.
 */
package com.dorratec.zyplay.app.sport.dialog;

import app.callback2.ValueCallback2;

public class ConnectCallback implements ValueCallback2<Void> {

    private final SpcWifiDialog dialog;

    public ConnectCallback(SpcWifiDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onError2(Throwable e) {
        dialog.postDelayedIfAlive(()-> {
            SpcWifiDialog.callBeginConnecting(dialog);
        });
    }

    @Override
    public void call(Void avoid) {
       SpcWifiDialog.callStartWifiScan(dialog);
    }
}
