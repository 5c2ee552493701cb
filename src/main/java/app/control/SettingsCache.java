/*
 * Keeps four boolean UI flags in one process-wide LruCache, keyed by string. Each static getter
 * returns false when its flag was never set or has been evicted, and each static setter stores the
 * boxed value. All access goes through the single InstanceHolder instance.
 */
package app.control;

import android.util.LruCache;

public class SettingsCache {

    /**
     * LruCache counts entries here, because sizeOf is not overridden. The four flag keys fit, but
     * other entries put through this public field compete with them and can evict a flag, which
     * then reads as false.
     */
    public LruCache cache = new android.util.LruCache(10);

    public SettingsCache(){};

    public static SettingsCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A missing key gives false; any value stored under this key that is not a Boolean throws
     * ClassCastException on the cast.
     */
    public static boolean isSpcIgnoreTouch() {

        Object value = getInstance().cache.get("spc_ignore_touch");

        if (value == null) {
            return false;
        }

        return (Boolean) value;

    }

    public static boolean isBccBrandRecognized() {
        Object value = getInstance().cache.get("bcc_brand_recognized");

        if (value == null) {
            return false;
        }

        return (Boolean) value;
    }


    public static boolean isPanoramicRunning() {
        Object value = getInstance().cache.get("panoramic_running");

        if (value == null) {
            return false;
        }

        return (Boolean) value;
    }


    public static boolean isShowParameters() {

        Object value = getInstance().cache.get("showParameters");

        if (value == null) {
            return false;
        }

        return (Boolean) value;
    }

    /**
     * Putting the same key again replaces the old value and marks it as most recently used.
     */
    public static void setSpcIgnoreTouch(boolean flag) {

        getInstance().cache.put("spc_ignore_touch", flag);
    }

    public static void setBccBrandRecognized(boolean flag) {

        getInstance().cache.put("bcc_brand_recognized", flag);
    }


    public static void setPanoramicRunning(boolean flag) {

        getInstance().cache.put("panoramic_running", flag);
    }

    public static void setShowParameters(boolean flag) {

        getInstance().cache.put("showParameters", flag);
    }


    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first used; JVM class initialization makes sure only one
         * instance is built.
         */
        public static final SettingsCache INSTANCE = new SettingsCache();

        public static SettingsCache getInstance() {
            return INSTANCE;
        }
    }
}
