/*
 * Handles the result of the stop request (forgetNetwork) from stopWifiScan; startScan decides
 * whether success leads into startWifiScan, and failure repeats the stop with the same flag after
 * 2 s.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import app.callback2.ValueCallback2;

import app.common.Logger;

public class StopScanCallback implements ValueCallback2<Void> {
    private final BlackCardCameraWifiDialog dialog;
    private final boolean startScan;

    public StopScanCallback(BlackCardCameraWifiDialog dialog, boolean startScan) {
        this.dialog = dialog;
        this.startScan = startScan;
    }

    @Override
    public void onError2(Throwable error) {
        Logger.info("停止wifi扫描失败，2s后重试");
        dialog.postDelayedRetry(()-> dialog.stopWifiScan(startScan));
    }

    @Override
    public void call(Void aVoid) {
        Logger.info("停止wifi扫描成功");
        // The flag is true when the DISCONNECTED or ENABLE status caused the stop and false when
        // onPause did.
        if(startScan){
            dialog.startWifiScan();
        }
    }
}
