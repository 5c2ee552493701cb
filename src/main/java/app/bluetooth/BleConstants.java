/*
 * Fixed connection values shared by the Bluetooth code: a host address, two ports and two UUIDs.
 */
package app.bluetooth;

import java.util.UUID;

public final class BleConstants {
    public static final String HOST_ADDRESS = "192.168.2.1";
    public static final UUID PRIMARY_UUID = UUID.fromString("D44BC439-ABFD-45A2-B575-925416129601");
    /**
     * Differs from PRIMARY_UUID only in its last hex digit.
     */
    public static final UUID SECONDARY_UUID = UUID.fromString("D44BC439-ABFD-45A2-B575-925416129600");
    public static final int PORT = 8888;
    public static final int SECONDARY_PORT = 18888;

}
