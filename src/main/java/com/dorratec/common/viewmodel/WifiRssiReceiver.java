/*
 * Broadcast receiver that forwards the new Wi-Fi signal level from each received intent into the
 * Rx emitter. It uses -127 when the intent has no RSSI extra.
 */
package com.dorratec.common.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import io.reactivex.FlowableEmitter;

public class WifiRssiReceiver extends BroadcastReceiver {

    private final DeviceViewModel model;
    private final FlowableEmitter emitter;

    public WifiRssiReceiver(DeviceViewModel model, FlowableEmitter emitter) {
        this.model = model;
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int newRssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, -127);
        emitter.onNext(newRssi);
    }
}
