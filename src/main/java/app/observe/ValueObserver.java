/*
 * Observer interface that adds a typed onValueChanged callback alongside the untyped update that
 * Observable calls.
 */
package app.observe;

import androidx.annotation.CallSuper;

import java.util.Observable;
import java.util.Observer;

/**
 * 带返回值的观察者接口
 */
public interface ValueObserver<T> extends Observer {

    /**
     * 被观察者发布的值改变时回调
     */
    void onValueChanged(Observable o, T value);

    @Override
    @CallSuper
    void update(Observable o, Object arg);
}
