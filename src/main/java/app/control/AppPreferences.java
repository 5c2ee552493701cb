/*
 * Keeps four boolean app flags in memory, in an LRU cache owned by one shared instance. Static
 * setters box each flag under its own string key and static getters read it back, so a flag reads
 * false until it has been set in this process.
 */
package app.control;

import android.util.LruCache;

public class AppPreferences {
    private static final String KEY_SPC_IGNORE_TOUCH = "spc_ignore_touch";
    private static final String KEY_BCC_BRAND_RECOGNIZED = "bcc_brand_recognized";
    private static final String KEY_PANORAMIC_RUNNING="panoramic_running";
    private static final String KEY_SHOW_PARAMETERS = "showParameters";

    /**
     * Capacity 10 with least-recently-used eviction; the four keys used here fit, but the cache is
     * public, so extra keys put by other code can evict a flag, which then reads false again.
     */
    public LruCache cache = new LruCache<String, Object>(10);

    public AppPreferences() {

    }

    public static void setPanoramicRunning(boolean value) {
        getInstance().cache.put(KEY_PANORAMIC_RUNNING, value);
    }

    public static boolean isPanoramicRunning() {
        Object result = getInstance().cache.get(KEY_PANORAMIC_RUNNING);
        // An absent entry gives false; a non-Boolean value stored under the key throws
        // ClassCastException on the cast.
        return result != null && (boolean) result;
    }

    public static void setShowParameters(boolean value) {
        getInstance().cache.put(KEY_SHOW_PARAMETERS, value);
    }

    public static boolean isShowParameters() {
        Object result = getInstance().cache.get(KEY_SHOW_PARAMETERS);
        return result != null && (boolean) result;
    }

    public static void setSpcIgnoreTouch(boolean value) {
        getInstance().cache.put(KEY_SPC_IGNORE_TOUCH, value);
    }

    public static boolean isSpcIgnoreTouch() {
        Object result = getInstance().cache.get(KEY_SPC_IGNORE_TOUCH);
        return result != null && (boolean) result;
    }

    public static void setBccBrandRecognized(boolean recognized) {
        getInstance().cache.put(KEY_BCC_BRAND_RECOGNIZED, recognized);
    }

    public static boolean isBccBrandRecognized() {
        Object result = getInstance().cache.get(KEY_BCC_BRAND_RECOGNIZED);
        return result != null && (boolean) result;
    }

    public static AppPreferences getInstance() {
        return AppPreferences.Holder.get();
    }





    /**
     * INSTANCE is built once, when Holder is first touched; objects made through the public
     * constructor get separate caches that the static accessors never read.
     */
    public static class Holder {

        public static final AppPreferences INSTANCE = new AppPreferences();

        public static AppPreferences get() {
            return INSTANCE;
        }

    }
}
