/*
 * RxJava Consumer that passes each Throwable to the static DeviceDetailFragment.resetConnection;
 * it keeps no state, so one instance can be shared.
 */
package app.device.listeners;

import com.dorratec.zyplay.app.me.mydevice.DeviceDetailFragment;

import io.reactivex.functions.Consumer;

public final class DeviceDetailErrorConsumer implements Consumer {
    public DeviceDetailErrorConsumer() {
    }

    public DeviceDetailErrorConsumer(int i) {
    }

    @Override
    public final void accept(Object value) {
        DeviceDetailFragment.resetConnection((Throwable) value);
    }
}
