/*
 * Static hooks, one for each device connection state (connecting, connected, disconnected, connect
 * error, network error, reset), each taking the listener; every body is empty, so calling them has
 * no effect.
 */
package app.device.state2;

import com.dorratec.device.connection.DeviceStateCheck;

public final class DeviceStateListeners {
    public static void onConnecting(DeviceStateCheck.DeviceStateListener listener) {
    }

    public static void onConnected(DeviceStateCheck.DeviceStateListener listener) {
    }

    public static void onDisconnected(DeviceStateCheck.DeviceStateListener listener, Throwable throwable) {
    }

    public static void onConnectError(DeviceStateCheck.DeviceStateListener listener) {
    }

    public static void onNetError(DeviceStateCheck.DeviceStateListener listener) {
    }

    public static void onReset(DeviceStateCheck.DeviceStateListener listener, boolean isNetError) {
    }
}
