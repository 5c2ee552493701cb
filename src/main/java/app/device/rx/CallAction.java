/*
 * Adapts a ValueCallback2 to an RxJava Action, so that each time the action runs the callback is
 * invoked with a null argument.
 */
package app.device.rx;

import app.callback2.ValueCallback2;

import io.reactivex.functions.Action;

public final class CallAction implements Action {
    public final ValueCallback2 callback;

    public CallAction(ValueCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.call(null);
    }
}
