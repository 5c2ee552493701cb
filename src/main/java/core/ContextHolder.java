package core;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * The application context for code without one, taken from {@link AppContextHolder}.
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
