/*
 * Works with Observable.lift to turn a TimeoutException into a normal ending, in which the
 * downstream observer gets fallbackValue and then completion. Other errors, values and the
 * subscription pass through unchanged. After completion, further signals are dropped.
 */
package app.io.rx;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeoutException;

public final class TimeoutFallbackOperator<T> implements ObservableOperator<T, T> {

    public T fallbackValue;

    public TimeoutFallbackOperator(T value) {
        this.fallbackValue = value;
    }

    @Override
    public Observer<? super T> apply(Observer<? super T> observer) throws Exception {
        return new FallbackObserver<>(observer, fallbackValue);
    }

    public static final class FallbackObserver<T> implements Observer<T> {

        public Observer<T> downstream;

        public T fallbackValue;

        /**
         * Set by onComplete; onNext, onError and onComplete check it and return once it is set.
         */
        public boolean done;

        public FallbackObserver(Observer<T> o, T fallbackValue) {
            this.downstream = o;
            this.fallbackValue = fallbackValue;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                return;
            }
            // For example, with a fallback of false, a timeout reaching here delivers false and
            // then onComplete, while an IOException is passed on as an error.
            if (e instanceof TimeoutException) {
                downstream.onNext(fallbackValue);
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }


    }
}
