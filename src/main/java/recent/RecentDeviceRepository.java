package recent;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorratec.device.data.local.entity.RecentConnectedDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

/**
 * The gimbals connected before, kept in the app's preferences: the last connected device's
 * record, and the MAC addresses of those connected (newest last, each once), which auto-reconnect
 * looks for.
 */
public final class RecentDeviceRepository {
    public static final String PREFS = "recent_devices";
    public static final String KEY_DEVICE = "recent_device";
    public static final String KEY_MACS = "mac_addresses";

    private final Gson gson = new Gson();

    public static final class InstanceHolder {
        public static final RecentDeviceRepository instance = new RecentDeviceRepository();

        public static RecentDeviceRepository getInstance() {
            return instance;
        }
    }

    /** The same single instance, under the name the device tab uses. */
    public static final class Holder {
        public static RecentDeviceRepository getInstance() {
            return InstanceHolder.instance;
        }
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveRecentDevice(RecentConnectedDevice device) {
        prefs().edit().putString(KEY_DEVICE, gson.toJson(device)).apply();
    }

    /** Records the device as the last connected one (the same as saveRecentDevice). */
    public void insert(RecentConnectedDevice device) {
        saveRecentDevice(device);
    }

    /** The device saved last; null before any. */
    public RecentConnectedDevice getRecentDevice() {
        String json = prefs().getString(KEY_DEVICE, null);
        return json == null ? null : gson.fromJson(json, RecentConnectedDevice.class);
    }

    /** A new list each call; changes reach the store only through saveMacAddresses. */
    public List<String> getMacAddresses() {
        String json = prefs().getString(KEY_MACS, null);
        List<String> list = json == null ? null : gson.fromJson(json, new TypeToken<List<String>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void saveMacAddresses(List<String> macAddresses) {
        prefs().edit().putString(KEY_MACS, gson.toJson(macAddresses)).apply();
    }

    /** Moves the address to the end of the list (the newest), adding it if new. */
    public void addMacAddress(String macAddress) {
        if (macAddress == null || macAddress.isEmpty()) {
            return;
        }
        List<String> list = getMacAddresses();
        list.remove(macAddress);
        list.add(macAddress);
        saveMacAddresses(list);
    }
}
