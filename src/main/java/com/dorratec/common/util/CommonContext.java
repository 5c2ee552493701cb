package com.dorratec.common.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/**
 * The application context for the static helpers of this package that are called without one
 * (toasts, screen size, folders). It is the process's Application, taken from the running
 * activity thread the first time it is asked for.
 */
public final class CommonContext {
    private static volatile Application application;

    private CommonContext() {
    }

    @SuppressLint("PrivateApi")
    public static Context get() {
        Application app = application;
        if (app == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                app = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application yet", e);
            }
            application = app;
        }
        return app;
    }
}
