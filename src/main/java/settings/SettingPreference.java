/*
 * Typed static accessors over the "setting_preference" SharedPreferences file, each pairing one
 * key constant with a getter default and a setter, all through PrefsUtil and the context from
 * getAppContext. The file holds boolean flags, the service-terms MD5, an extra path Uri stored as
 * its string form, and a ServerEntity stored as JSON via GsonUtils; only getAppInstallId reads a
 * different file. observeAgreePrivatePlayed adds live change delivery for the privacy-agreement
 * flag on top of its plain getter and setter.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.community.data.api.entity.ServerEntity;

import app.logging.PrefsUtil;

import app.muxer.Logger;

import appcontext.AppContextHolder;

public class SettingPreference extends PrefsUtil {

    public static final String PREFERENCE_NAME = "setting_preference";

    public static final String KEY_USE_MOBILE_NET = "key_use_mobile_net";
    public static final String KEY_USE_MOBILE_NET_WHEN_PLAYING = "key_use_mobile_net_when_playing";
    public static final String KEY_GUIDE_PLAYED = "key_guide_played";
    public static final String KEY_GESTURE_GUIDE_PLAYED = "key_gesture_guide_played";
    public static final String KEY_AGREE_PRIVATE_PLAYED = "key_agree_private_played";
    public static final String KEY_DEVICE_GUIDE_PLAYED = "key_device_guide_played";
    public static final String KEY_EXTRA_PATH_URI = "key_extra_path_uri";
    public static final String KEY_LOCAL_SERVER = "key_local_server";


    public static final String KEY_SERVICE_TERMS_UPDATE = "key_service_terms_update";
    public static final String KEY_SERVICE_TERMS_MD5 = "key_service_terms_md5";

    /**
     * Holds the one listener registered by observeAgreePrivatePlayed; the strong static reference
     * matters because SharedPreferences keeps listeners only weakly, so an unreferenced lambda
     * could be collected and stop firing.
     */
    public static SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    public static boolean isUseMobileNet() {
        // Defaults to true: mobile data counts as allowed until a setter stores false.
        return getBoolean(getAppContext(), PREFERENCE_NAME, KEY_USE_MOBILE_NET, true);
    }

    public static boolean isUseMobileNetWhenPlaying() {
        return getBoolean(getAppContext(), PREFERENCE_NAME, KEY_USE_MOBILE_NET_WHEN_PLAYING, true);
    }



    public static boolean isDeviceGuidePlayed() {
        return getBoolean(getAppContext(), PREFERENCE_NAME, KEY_DEVICE_GUIDE_PLAYED, false);
    }

    /**
     * Reads the JSON written by saveLocalServer; with nothing stored, null is what gets handed to
     * GsonUtils.fromJson3.
     */
    public static ServerEntity getLocalServer() {
        String json = getString(getAppContext(), PREFERENCE_NAME, KEY_LOCAL_SERVER, null);
        return GsonUtils.fromJson3(ServerEntity.class, json);
    }

    public static void saveExtraPath(@Nullable Uri uri) {
        // A null uri is ignored, leaving any earlier saved path in place.
        if (uri != null) {
            Logger.log("SettingPreference.saveExtraPath", uri.toString());

            putString(
                    getAppContext(),
                    PREFERENCE_NAME,
                    KEY_EXTRA_PATH_URI,
                    uri.toString()
            );
        }
    }

    public static void saveLocalServer(ServerEntity server) {
        putString(getAppContext(), PREFERENCE_NAME, KEY_LOCAL_SERVER, GsonUtils.toJson3(ServerEntity.class, server));
    }

    public static void setServiceTermsMd5(String serviceTermsMd5) {
        putString(getAppContext(), PREFERENCE_NAME, KEY_SERVICE_TERMS_MD5, serviceTermsMd5);
    }

    public static String getServiceTermsMd5() {
        return getString(getAppContext(), PREFERENCE_NAME, KEY_SERVICE_TERMS_MD5, null);
    }

    public static boolean isServiceTermsUpdate() {
        // Defaults to true, so before the first setServiceTermsUpdate call the terms count as
        // updated.
        return getBoolean(getAppContext(), PREFERENCE_NAME, KEY_SERVICE_TERMS_UPDATE, true);
    }

    public static void setServiceTermsUpdate(boolean serviceTermsUpdate) {
        putBoolean(getAppContext(), PREFERENCE_NAME, KEY_SERVICE_TERMS_UPDATE, serviceTermsUpdate);
    }

    @Nullable
    public static Uri getExtraPath() {
        // The logged value and the returned value come from two separate reads of the same key.
        Logger.log("SettingPreference.getExtraPath", getString(getAppContext(), PREFERENCE_NAME, KEY_EXTRA_PATH_URI, ""));
        String uri = getString(getAppContext(), PREFERENCE_NAME, KEY_EXTRA_PATH_URI, "");
        // Both an absent key, read with the "" default, and a stored empty string come back as
        // null rather than as a Uri.
        if (uri == null || uri.isEmpty()) {
            return null;
        } else {
            return Uri.parse(uri);
        }
    }

    public static void setUseMobileNet(boolean allowUseMobileNet) {
        putBoolean(getAppContext(), PREFERENCE_NAME, KEY_USE_MOBILE_NET, allowUseMobileNet);
    }

    public static void setDeviceGuidePlayed(boolean played) {
        putBoolean(getAppContext(), PREFERENCE_NAME, KEY_DEVICE_GUIDE_PLAYED, played);
    }

    public static void setUseMobileNetWhenPlaying(boolean allowUseMobileNetWhenPlaying) {
        putBoolean(getAppContext(), PREFERENCE_NAME, KEY_USE_MOBILE_NET_WHEN_PLAYING, allowUseMobileNetWhenPlaying);
    }

    public static boolean isGuidePlayed() {
        return getBoolean(getAppContext(), PREFERENCE_NAME, KEY_GUIDE_PLAYED, false);
    }

    public static String getAppInstallId() {
        // Reads a separate preferences file with its own key, returning an empty string when
        // nothing is stored there.
        return getString(getAppContext(), "settings_preference_0_sp", "app_install_id", "");
    }

    public static void setGuidePlayed(boolean isGuide) {
        putBoolean(getAppContext(), PREFERENCE_NAME, KEY_GUIDE_PLAYED, isGuide);
    }

    public static boolean isGestureGuidePlayed() {
        return getBoolean(getAppContext(), PREFERENCE_NAME, KEY_GESTURE_GUIDE_PLAYED, false);
    }

    public static void setGestureGuidePlayed(boolean isGesture) {
        putBoolean(getAppContext(), PREFERENCE_NAME, KEY_GESTURE_GUIDE_PLAYED, isGesture);
    }

    public static boolean isAgreePrivatePlayed() {
        return getBoolean(getAppContext(), PREFERENCE_NAME, KEY_AGREE_PRIVATE_PLAYED, false);
    }

    public static void observeAgreePrivatePlayed(Consumer<Boolean> consumer) {
        SharedPreferences sp = getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Only one observer is kept: a previous listener is unregistered and dropped, so the last
        // caller alone receives later updates.
        if (changeListener != null) {
            sp.unregisterOnSharedPreferenceChangeListener(changeListener);
            changeListener = null;
        }
        changeListener = (sps, key) -> {
            // Comparing from the constant keeps a null key from throwing; such a key simply does
            // not match.
            if (KEY_AGREE_PRIVATE_PLAYED.equals(key)) {
                consumer.accept(sps.getBoolean(KEY_AGREE_PRIVATE_PLAYED, false));
            }
        };
        sp.registerOnSharedPreferenceChangeListener(changeListener);
        // The consumer first gets the current value at once, then one call per later change
        // notification for this key; both reads default to false.
        consumer.accept(isAgreePrivatePlayed());
    }

    public static void setAgreePrivatePlayed(boolean isAgree) {
        putBoolean(getAppContext(), PREFERENCE_NAME, KEY_AGREE_PRIVATE_PLAYED, isAgree);
    }

    /**
     * Every accessor resolves the context through this on each call rather than caching it.
     */
    public static Context getAppContext() {
        return AppContextHolder.getInstance().getContext();
    }

}
