/*
 * For each Boolean item, calls DeviceManager.updateFlags with the flag array and StatusListener
 * captured at construction, then emits Boolean.TRUE whatever the input was. The array is stored
 * without copying, so the caller and updateFlags share it.
 */
package app.device.rx;

import app.callback2.StatusListener;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class FlagUpdateFunction implements Function {
    public final boolean[] flags;
    public final StatusListener store;

    public FlagUpdateFunction(boolean[] flags, StatusListener statusListener) {
        this.flags = flags;
        this.store = statusListener;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceManager.updateFlags(this.flags, this.store, (Boolean) obj);
        return Boolean.TRUE;
    }
}
