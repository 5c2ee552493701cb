/*
 * A typed Observable that adds subscribers and publishes values to them.
 */
package app.observe;

import java.util.Observable;

/**
 * 发布-订阅模式
 */
public class ValueObservable<T> extends Observable {

    /**
     * 订阅一个观察者
     */
    public synchronized void subscribe(ValueObserver<T> observer) {
        super.addObserver(observer);
    }

    /**
     * 发布一个值
     */
    public void publish(T value) {
        // Marks the state as changed; without this, notifyObservers would notify nobody.
        this.setChanged();
        super.notifyObservers(value);
    }
}
