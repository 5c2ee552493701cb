/*
 * Handles the result of stopWifiScan's forgetNetwork call: failure repeats stopWifiScan with the
 * same flag after two seconds, and success starts a new scan only when startScanNext is true.
 */
package com.dorratec.zyplay.app.sport.dialog;

import app.callback2.ValueCallback2;

import app.common.Logger;

public class StopScanCallback implements ValueCallback2<Void> {
    /**
     * True when the status observer asks for a stop, false when onPause does.
     */
    private final boolean startScanNext;
    private final SpcWifiDialog dialog;

    public StopScanCallback(SpcWifiDialog dialog, boolean startScanNext) {
        this.dialog = dialog;
        this.startScanNext = startScanNext;
    }


    @Override
    public void onError2(Throwable e) {
        Logger.info("停止wifi扫描失败，2s后重试");
        dialog.postDelayedIfAlive(()-> {
            dialog.stopWifiScan(startScanNext);
        });
    }

    @Override
    public void call(Void avoid) {
        Logger.info("停止wifi扫描成功");
        if(startScanNext) {
            SpcWifiDialog.callStartWifiScan(dialog);
        }
    }
}
