/*
 * Shares one Baidu location client, held in a static LocationService, among callers that each ask
 * for location updates through their own callback. initialize records the privacy-consent choice
 * and creates the service; until then every request and stop returns without effect. Each callback
 * is wrapped in a Baidu listener kept in listenerMap, which is registered with the client on
 * request and unregistered on stop. The client is stopped once the map is empty. An optional
 * address listener also receives the country and city of each successful fix.
 */
package map.location;

import android.content.Context;

import androidx.annotation.NonNull;

import app.muxer.Logger;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;

import java.util.HashMap;
import java.util.Map;

public class LocationManager2 {
    public static final String TAG = "BDLocationManager";
    /**
     * Shared by all instances and null until initialize has run.
     */
    public static LocationService service = null;
    /**
     * Keyed by the caller's callback, so each callback has at most one wrapping listener at a
     * time.
     */
    public Map<LocationCallback, BDAbstractLocationListener> listenerMap = new HashMap<>();
    public AddressListener addressListener;

    public static class InstanceHolder {
        public static final LocationManager2 INSTANCE = new LocationManager2();
    }

    /** The same instance under the holder name that other callers use. */
    public static class Holder {
        public static final LocationManager2 INSTANCE = InstanceHolder.INSTANCE;
    }

    public static LocationManager2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void initialize(Context context, boolean execute) throws Exception {
        LocationClient.setAgreePrivacy(execute);
        SDKInitializer.setAgreePrivacy(context, execute);
        // Any exception from building the client propagates out and leaves service as it was.
        service = new LocationService(context.getApplicationContext());
    }


    public LocationManager2() {
    }

    public final void registerListener(LocationCallback callback) {
        if (listenerMap == null) listenerMap = new HashMap<>();
        BDAbstractLocationListener listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only these three location types count as a fix; a null location or any other
                // type goes to onLocationFailed instead.
                if (location != null && (location.getLocType() == 61 || location.getLocType() == 161 ||
                        location.getLocType() == 66)) {
                    callback.onLocationReceived(location.getLongitude(), location.getLatitude());
                    // Country and city are concatenated with no separator.
                    if (addressListener != null)
                        addressListener.onAddressReceived(location.getCountry() + location.getCity());
                } else {
                    callback.onLocationFailed();
                }
            }
        };
        // Replaces any listener stored earlier for this callback without unregistering it from the
        // client; requestLocation calls stopLocation first, which unregisters the old one.
        listenerMap.put(callback, listener);
    }

    // The service only exists once privacy consent was given via initialize().
    public final boolean isUnavailable() {
        if (service == null) {
            Logger.log("用户未授权, 位置服务不可用");
            return true;
        }
        return false;
    }

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }

    public void requestLocation(@NonNull LocationCallback callback) {
        if (isUnavailable()) return;
        // Drops any listener already registered for this callback so the client does not deliver
        // to it twice; if it was the only one, the client is stopped here and restarted below.
        stopLocation(callback);
        registerListener(callback);
        if (listenerMap != null && listenerMap.get(callback) != null) {
            service.registerListener(listenerMap.get(callback));
            // Reapplying the default option stops a running client, which start then resumes for
            // every registered listener.
            service.setCustomOption(service.getDefaultOption());
            service.start();
        }
    }

    public void stopLocation(@NonNull LocationCallback callback) {
        if (isUnavailable()) return;
        if (listenerMap != null && listenerMap.get(callback) != null) {
            service.unregisterListener(listenerMap.get(callback));
            listenerMap.remove(callback);
            // Stops the shared client only once no registered callback remains.
            if (listenerMap.isEmpty()) service.stop();
        }
    }

    public interface LocationCallback {
        void onLocationReceived(double longitude, double latitude);

        void onLocationFailed();
    }

    public interface AddressListener {
        void onAddressReceived(String address);
    }
}
