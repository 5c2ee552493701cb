/*
 * Observer whose update is meant to pass values on to the typed onValueChanged method.
 */
package app.observer;

import androidx.annotation.CallSuper;

import java.util.Observable;
import java.util.Observer;

public interface ValueObserver<T> extends Observer {
    void onValueChanged(Observable observable, T t);

    @Override // java.util.Observer
    @CallSuper
    void update(Observable observable, Object arg);
}
