/*
 * Static handlers for a SafeTimerListener's error and subscribe events. Both have empty bodies and
 * ignore their arguments.
 */
package app.storage;

import io.reactivex.disposables.Disposable;

public final class TimerObserverDefaults {

    public static void ignoreError(TimerHelper.SafeTimerListener listener, Throwable e) {
        // 忽略错误回调。
    }

    public static void ignoreSubscribe(TimerHelper.SafeTimerListener listener, Disposable d) {
        // 忽略订阅回调。
    }
}
