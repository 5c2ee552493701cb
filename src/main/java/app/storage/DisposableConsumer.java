/*
 * RxJava Consumer whose accept casts each incoming value to Disposable and returns; a non-null
 * value of another type throws ClassCastException. It keeps the TimerHelper listener from its
 * constructor in a public final field.
 */
package app.storage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableConsumer implements Consumer {
    public final TimerHelper.TimerListener listener;

    public DisposableConsumer(TimerHelper.TimerListener timerListener) {
        this.listener = timerListener;
    }

    @Override
    public final void accept(Object value) {
        // The disposable is not kept.
        Disposable disposable = (Disposable) value;
    }
}
