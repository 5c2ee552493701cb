/*
 * Static handlers for a countdown listener's subscribe, tick and error events. Each takes the
 * listener and the event value, and each has an empty body.
 */
package app.storage;

import io.reactivex.disposables.Disposable;

public final class CountdownObserverDefaults {

    public static void onCountdownSubscribeTick(TimerHelper.CountdownListener listener, Disposable d) {
        // 默认不处理订阅。
    }

    public static void onCountdownNext(TimerHelper.CountdownListener listener, Long tick) {
        // 默认不额外处理 tick。
    }

    public static void onCountdownErrorTick(TimerHelper.CountdownListener listener, Throwable e) {
        // 默认不额外处理错误。
    }
}
