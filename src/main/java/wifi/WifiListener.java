package wifi;

/**
 * Watches the connection state of the camera (Bluetooth, Wi-Fi, transmission and control);
 * release stops watching.
 */
public interface WifiListener {
    void release();
}
