/*
 * Static helpers accepting a DeviceListener; neither method body calls the listener.
 */
package app.callback;

public final class DeviceListenerUtils {

    public static void dispatchConnected(DeviceListener listener) {
    }

    public static void dispatchDisconnected(DeviceListener listener) {

    }

}
