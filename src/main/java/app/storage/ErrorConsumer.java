/*
 * RxJava Consumer whose accept casts each incoming value to Throwable and then returns, keeping
 * the constructor's TimerHelper listener in a public final field.
 */
package app.storage;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final TimerHelper.TimerListener listener;

    public ErrorConsumer(TimerHelper.TimerListener timerListener) {
        this.listener = timerListener;
    }

    @Override
    public final void accept(Object value) {
        // The error is ignored.
        Throwable throwable = (Throwable) value;
    }
}
