/*
 * Static handlers that take a TickListener along with a tick, an error or a Disposable, and do
 * nothing with either argument.
 */
package app.core;

import io.reactivex.disposables.Disposable;

public final class ListenerDefaults {

    public static void ignoreTick(Timers.TickListener listener, Long tick) {
        //noop
    }

    public static void ignoreError(Timers.TickListener listener, Throwable throwable) {
       //noop
    }

    public static void ignoreSubscribe(Timers.TickListener listener, Disposable disposable) {
        //noop
    }
}
