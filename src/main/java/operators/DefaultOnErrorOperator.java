package operators;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Turns an error into one default item and completion, so a failed device read gives a fallback
 * value instead of an error.
 */
public final class DefaultOnErrorOperator<T> implements ObservableOperator<T, T> {
    public final T defaultValue;

    public DefaultOnErrorOperator(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Observer<? super T> apply(Observer<? super T> downstream) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                downstream.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onNext(defaultValue);
                downstream.onComplete();
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        };
    }
}
