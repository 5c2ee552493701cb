package devicelist;

/**
 * One row of the device list dialog as the dialog handles it: whether its device is ready, its
 * address, and whether it shows as connecting. The list's rows (app.device.DeviceState) are these.
 */
public interface DeviceItem {
    boolean isReady();

    String getAddress();

    void setConnecting(boolean connecting);
}
