/*
 * An RxJava Consumer that hands each emitted String array to the static
 * Stabilizer.handleStringArray; any other item type fails the cast.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Consumer;

public final class DeviceArrayConsumer implements Consumer {
    public DeviceArrayConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Stabilizer.handleStringArray((String[]) obj);
    }

    public DeviceArrayConsumer(int i) {
    }
}
