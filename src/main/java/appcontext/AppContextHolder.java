package appcontext;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * Gives code that has no Context of its own the application and its context. It finds the running
 * application by itself on first use, so nothing has to register it; it must not be used before the
 * application object exists.
 */
public final class AppContextHolder {
    private static volatile AppContextHolder instance;

    private final Application application;

    private AppContextHolder(Application application) {
        this.application = application;
    }

    public static AppContextHolder getInstance() {
        AppContextHolder holder = instance;
        if (holder == null) {
            synchronized (AppContextHolder.class) {
                holder = instance;
                if (holder == null) {
                    holder = new AppContextHolder(currentApplication());
                    instance = holder;
                }
            }
        }
        return holder;
    }

    public static AppContextHolder get() {
        return getInstance();
    }

    /** The application's context. */
    public Context getContext() {
        return application.getApplicationContext();
    }

    public Context getAppContext() {
        return getContext();
    }

    public Application getApplication() {
        return application;
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private static Application currentApplication() {
        Application app = null;
        try {
            Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            app = (Application) method.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // handled below
        }
        if (app == null) {
            throw new IllegalStateException("The application is not created yet");
        }
        return app;
    }
}
