/*
 * Forwards a Single's success value to callback.call and its error to callback.onError2. The
 * subscription handle is not kept, so this observer cannot dispose the Single itself.
 */
package app.io.rx;

import app.callback2.ValueCallback2;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CallbackSingleObserver implements SingleObserver {
    public final ValueCallback2 callback;

    public CallbackSingleObserver(ValueCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object result) {
        callback.call(result);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError2(e);
    }


}
