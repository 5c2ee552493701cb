package app.control;

import callback.ResultCallback;

import com.dorratec.device.DeviceManager;

public final class BooleanCallback implements ResultCallback {
    @Override
    public final void call(Object obj) {

        // Each result goes to DeviceManager.onStateChanged; errors are not passed on.
        DeviceManager.onStateChanged((Boolean) obj);
    }

    @Override
    public void onError(Throwable th) {
    }
}
