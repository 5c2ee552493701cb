/*
 * Subscribes a GenericCallbackObserver that wraps the callback to the observable, and returns that
 * same observer for disposal.
 */
package app.control;

import callback.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;

import observer.GenericCallbackObserver;

public final class ObserverFactory2 {
    public static Observer create(ResultCallback resultCallback, Observable observable) {
        return observable.subscribeWith(new GenericCallbackObserver<>(resultCallback));
    }
}
