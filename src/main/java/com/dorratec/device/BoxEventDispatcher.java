package com.dorratec.device;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;

import deviceinfo.DeviceInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands the box (accessory module) events of a gimbal to one callback. The device information that
 * the gimbal pushes tells whether the box is there, and carries the box's status under the keys that
 * app.protocol.DeviceStatus reads (2 level, 3 working mode, 4 box working mode, 6 status code): the
 * callback hears when each changes.
 */
public class BoxEventDispatcher {
    public Callback callback;
    public DeviceInfo deviceInfo;
    public boolean boxConnected;
    /** The box status last told, by device information key; the box starts unconnected. */
    public final Map<Integer, String> lastStatus = new HashMap<>(Collections.singletonMap(KEY_BOX_WORKING_MODE, "0"));
    public static final int KEY_LEVEL = 2;
    public static final int KEY_WORKING_MODE = 3;
    public static final int KEY_BOX_WORKING_MODE = 4;
    public static final int KEY_CODE = 6;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        boolean connected = deviceInfo != null && deviceInfo.isReady();
        Callback current = callback;
        if (connected != boxConnected) {
            boxConnected = connected;
            if (current != null) {
                if (connected) {
                    current.onBoxConnected();
                } else {
                    current.onBoxDisconnected();
                }
            }
        }
        if (deviceInfo != null && current != null) {
            dispatchStatus(deviceInfo, current);
        }
    }

    /** Each box status field the device information carries, told when it differs from the last. */
    private void dispatchStatus(DeviceInfo info, Callback current) {
        for (int key : new int[]{KEY_LEVEL, KEY_WORKING_MODE, KEY_BOX_WORKING_MODE, KEY_CODE}) {
            String value = info.get(key);
            if (value == null || value.equals(lastStatus.get(key))) {
                continue;
            }
            int number;
            try {
                number = Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            lastStatus.put(key, value);
            if (key == KEY_LEVEL) {
                current.onBoxLevel(number);
            } else if (key == KEY_WORKING_MODE) {
                current.onWorkingMode(WorkingMode.from(number));
            } else if (key == KEY_BOX_WORKING_MODE) {
                current.onBoxWorkingMode(BoxWorkingMode.from(number));
            } else {
                current.onBoxCode(number);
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
