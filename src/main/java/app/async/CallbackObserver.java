/*
 * Bridges an Rx stream to a ValueCallback2: each item goes to call, an error is wrapped in an
 * Exception for onError4, and completion is ignored.
 */
package app.async;

import app.callback.ValueCallback2;

import io.reactivex.observers.DisposableObserver;

public class CallbackObserver<T> extends DisposableObserver<T> {
    public ValueCallback2<T> callback;

    @Override
    public void onComplete() {
    }

    public CallbackObserver() {
    }

    public CallbackObserver(ValueCallback2<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        // The callback is unset after the no-argument constructor, so events are then dropped.
        if (callback != null) {
            callback.onError4(new Exception(e));
        }
    }

    @Override
    public void onNext(T o) {
        if (callback != null) {
            callback.call(o);
        }
    }
}
