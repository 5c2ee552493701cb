/*
 * Static accessors for mobile-network boolean preferences. All of them live in the one preference
 * file named by PREFS_NAME and are read or written through the inherited getBoolean and
 * putBoolean, using the application context from AppContextHolder.
 */
package settings.network;

import android.content.Context;

import appcontext.AppContextHolder;
import app.logging.PrefsUtil;

public class MobileNetPrefs extends PrefsUtil {
    public static final String PREFS_NAME = "setting_preference";
    public static final String KEY_USE_MOBILE_NET_WHEN_PLAYING = "key_use_mobile_net_when_playing";
    public static final String KEY_USE_MOBILE_NET = "key_use_mobile_net";
    public static final String KEY_SUBSCRIBING_PRODUCT_INFO = "key_subscribing_product_info_in_logout_state";

    public static void setUseMobileNet(boolean isUse) {
        putBoolean(getContext(), PREFS_NAME, KEY_USE_MOBILE_NET, isUse);
    }

    /**
     * The context is fetched on every call, so the holder must have one before any accessor runs.
     */
    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /**
     * Returns true when never written, as isUseMobileNet does.
     */
    public static boolean isUseMobileNetWhenPlaying() {
        return getBoolean(getContext(), PREFS_NAME, KEY_USE_MOBILE_NET_WHEN_PLAYING, true);
    }

    public static void setUseMobileNetWhenPlaying(boolean isUse) {
        putBoolean(getContext(), PREFS_NAME, KEY_USE_MOBILE_NET_WHEN_PLAYING, isUse);
    }

    public static boolean isUseMobileNet() {
        return getBoolean(getContext(), PREFS_NAME, KEY_USE_MOBILE_NET, true);
    }

    /**
     * Returns false when never written.
     */
    public static boolean isSubscribingProductInfo() {
        return getBoolean(getContext(), PREFS_NAME, KEY_SUBSCRIBING_PRODUCT_INFO, false);
    }

    public static void setSubscribingProductInfo(boolean needSub) {
        putBoolean(getContext(), PREFS_NAME, KEY_SUBSCRIBING_PRODUCT_INFO, needSub);
    }
}
