/*
 * Receives the SSID list from listWifiNetworks. On failure it retries the scan after two seconds;
 * on a non-null result it stops the periodic status poll and appends each SSID not already listed
 * as an idle row.
 */
package com.dorratec.zyplay.app.sport.dialog;

import app.callback2.ValueCallback2;

import java.util.List;

import app.common.Logger;

public class ScanCallback implements ValueCallback2<List<String>> {
    private final SpcWifiDialog dialog;

    public ScanCallback(SpcWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError2(Throwable throwable) {
        Logger.info("开始wifi扫描失败，2s后重试");
        dialog.postDelayedIfAlive(()-> {
            SpcWifiDialog.callStartWifiScan(dialog);
        });
    }

    @Override
    public void call(List<String> data) {
        Logger.info("wifi扫描返回了数据");
        if (data != null) {
            SpcWifiDialog.callStopPolling(dialog);
            for (String ssid : data) {
                WifiListAdapter.WifiItem item = new WifiListAdapter.WifiItem(ssid, WifiListAdapter.WifiItem.STATE_IDLE);
                // WifiItem equality compares only the SSID, so a row already present in any state
                // is not added twice.
                if(!dialog.wifiAdapter.getData().contains(item)) {
                    dialog.wifiAdapter.addData(item);
                    dialog.wifiAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
