/*
 * Keeps one shared device filter and forwards scan start and stop requests to the DeviceManager
 * singleton, passing that filter's scan filter with every scan. ConnectionCallbackAdapter lets a
 * scan callback override only the DeviceListener events it needs, while the rest do nothing.
 */
package com.dorratec.device.connection;

import app.callback.DeviceListener;
import com.dorratec.device.DeviceManager;

import java.util.Date;
import java.util.Objects;

public final class ConnectionHelper {
    /**
     * Starts as a filter built with no builder options. It is read at each scanDevices call, so
     * setFilter only affects scans started after it.
     */
    private DeviceFilter filter = new DeviceFilter.Builder().build();

    private ConnectionHelper() {
    }

    private static class ConnectionHelperHolder {
        private static final ConnectionHelper INSTANCE = new ConnectionHelper();
    }

    /**
     * The holder class is initialized on the first call, so the instance is created lazily and
     * only once, under the JVM's class-initialization guarantee.
     */
    public static ConnectionHelper getInstance() {
        return ConnectionHelperHolder.INSTANCE;
    }

    /**
     * A null filter throws at once and leaves the current filter in place. Returning this allows
     * chained calls.
     */
    public ConnectionHelper setFilter(DeviceFilter filter) {
        Objects.requireNonNull(filter);
        this.filter = filter;
        return this;
    }

    public void scanDevices(long timeout, ConnectionCallbackAdapter callback) {
        DeviceManager.SingletonHolder.getInstance().scan(callback, timeout, false, filter.getScanFilter());
    }

    public void stopScan() {
        DeviceManager.SingletonHolder.getInstance().stopScan();
    }

    // 回调适配器，默认空实现
    public static abstract class ConnectionCallbackAdapter implements DeviceListener {
        @Override
        public void onTimestamp(Date date) {
        }

        @Override
        public void onCalibrationStart() {

        }

        @Override
        public void onCalibrationEnd() {

        }
        @Override
        public void onFirmwareUpdate() {

        }

        @Override
        public void onRecordStart() {

        }

        @Override
        public void onRecordStop() {

        }

        @Override
        public void onRecordPause() {

        }

        @Override
        public void onError4(Throwable throwable) {

        }
    }
}
