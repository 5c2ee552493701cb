package share;

import android.content.Context;

/** The application context that the share platforms use, set once after the privacy agreement. */
public final class ShareContext {
    public static volatile Context context;
    /** The application context under the name the WeChat platforms read. */
    public static volatile Context application;
    /** Identifiers of the Facebook, Twitter, WeChat and Weibo platforms. */
    public static PlatformConfig config = new PlatformConfig();
    /** Identifiers of the QQ and QZone platforms. */
    public static PlatformConfig qqConfig = new PlatformConfig();

    private ShareContext() {
    }

    public static void init(Context application) {
        Context app = application.getApplicationContext();
        context = app != null ? app : application;
        ShareContext.application = context;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
