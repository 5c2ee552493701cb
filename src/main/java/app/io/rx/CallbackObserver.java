/*
 * Adapts an RxJava observer to a ValueCallback2. Each onNext value goes to call and an error goes
 * to onError2, and both are skipped while callback is null. Completion is ignored.
 */
package app.io.rx;

import app.callback2.ValueCallback2;

import io.reactivex.observers.DisposableObserver;

public class CallbackObserver<T> extends DisposableObserver<T> {
    public ValueCallback2<T> callback;

    public CallbackObserver() {
    }

    public CallbackObserver(ValueCallback2<T> callback) {
        this.callback = callback;
    }

    public CallbackObserver(int i) {
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.call(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onError2(e);
        }
    }

    @Override
    public void onComplete() {
    }
}
