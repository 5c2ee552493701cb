/*
 * Merges the SSID list returned by listWifiNetworks into the dialog's adapter, and on failure asks
 * for another scan after 2 s.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import app.callback2.ValueCallback2;

import java.util.List;

import app.common.Logger;

public class StartScanCallback implements ValueCallback2<List<String>> {
    private final BlackCardCameraWifiDialog dialog;

    public StartScanCallback(BlackCardCameraWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError2(Throwable error) {
        Logger.info("开始wifi扫描失败，2s后重试");
        dialog.postDelayedRetry(()-> dialog.startWifiScan());
    }

    @Override
    public void call(List<String> wifis) {
        Logger.info("wifi扫描返回了数据");
        // Any non-null result, even an empty one, stops the 10 s status polling and shows the
        // list; each SSID is added in state 0 only when no equal item is listed, so repeated scans
        // add no duplicates and existing items keep their states.
        if (wifis != null) {
            // 当前有返回数据了
            dialog.removeScanCallback();

            // 显示wifi列表
            dialog.showWifiList();

            for (String ssid : wifis) {
                WifiListAdapter.WifiItem item = new WifiListAdapter.WifiItem(ssid, 0);
                if (!dialog.wifiAdapter.getData().contains(item)) {
                    dialog.wifiAdapter.addData(item);

                    // 通知刷新UI
                    dialog.wifiAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
