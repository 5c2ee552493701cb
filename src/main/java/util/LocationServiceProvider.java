/*
 * Hands out the phone's location manager through one shared instance, created on first use of
 * Holder from the context that AppContextHolder gives at that moment.
 */
package util;

import android.content.Context;
import android.location.LocationManager;

import appcontext.AppContextHolder;

/** The phone's location service. */
public final class LocationServiceProvider {
    private final Context context;

    private LocationServiceProvider(Context context) {
        this.context = context;
    }

    /** The app-wide instance. */
    public static final class Holder {
        /**
         * The context is read only once, here, so AppContextHolder must hold it before Holder is
         * first touched; each getLocationManager call then asks that context for the service.
         */
        public static final LocationServiceProvider INSTANCE = new LocationServiceProvider(AppContextHolder.getInstance().getContext());

        private Holder() {
        }
    }

    public LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
