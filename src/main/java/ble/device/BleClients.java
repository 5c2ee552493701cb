package ble.device;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

/**
 * Picks the BLE client that the app reaches its gimbals through. The system property
 * {@value #CLIENT_PROPERTY} names another RxBleClient class (with a public constructor taking a
 * Context, or none) to use instead of the phone's radio; a host without a radio points it at a
 * stand-in. Unset, the phone's Bluetooth is used.
 */
public final class BleClients {
    public static final String CLIENT_PROPERTY = "zyplay.ble.client";

    private BleClients() {
    }

    public static RxBleClient create(Context context) {
        String name = System.getProperty(CLIENT_PROPERTY);
        if (name == null || name.isEmpty()) {
            return RxBleClient.create(context);
        }
        try {
            Class<? extends RxBleClient> type = Class.forName(name).asSubclass(RxBleClient.class);
            try {
                return type.getConstructor(Context.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BLE client " + name + " can't be made", e);
        }
    }
}
