/*
 * Provides no-op subscribe and error handlers for Timers.ErrorListener; both ignore every
 * argument.
 */
package app.core;

import io.reactivex.disposables.Disposable;

/**
 * Timers.ErrorListener 回调的空默认实现
 */
public final class RxStubs {

    public static void onSubscribe(Timers.ErrorListener listener, Disposable disposable) {}

    public static void onError(Timers.ErrorListener listener, Throwable throwable) {}
}
