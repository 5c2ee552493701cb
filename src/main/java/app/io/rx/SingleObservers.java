/*
 * Wraps a ValueCallback2 in a CallbackSingleObserver, typed to the callback's value type.
 */
package app.io.rx;

import app.callback2.ValueCallback2;

import io.reactivex.SingleObserver;

public class SingleObservers {
    public static <T> SingleObserver<T> toSingleObserver(ValueCallback2<T> callback) {
        return new CallbackSingleObserver(callback);
    }
}
