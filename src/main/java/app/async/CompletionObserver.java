/*
 * Reports only the end of a stream: items are discarded, completion calls the callback with null,
 * and an error is printed and then passed on wrapped in an Exception.
 */
package app.async;

import androidx.annotation.Nullable;

import app.callback.ValueCallback2;

public class CompletionObserver extends CallbackObserver<Object> {
    public ValueCallback2<Void> completionCallback;
    /**
     * A null callback is allowed; the outcome is then only printed on error.
     */
    public CompletionObserver(@Nullable ValueCallback2<Void> completionCallback) {
        this.completionCallback = completionCallback;
    }

    @Override
    public void onComplete() {
        if (completionCallback != null)
            completionCallback.call(null);
    }

    @Override
    public void onNext(Object ignored) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (completionCallback != null)
            completionCallback.onError4(new Exception(e));

    }
}
