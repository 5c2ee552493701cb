/*
 * A singleton whose getters pass each call on to AppContextHolder, so each can throw
 * IllegalStateException before an application is found; getContext and getApplicationContext
 * return the same context.
 */
package appcontext;

import android.app.Application;
import android.content.Context;

/**
 * The application context for code without one, taken from {@link AppContextHolder}.
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public Context getApplicationContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public Application getApplication() {
        return AppContextHolder.getInstance().getApplication();
    }
}
