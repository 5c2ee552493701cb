/*
 * Stores a display name for a device under its MAC address in the pref_name_device preferences,
 * using the inherited PrefsUtil helpers; saving clears the store before writing, so a save keeps
 * just the latest address and name pair.
 */
package app.camera;

import android.text.TextUtils;

import appcontext.AppContextHolder;
import app.logging.PrefsUtil;

public class DeviceNamePref extends PrefsUtil {
    public static final String TAG = "DevicePref";
    public static final String PREF_NAME_DEVICE = "pref_name_device";

    public static void saveDeviceName(String macAddress, String name) {
        // A null or empty address or name is ignored, and the stored names are left untouched.
        if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(name)) {
            return;
        }
        clearDeviceNames();
        putString(AppContextHolder.getInstance().getContext(), PREF_NAME_DEVICE, macAddress, name);
    }

    public static void clearDeviceNames() {
        clear(AppContextHolder.getInstance().getContext(), PREF_NAME_DEVICE);
    }

    public static void removeDeviceName(String macAddress){
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        remove(AppContextHolder.getInstance().getContext(),PREF_NAME_DEVICE,macAddress);
    }
    public static String getDeviceName(String macAddress){
       // Returns "" when nothing is stored for the address.
       return getString(AppContextHolder.getInstance().getContext(),PREF_NAME_DEVICE,macAddress,"");
    }

}
