/*
 * Owns one Baidu LocationClient, built from a context and configured with a lazily created default
 * option. Listeners are attached to and detached from that client directly, and setCustomOption
 * swaps its option. start and stop switch the client on and off. Construction, start and stop are
 * guarded by one lock.
 */
package map.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {
    public LocationClient client = null;
    public LocationClientOption defaultOption;
    public LocationClientOption customOption;
    public final Object lock = new Object();

    public LocationService(Context context) throws Exception {
        // The client is always null when a new instance reaches this check, so each service
        // creates exactly one client.
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    public LocationClientOption getDefaultOption() {
        // Built once and cached, so every later call returns the same object and any change a
        // caller makes to it carries over.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("gcj02");//坐标系类型
            // Sets the scan span between repeated fixes to 3000.
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setIsNeedAltitude(false);
        }
        return defaultOption;
    }

    public LocationClientOption getCustomOption() {
        // Lazily creates a blank option; setCustomOption replaces it.
        if (customOption == null) customOption = new LocationClientOption();
        return customOption;
    }

    public boolean isStarted() {
        return client.isStarted();
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        // For a null listener, nothing is registered and false is returned.
        boolean isSuccess = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public boolean hasHotSpot() {
        return client.requestHotSpotState();
    }

    public boolean setCustomOption(LocationClientOption option) {
        boolean isSuccess = false;
        if (option != null) {
            // The client is stopped before the new option is applied and is not restarted here, so
            // callers must call start afterwards.
            if (client.isStarted()) client.stop();
            customOption = option;
            client.setLocOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void start() {
        synchronized (lock) {
            if (client != null) client.start();
        }
    }

    public void stop() {
        synchronized (lock) {
            // Stops only a running client, so repeated stop calls do nothing.
            if (client != null && client.isStarted()) client.stop();
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) client.unRegisterLocationListener(listener);
    }

}
