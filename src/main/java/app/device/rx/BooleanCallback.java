package app.device.rx;

import app.callback2.ValueCallback2;

/**
 * Callback that takes no action on either a value or an error.
 */
public final class BooleanCallback implements ValueCallback2 {
    public BooleanCallback() {
    }

    @Override
    public void onError2(Throwable th) {
    }

    @Override
    public final void call(Object obj) {
        Boolean value = (Boolean) obj;
    }

    public BooleanCallback(int i) {
    }
}
