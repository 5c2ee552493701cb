/*
 * Maps app-level LocationListener callbacks onto the one static LocationClientWrapper. init must
 * run first; until then client is null, and every request or removal logs a message and does
 * nothing. Each app listener maps to one SDK listener in listeners, while the static
 * registeredListeners tracks SDK listeners across all instances, so the shared client stops only
 * when the last one is removed.
 */
package app.location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;

import app.muxer.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocationManager2 {

    /**
     * Static and set only by init, so it is shared by every LocationManager2 instance.
     */
    public static LocationClientWrapper client = null;

    private static final Set<BDAbstractLocationListener> registeredListeners = new HashSet<>();

    public static final String TAG = "BDLocationManager";

    public Map<LocationListener, BDAbstractLocationListener> listeners = new HashMap<>();
    public AddressCallback addressCallback;

    public interface LocationListener {
        void onLocationReceived(double lon, double lat);

        void onLocationFailed();
    }

    /**
     * Privacy consent goes to both SDKs before the client is created from the application context.
     * If creation throws, client keeps its previous value.
     */
    public static void init(Context context, boolean isAgreePrivacy) throws Exception {
        LocationClient.setAgreePrivacy(isAgreePrivacy);
        SDKInitializer.setAgreePrivacy(context, isAgreePrivacy);
        client = new LocationClientWrapper(context.getApplicationContext());
    }

    /**
     * Replaces any earlier mapping for the same listener, which is why requestLocation removes it
     * first.
     */
    public final void addListener(final LocationListener listener) {
        if (listeners == null) {
            listeners = new HashMap<>();
        }

        BDAbstractLocationListener myListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only GPS, network and offline fixes count as success; a null location or any
                // other type calls onLocationFailed.
                if (location == null ||
                        (location.getLocType() != BDLocation.TypeGpsLocation &&
                                location.getLocType() != BDLocation.TypeNetWorkLocation &&
                                location.getLocType() != BDLocation.TypeOffLineLocation
                        )) {
                    listener.onLocationFailed();
                } else {
                    listener.onLocationReceived(location.getLongitude(), location.getLatitude());
                    AddressCallback callback = LocationManager2.this.addressCallback;
                    if (callback != null) {
                        // The address is the country and city joined with no separator.
                        callback.onAddressReceived(location.getCountry() + location.getCity());
                    }
                }
            }
        };
        listeners.put(listener, myListener);
    }

    public final boolean checkClientMissing() {
        if (client == null) {
            Logger.log("用户未授权, 位置服务不可用");
            return true;
        }
        return false;
    }

    public void requestLocation(@NonNull LocationListener listener) {
        if (checkClientMissing()) return;
        // Removing first keeps a repeated request from registering a second SDK listener for the
        // same app listener.
        removeListener(listener);
        addListener(listener);
        if (listeners != null && listeners.get(listener) != null) {
            client.registerListener(listeners.get(listener));
            registeredListeners.add(listeners.get(listener));

            // Applying the default option stops a running client, and the start call that follows
            // restarts it, so each request restarts updates.
            client.setOption(client.getDefaultOption());
            client.start();
        }
    }

    public void removeListener(@NonNull LocationListener listener) {
        if (checkClientMissing()) return;
        // Listeners never added through requestLocation are ignored.
        if (listeners != null && listeners.get(listener) != null) {
            client.unregisterListener(listeners.get(listener));
            registeredListeners.remove(listeners.get(listener));
            // Stops the shared client only once no registered listener remains.
            if (registeredListeners.isEmpty()) {
                client.stop();
            }
            listeners.remove(listener);
        }
    }

    public static LocationManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public LocationManager2() {
    }

    public static class SingletonHolder {
        public static final LocationManager2 INSTANCE = new LocationManager2();
    }

    public void setAddressCallback(AddressCallback callback) {
        this.addressCallback = callback;
    }

    public interface AddressCallback {
        void onAddressReceived(String address);
    }

}
