package accessory;

/** A device that a scan found, as the device list shows it: whether a connection to it is under way. */
public interface ScannedDevice {
    boolean isConnecting();
}
