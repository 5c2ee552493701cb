/*
 * Rx operator, applied through lift, that turns a TimeoutException from upstream into a normal
 * result: the stored fallback value is emitted and the stream completes, while other errors and
 * all items pass through unchanged.
 */
package app.async;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeoutException;

public final class FallbackOperator<T> implements ObservableOperator<T, T> {
    public T value;

    public FallbackOperator(T value) {
        this.value = value;
    }

    @Override
    public Observer<? super T> apply(Observer<? super T> observer) throws Exception {
        return new TimeoutFallbackObserver<>(observer, value);
    }

    public static final class TimeoutFallbackObserver<T> implements Observer<T> {
        public Observer<T> downstream;
        public T value;
        /**
         * Set only by onComplete, after which further items, errors and completions are dropped.
         */
        public boolean complete;

        public TimeoutFallbackObserver(Observer<T> downstream, T value) {
            this.downstream = downstream;
            this.value = value;
        }

        @Override
        public void onComplete() {
            if (complete) return;
            complete = true;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            if (complete) return;

            // For example, with a fallback of false, a timeout gives the subscriber one false item
            // followed by completion instead of an error.
            if (e instanceof TimeoutException) {
                downstream.onNext(value);
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onNext(T t) {
            if (complete) return;
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is handed on as is, so disposing downstream cancels upstream
            // directly.
            downstream.onSubscribe(d);
        }
    }
}
