/*
 * Static accessors over BasePreferences for live settings: a login-web flag in the shared
 * SP_SAVE_LIVE store, and per-user visitor ids stored under the userId in place of a store name.
 * Each call fetches the application context from AppContextHolder, so that holder must be set
 * first. loadVisitorIds creates and persists a device id on first use, while saveVisitorIds and
 * saveRoomNo overwrite the stored values.
 */
package live.cover;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import appcontext.AppContextHolder;
import core.BasePreferences;

import java.util.UUID;

/**
 * Live preferences.
 */
public class LivePrefs
        extends BasePreferences {
    private static final String PREFS_NAME = "SP_SAVE_LIVE";

    private static final String KEY_LOGIN_WEB = "SP_LIVE_LOGIN_WEB";
    private static final String KEY_ROOM_NO = "KEY_VIS_LIVE_ROOM_NO";
    private static final String KEY_DEVICE_ID = "KEY_VIS_LIVE_DEVICE_ID";

    public LivePrefs() {
        super(0);
    }

    private static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static void setLoginWeb(boolean enabled) {
        BasePreferences.putBoolean(getContext(), PREFS_NAME, KEY_LOGIN_WEB, enabled);
    }

    public static boolean isLoginWeb(boolean defaultValue) {
        return BasePreferences.getBoolean(getContext(), PREFS_NAME, KEY_LOGIN_WEB, defaultValue);
    }

    /**
     * @return A pair containing {roomNo, deviceId}
     */
    public static Pair<String, String> loadVisitorIds(String userId) {
        String deviceId = BasePreferences.getString(getContext(), userId, KEY_DEVICE_ID, "");
        String roomNo;

        // An empty or missing device id marks a first visit: a random UUID is stored together with
        // an empty room number, so any earlier room number for this user is cleared.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            saveVisitorIds(userId, "", deviceId);
            roomNo = "";

        } else {
            roomNo = BasePreferences.getString(getContext(), userId, KEY_ROOM_NO, "");
        }

        return new Pair<>(roomNo, deviceId);
    }

    public static void saveVisitorIds(String userId, String roomNo, String deviceId) {
        BasePreferences.putString(getContext(), userId, KEY_ROOM_NO, roomNo);
        BasePreferences.putString(getContext(), userId, KEY_DEVICE_ID, deviceId);
    }

    public static void saveRoomNo(String userId, String roomNo) {
        BasePreferences.putString(getContext(), userId, KEY_ROOM_NO, roomNo);
    }

    /**
     * Removes keys only from SP_SAVE_LIVE, not from the per-user stores.
     */
    public static void clearValue(String key) {
        BasePreferences.remove(getContext(), PREFS_NAME, key);
    }
}
