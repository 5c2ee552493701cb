/*
 * Static accessors for app settings and one-time flags stored in the "setting_preference"
 * SharedPreferences file. They use the PrefsUtil put and get helpers with the application context
 * from AppContextHolder. The mobile-network and terms-update flags default to true when unset; the
 * guide and consent flags default to false. The local server entry is kept as JSON and the extra
 * path as a Uri string. observeAgreePrivatePlayed pushes the consent flag to one observer now and
 * on each later change, replacing any earlier observer.
 */
package app.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import appcontext.AppContextHolder;
import app.muxer.Logger;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.community.data.api.entity.ServerEntity;
import ui.PrefsUtil;

public class SettingPreference extends PrefsUtil {
    public static final String preferenceName = "setting_preference";
    public static final String keyUseMobileNet = "key_use_mobile_net";
    public static final String keyUseMobileNetWhenPlaying = "key_use_mobile_net_when_playing";

    public static final String keyGuidePlayed = "key_guide_played";
    public static final String keyGestureGuidePlayed = "key_gesture_guide_played";
    public static final String keyAgreePrivatePlayed = "key_agree_private_played";
    public static final String keyDeviceGuidePlayed ="key_device_guide_played";
    public static final String keyExtraPathUri = "key_extra_path_uri";

    public static final String keyLocalServer = "key_local_server";

    public static final String keyServiceTermsUpdate = "key_service_terms_update";
    public static final String keyServiceTermsMd5 = "key_service_terms_md5";

    /**
     * Holds the single registered listener so it can be replaced later. SharedPreferences keeps
     * registered listeners only weakly, so this static reference is also what keeps the listener
     * alive.
     */
    public static SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    public SettingPreference() {
        super();
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getAppContext();
    }

    public static void setUseMobileNet(boolean isUse) {
        putBoolean(getContext(), preferenceName, keyUseMobileNet, isUse);
    }
    
    public static boolean isUseMobileNet() {
        // Unset means allowed, so a fresh install reports true.
        return getBoolean2(getContext(), preferenceName, keyUseMobileNet, true);
    }

    public static void setServiceTermsUpdate(boolean enable) {
        putBoolean(getContext(), preferenceName, keyServiceTermsUpdate, enable);
    }
    
    public static boolean isServiceTermsUpdate() {
        // Defaults to true, so an install that never stored a value reports an update as pending.
        return getBoolean2(getContext(), preferenceName, keyServiceTermsUpdate, true);
    }

    public static void setServiceTermsMd5(String md5Json) {
        putString(getContext(), preferenceName, keyServiceTermsMd5, md5Json);
    }

    public static String getServiceTermsMd5() {
        // Returns null when nothing was stored.
        return getString2(getContext(), preferenceName, keyServiceTermsMd5, null);
    }

    public static void setUseMobileNetWhenPlaying(boolean isUse) {
        putBoolean(getContext(), preferenceName, keyUseMobileNetWhenPlaying, isUse);
    }

    public static boolean isUseMobileNetWhenPlaying() {
        return getBoolean2(getContext(), preferenceName, keyUseMobileNetWhenPlaying, true);
    }

    public static void setLocalServer(ServerEntity serverEntity) {
        // Serialized with GsonUtils so a whole ServerEntity fits in one string entry;
        // getLocalServer reverses it with the same class.
        putString(getContext(), preferenceName, keyLocalServer, GsonUtils.toJson3(ServerEntity.class, serverEntity));
    }

    public static ServerEntity getLocalServer() {
        // When nothing was stored, the read yields null, and that null is what is passed to
        // fromJson3.
        return GsonUtils.fromJson3(ServerEntity.class, getString2(getContext(), preferenceName, keyLocalServer, null));
    }

    public static void setGuidePlayed(boolean isGuide) {
        putBoolean(getContext(), preferenceName, keyGuidePlayed, isGuide);
    }

    public static boolean isGuidePlayed() {
        return getBoolean2(getContext(), preferenceName, keyGuidePlayed, false);
    }

    public static void setGestureGuidePlayed(boolean isPlay) {
        putBoolean(getContext(), preferenceName, keyGestureGuidePlayed, isPlay);
    }

    public static boolean isGestureGuidePlayed() {
        return getBoolean2(getContext(), preferenceName, keyGestureGuidePlayed, false);
    }

    public static void setAgreePrivatePlayed(boolean isPlay) {
        putBoolean(getContext(), preferenceName, keyAgreePrivatePlayed, isPlay);
    }

    public static boolean isAgreePrivatePlayed() {
        return getBoolean2(getContext(), preferenceName, keyAgreePrivatePlayed, false);
    }

    public static void setDeviceGuidePlayed(boolean isPlay) {
        putBoolean(getContext(), preferenceName, keyDeviceGuidePlayed, isPlay);
    }

    public static boolean isDeviceGuidePlayed() {
        return getBoolean2(getContext(), preferenceName, keyDeviceGuidePlayed, false);
    }

    public static void saveExtraPath(@Nullable Uri uri) {
        // A null Uri is ignored, so it never clears a path saved earlier.
        if (uri != null) {
            Logger.log("SettingPreference.saveExtraPath", uri.toString());
            putString(getContext(), preferenceName, keyExtraPathUri, uri.toString());
        }
    }

    @Nullable
    public static Uri getExtraPath() {
        Logger.log("SettingPreference.getExtraPath", getString2(getContext(), preferenceName, keyExtraPathUri, ""));
        // The stored string is read again for the return value. An unset key or an empty string
        // yields null rather than an empty Uri.
        String path = getString2(getContext(), preferenceName, keyExtraPathUri, "");
        if (path == null || path.isEmpty()) {
            return null;
        }

        return Uri.parse(path);
    }

    public static void observeAgreePrivatePlayed(Consumer<Boolean> observer) {
        SharedPreferences preferences = getContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // Only one observer is supported: any previous listener is unregistered before the new one
        // is added.
        if (preferenceChangeListener != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
            preferenceChangeListener = null;
        }
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener = (sharedPreferences, key) -> {
            if (keyAgreePrivatePlayed.equals(key)) {
                // Reads the raw flag with the same false default as isAgreePrivatePlayed, so both
                // paths agree on an unset key.
                observer.accept(sharedPreferences.getBoolean(keyAgreePrivatePlayed, false));
            }
        });
        // Delivers the current value at once, so the observer does not wait for the next change.
        observer.accept(isAgreePrivatePlayed());
    }

    public static String getAppInstallId() {
        // Reads from a separate preferences file, not preferenceName; an empty string means no id
        // was stored.
        return getString2(getContext(), "settings_preference_0_sp", "app_install_id", "");
    }
}
