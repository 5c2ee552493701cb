/*
 * Provides the phone's location manager from one shared instance, created when Holder is first
 * used, from the context AppContextHolder returns at that point.
 */
package util;

import android.content.Context;
import android.location.LocationManager;

import appcontext.AppContextHolder;

/** The phone's location service. */
public final class SystemServices {
    private final Context context;

    private SystemServices(Context context) {
        this.context = context;
    }

    /** The app-wide instance. */
    public static final class Holder {
        /**
         * This is the only read of AppContextHolder's context, so it must be set before Holder is
         * first used; getLocationManager then asks that context for the service on every call.
         */
        public static final SystemServices INSTANCE = new SystemServices(AppContextHolder.getInstance().getContext());

        private Holder() {
        }
    }

    public LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
