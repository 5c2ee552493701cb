package com.dorratec.device;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;

import deviceinfo.DeviceInfo;

/**
 * Hands the box (accessory module) events of a gimbal to one callback. The device information that
 * the gimbal pushes tells whether the box is there: the callback hears when that changes.
 */
public class BoxEventDispatcher {
    public Callback callback;
    public DeviceInfo deviceInfo;
    public boolean boxConnected;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        boolean connected = deviceInfo != null && deviceInfo.isReady();
        if (connected == boxConnected) {
            return;
        }
        boxConnected = connected;
        Callback current = callback;
        if (current != null) {
            if (connected) {
                current.onBoxConnected();
            } else {
                current.onBoxDisconnected();
            }
        }
    }

    public interface Callback {
        void onBoxConnected();

        void onBoxWorkingMode(BoxWorkingMode mode);

        void onBoxCode(Integer value);

        void onBoxDisconnected();

        void onBoxStatus(Integer value);

        void onBoxEvent(int value);

        void onBoxLevel(Integer value);

        void onWorkingMode(WorkingMode mode);

        void onBoxState(Integer value);

        void onBoxPair(int first, int second);
    }
}
