/*
 * Observable holding no value of its own; setValue pushes each value straight to the registered
 * observers.
 */
package app.observer;

import java.util.Observable;

public class ObservableValue<T> extends Observable {
    public ObservableValue() {
    }

    public synchronized void register(ValueObserver<T> observer) {
        super.addObserver(observer);
    }

    public void setValue(T value) {
        // Without setChanged, notifyObservers would skip every observer.
        setChanged();
        notifyObservers(value);
    }

    public ObservableValue(int i) {
    }
}
