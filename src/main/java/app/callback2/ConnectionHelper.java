/*
 * Static connect and disconnect entry points taking a DeviceListener; both bodies are empty.
 */
package app.callback2;

public final class ConnectionHelper {

    public static void connect(DeviceListener self) {
    }

    public static void disconnect(DeviceListener self) {
    }

}
