/*
 * A ValueCallback2 whose call casts each item to Boolean, so a non-Boolean item throws
 * ClassCastException; nothing else is done, and onError2 ignores errors.
 */
package app.device.rx;

import app.callback2.ValueCallback2;

public final class BooleanCallback implements ValueCallback2 {
    public BooleanCallback() {
    }

    @Override
    public void onError2(Throwable e) {
    }

    @Override
    public final void call(Object item) {
        Boolean value = (Boolean) item;
    }

    public BooleanCallback(int i) {
    }
}
