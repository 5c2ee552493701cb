/*
 * An RxJava filter that passes or drops each byte array only by the device's current ready flag
 * and ignores the bytes' content.
 */
package app.bluetooth;

import io.reactivex.functions.Predicate;

public final class ReadyPredicate implements Predicate<byte[]> {
    public final BleDevice device;

    @Override
    public boolean test(byte[] value) {
        return this.device.ready;
    }

    public ReadyPredicate(BleDevice device) {
        this.device = device;
    }
}
