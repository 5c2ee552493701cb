package appdata;

import android.content.Context;

/**
 * The app's data center: set up once with the application context (init), then started (start)
 * before the rest of the start-up runs.
 */
public final class DataCenter {
    private static volatile DataCenter instance;

    private final Context context;
    private volatile boolean started;

    private DataCenter(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new DataCenter(app != null ? app : context);
        }
    }

    public static DataCenter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DataCenter.init was not called");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
