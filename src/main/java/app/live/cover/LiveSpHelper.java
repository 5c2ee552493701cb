/*
 * Stores the live room number and a device identifier in preferences files named by the caller,
 * and a web login flag in the fixed PREFS_NAME file. getRoomAndDeviceId creates and saves a random
 * identifier the first time it finds none.
 */
package app.live.cover;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import appcontext.AppContextHolder;
import app.base.PreferenceBase;

import java.util.UUID;

public class LiveSpHelper extends PreferenceBase {

    public static final String PREFS_NAME = "SP_SAVE_LIVE";

    public static final String KEY_ROOM_NO = "KEY_VIS_LIVE_ROOM_NO";
    public static final String KEY_DEVICE_ID = "KEY_VIS_LIVE_DEVICE_ID";
    public static final String KEY_WEB_LOGIN = "SP_LIVE_LOGIN_WEB";


    /**
     * 获取频道号和设备标识符，没有设备标识符时新建一个
     *
     * @param extraKey 存储文件名
     * @return 一对数据  第一个频道号 第二个 唯一标识符
     */
    public static Pair<String, String> getRoomAndDeviceId(String extraKey) {
        final Context context = getContext();
        // 首先尝试获取设备标识符
        String id = getString(context, extraKey, KEY_DEVICE_ID, "");
        // With no stored identifier, a new UUID is saved along with an empty room number and the
        // pair ("", id) is returned; otherwise the saved room number is read, defaulting to empty.
        if (TextUtils.isEmpty(id)) {
            // 获取不到设备标识符则新建一个,频道号置空
            id = UUID.randomUUID().toString();
            saveRoomAndDevice(extraKey, "", id);
        } else {
            // 从本地获取频道号
            String roomNo = getString(getContext(), extraKey, KEY_ROOM_NO, "");
            return new Pair<>(roomNo, id);
        }
        return new Pair<>("", id);
    }

    public static void saveRoomAndDevice(String extraKey, String roomNo, String deviceId) {
        putString(getContext(), extraKey, KEY_ROOM_NO, roomNo);
        putString(getContext(), extraKey, KEY_DEVICE_ID, deviceId);
    }


    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static boolean isWebLoginEnabled(boolean value) {
        // The argument is the value returned when nothing has been stored.
        return getBoolean(getContext(), PREFS_NAME, KEY_WEB_LOGIN, value);
    }

    public static void setWebLoginEnabled(boolean isWebLoginEnabled) {
        putBoolean(getContext(), PREFS_NAME, KEY_WEB_LOGIN, isWebLoginEnabled);
    }

    public static void saveRoomNo(String extraKey, String roomNo) {
        putString(getContext(), extraKey, KEY_ROOM_NO, roomNo);
    }

    public static void clearLiveKey(String key) {
        // Removes the key from PREFS_NAME only, not from the files named by extraKey.
        remove(getContext(), PREFS_NAME, key);
    }
}
