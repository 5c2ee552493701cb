/*
 * Reports the completion of a stream to a ValueCallback2 of Void. Values are ignored, and
 * completion calls call with null. An error is printed, then passed on wrapped in a new Exception.
 */
package app.io.rx;

import androidx.annotation.Nullable;

import app.callback2.ValueCallback2;

public class CompletableCallbackObserver extends CallbackObserver<Object> {
    public ValueCallback2<Void> callback2;

    public CompletableCallbackObserver(@Nullable ValueCallback2<Void> callback2) {
        super(0);
        this.callback2 = callback2;
    }

    @Override
    public void onNext(Object ignored) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (callback2 != null) {
            callback2.onError2(new Exception(e));
        }
    }

    @Override
    public void onComplete() {
        if (callback2 != null) {
            callback2.call(null);
        }
    }
}
