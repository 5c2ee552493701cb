package share;

import android.content.Context;

/** The application context that the share platforms use, set once after the privacy agreement. */
public final class ShareContext {
    private static volatile Context context;

    private ShareContext() {
    }

    public static void init(Context application) {
        Context app = application.getApplicationContext();
        context = app != null ? app : application;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
