/*
 * Subscribes a Boolean source with a CompletableCallbackObserver around the callback and returns
 * that observer, as subscribeWith does.
 */
package app.device.rx;

import app.callback2.ValueCallback2;
import app.io.rx.CompletableCallbackObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ObserverFactoryTwo {
    public static Observer<Boolean> subscribeDelegate(ValueCallback2<Boolean> callback,
            Observable<Boolean> source) {
        return source.subscribeWith(new CompletableCallbackObserver<>(callback));
    }
}
