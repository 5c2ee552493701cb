/*
 * Turns a ValueCallback2 into an RxJava Action: each run calls the stored callback with a null
 * value.
 */
package device.connection;

import app.callback.ValueCallback2;

import io.reactivex.functions.Action;

/**
 * 回调执行操作
 * 用于执行 ValueCallback2 回调
 */
public final class CallbackRunner implements Action {

    public final ValueCallback2 callback;

    public CallbackRunner(ValueCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() throws Exception {
        callback.call(null);
    }
}
