/*
 * Subscribes a CallbackObserver that wraps the callback to the observable, and returns that same
 * observer, as subscribeWith does.
 */
package app.control;

import callback.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;

import observer.CallbackObserver;

public final class ObserverFactory {
    public static Observer create(ResultCallback resultCallback, Observable observable) {
        return observable.subscribeWith(new CallbackObserver(resultCallback));
    }
}
