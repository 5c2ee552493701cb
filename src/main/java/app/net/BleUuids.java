/*
 * Fixed UUIDs for the device's GATT service, its write and notify characteristics and a
 * descriptor. ResponseBodyFunction passes serviceUuid when it sets up notifications.
 */
package app.net;

import java.util.UUID;

public final class BleUuids {
    public static final UUID serviceUuid =
            UUID.fromString("D44BC439-ABFD-45A2-B575-925416129600");
    public static final UUID writeCharacteristicUuid =
            UUID.fromString("D44BC439-ABFD-45A2-B575-925416129601");
    public static final UUID notifyCharacteristicUuid =
            UUID.fromString("D44BC439-ABFD-45A2-B575-925416129610");
    public static final UUID descriptorUuid =
            UUID.fromString("00002901-0000-1000-8000-00805F9B34FB");
}
