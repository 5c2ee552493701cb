package ble.device;

import java.util.UUID;

/**
 * The gimbal's GATT characteristics: the app writes frames to the write characteristic and gets
 * the device's frames as notifications of the data characteristic; replies to commands may come on
 * the command characteristic, which some devices lack.
 */
public final class DefaultUuids {
    public static final UUID SERVICE = UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_CHARACTERISTIC = UUID.fromString("d44bc439-abfd-45a2-b575-925416129600");
    public static final UUID DATA_CHARACTERISTIC = UUID.fromString("d44bc439-abfd-45a2-b575-925416129601");
    public static final UUID COMMAND_CHARACTERISTIC = UUID.fromString("d44bc439-abfd-45a2-b575-925416129602");
    /** The write characteristic under the name that the write operations use. */
    public static final UUID WRITE_CHARACTERISTIC_UUID = WRITE_CHARACTERISTIC;

    private DefaultUuids() {
    }
}
