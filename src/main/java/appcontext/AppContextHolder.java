package appcontext;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * Gives code that has no Context of its own the application and its context. It finds the running
 * application by itself, so nothing has to register it; it must not be used before the application
 * object exists.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    /** The last application found; kept for the moments when none is reported. */
    private volatile Application application;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    /** The application's context. */
    public Context getContext() {
        return getApplication().getApplicationContext();
    }

    public Context getAppContext() {
        return getContext();
    }

    /**
     * The running application, asked for on every call, so that a new application object (a test
     * host makes one per test) replaces the old one.
     */
    public Application getApplication() {
        Application app = currentApplication();
        if (app != null) {
            application = app;
        } else {
            app = application;
        }
        if (app == null) {
            throw new IllegalStateException("The application is not created yet");
        }
        return app;
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private static Application currentApplication() {
        try {
            Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
