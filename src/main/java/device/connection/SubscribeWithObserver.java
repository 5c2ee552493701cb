/*
 * Subscribes the source at once with a CompletionObserver wrapping the callback, and returns that
 * observer, since subscribeWith hands back its argument.
 */
package device.connection;

import app.async.CompletionObserver;
import app.callback.ValueCallback2;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * SubscribeWithObserver类提供以回调订阅数据源的工具方法。
 */
public final class SubscribeWithObserver {

    /**
     * 用包装回调的CompletionObserver订阅数据源，并返回该观察者。
     */
    public static Observer subscribeWithObserver(ValueCallback2 callback, Observable source) {
        return source.subscribeWith(new CompletionObserver(callback));
    }
}
