/*
 * Casts each callback result to Boolean and passes it to DeviceManager.onStateChanged, while any
 * reported error is ignored.
 */
package app.control;

import callback.ResultCallback;

import com.dorratec.device.DeviceManager;

public final class BooleanCallback implements ResultCallback {
    @Override
    public final void call(Object value) {

        DeviceManager.onStateChanged((Boolean) value);
    }

    @Override
    public void onError(Throwable e) {
    }
}
