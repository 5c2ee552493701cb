package app.core;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * The application context for code without one, taken from {@link AppContextHolder}.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
