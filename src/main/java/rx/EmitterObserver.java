/*
 * Bridges a Single into an Observable's emitter: the value becomes onNext then onComplete, an
 * error goes to tryOnError, and disposing this disposes the Single's subscription.
 */
package rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** Passes a Single's outcome on to an Observable's emitter: the value then completion, or the error. */
public class EmitterObserver<T> implements SingleObserver<T>, Disposable {
    public final ObservableEmitter<T> emitter;
    public Disposable upstream;

    public EmitterObserver(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
    }

    @Override
    public void onSuccess(T t) {
        emitter.onNext(t);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // tryOnError drops the error rather than reporting it globally when the emitter is already
        // disposed.
        emitter.tryOnError(e);
    }

    @Override
    public void dispose() {
        // Before onSubscribe there is no upstream, so dispose does nothing and isDisposed reports
        // false.
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        Disposable d = upstream;
        return d != null && d.isDisposed();
    }
}
