/*
 * Subscribes the source at once with a new CallbackObserver wrapping the callback. subscribeWith
 * returns the observer it was given, so the caller gets the observer that now receives the
 * source's events.
 */
package device.connection;

import app.async.CallbackObserver;
import app.callback.ValueCallback2;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * SubscribeWithGenericObserver类提供以回调订阅数据源的工具方法。
 */
public final class SubscribeWithGenericObserver {

    /**
     * 用包装回调的CallbackObserver订阅数据源，并返回该观察者。
     *
     * @param callback 接收结果的回调
     * @param source   要订阅的数据源
     */
    public static Observer subscribeWithGenericObserver(ValueCallback2 callback, Observable source) {
        return source.subscribeWith(new CallbackObserver(callback));
    }
}
