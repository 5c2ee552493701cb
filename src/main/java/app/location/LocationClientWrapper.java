/*
 * Holds one location SDK client, created with a cached default option set, and exposes start,
 * stop, option changes and listener registration. start and stop lock on lock and check the client
 * for null. setOption, isStarted and the listener methods take no lock and rely on the constructor
 * having created the client.
 */
package app.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationClientWrapper {

    public LocationClient client = null;

    public LocationClientOption defaultOption;

    public LocationClientOption currentOption;

    public final Object lock = new Object();

    /**
     * The client is created here once, with the default options applied before any start call.
     */
    public LocationClientWrapper(Context context) throws Exception {
        synchronized (lock) {
            if (null == client) {
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    /**
     * Built on first call and cached, so every caller gets and can change the same object. It
     * requests high-accuracy mode, coordinate type gcj02, a scan span of 3000, address and POI
     * results, and no altitude or device direction.
     */
    public LocationClientOption getDefaultOption() {
        if (null == defaultOption) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("gcj02");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            // 设置是否需要地址描述
            defaultOption.setIsNeedLocationDescribe(true);
            // 设置是否需要设备方向结果
            defaultOption.setNeedDeviceDirect(false);
            // 设置是否当gps有效时按照1S1次频率输出GPS结果
            defaultOption.setLocationNotify(false);
            // 设置stop时不杀死定位SDK的服务进程
            defaultOption.setIgnoreKillProcess(true);
            // 设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            defaultOption.setIsNeedLocationDescribe(true);
            // 设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            defaultOption.setIsNeedLocationPoiList(true);
            // 设置是否收集CRASH信息
            defaultOption.SetIgnoreCacheException(false);
            // 设置定位时是否需要海拔信息
            defaultOption.setIsNeedAltitude(false);
        }
        return defaultOption;
    }

    /**
     * Creates an empty option on first call but does not apply it to the client.
     */
    public LocationClientOption getCurrentOption() {
        if (null == currentOption) {
            currentOption = new LocationClientOption();
        }
        return currentOption;
    }

    /**
     * A null option returns false and changes nothing. Otherwise a running client is stopped and
     * not restarted, so the caller must call start to resume updates.
     */
    public boolean setOption(LocationClientOption option) {
        if (null != option) {
            if (client.isStarted()) {
                client.stop();
            }
            currentOption = option;
            client.setLocOption(option);
            return true;
        }
        return false;
    }

    public void start() {
        synchronized (lock) {
            if (null != client) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (null != client && client.isStarted()) {
                client.stop();
            }
        }
    }

    public boolean isStarted() {
        return client.isStarted();
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        if (null != listener) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Returns the SDK's hot-spot state result directly.
     */
    public boolean checkHotSpotState() {
        return client.requestHotSpotState();
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (null != listener) {
            client.unRegisterLocationListener(listener);
        }
    }
}
