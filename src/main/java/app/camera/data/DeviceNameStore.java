/*
 * Keeps one device-to-name entry in the DEVICE_NAME_PREF_KEY preference group, using the
 * application context from AppContextHolder for every read, write and removal.
 */
package app.camera.data;

import android.text.TextUtils;

import ui.PrefsUtil;

import appcontext.AppContextHolder;

public class DeviceNameStore extends PrefsUtil {

    public static final String DEVICE_NAME_PREF_KEY = "pref_name_device";
    public static final String PREF_TAG = "DevicePref";

    public DeviceNameStore() {
        super();
    }

    /**
     * 清除缓存的设备数据
     */
    public static void clearDeviceNames() {
        clearPrefs(AppContextHolder.getInstance().getContext(), DEVICE_NAME_PREF_KEY);
    }

    public static String getDeviceName(String dev) {
        return getString2(AppContextHolder.getInstance().getContext(), DEVICE_NAME_PREF_KEY, dev, "");
    }

    public static void removeDeviceName(String dev) {
        if (!TextUtils.isEmpty(dev)) {
            removePref(AppContextHolder.getInstance().getContext(), DEVICE_NAME_PREF_KEY, dev);
        }
    }

    public static void setDeviceName(String dev, String devName) {
        // A blank device key or name returns before anything is cleared. Otherwise the whole group
        // is cleared before storing, so only the most recently set device keeps a name and
        // getDeviceName for any earlier device no longer finds its entry.
        if (TextUtils.isEmpty(dev) || TextUtils.isEmpty(devName)) return;
        clearDeviceNames();

        putString(AppContextHolder.getInstance().getContext(), DEVICE_NAME_PREF_KEY, dev, devName);
    }

}
