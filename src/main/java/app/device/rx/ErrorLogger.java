/*
 * Ignores each item it receives; its only action is calling getClass on the held callback, which
 * throws NullPointerException if the callback is null.
 */
package app.device.rx;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public final MathUtils.Callback2 callback;

    public ErrorLogger(MathUtils.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        this.callback.getClass();
    }
}
