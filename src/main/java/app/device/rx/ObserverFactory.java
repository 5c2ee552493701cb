/*
 * Subscribes a Boolean source with a CallbackObserver wrapping the callback and returns that same
 * observer, as subscribeWith does.
 */
package app.device.rx;

import app.callback2.ValueCallback2;
import app.io.rx.CallbackObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ObserverFactory {
    public static Observer<Boolean> subscribeObserver(ValueCallback2<Boolean> callback,
            Observable<Boolean> source) {
        return source.subscribeWith(new CallbackObserver<>(callback));
    }
}
