/*
 * Holds only integer error code constants, grouped by range: 100xx for token and device state,
 * 203xx and 204xx for firmware and bind limits, and 29xxx for activation, network and server
 * failures.
 */
package app.device.firmware;

public class DeviceErrorCode {
    public static final int ERROR_INVALID_TOKEN = 10006;
    public static final int ERROR_DEVICE_OFFLINE = 10016;
    public static final int ERROR_DEVICE_BUSY = 10017;

    public static final int ERROR_FIRMWARE_NOT_FOUND = 20300;
    public static final int ERROR_FIRMWARE_EXPIRED = 20301;
    public static final int ERROR_BIND_LIMIT = 20400;
    public static final int ERROR_UNBIND_LIMIT = 20401;

    public static final int ERROR_ACTIVATE_FAILED = 29300;
    public static final int ERROR_ACTIVATE_TIMEOUT = 29400;
    public static final int ERROR_NETWORK = 29500;
    public static final int ERROR_SERVER = 29600;
}
