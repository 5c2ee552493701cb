package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.lifecycle.LiveData;

/**
 * The battery levels that the camera screens show: the device's (asked from the device every
 * three minutes and on each Wi-Fi connect) and the phone's (read from the system's battery state).
 * Either is null until known.
 */
public class BatteryLevelViewModel extends BatteryViewModel {

    public LiveData<Integer> getDeviceBatteryLevel() {
        return getBatteryLevel();
    }

    public LiveData<Integer> getPhoneBatteryLevel() {
        return getRawBatteryLevel();
    }
}
