/*
 * An Observer that is also Disposable and returns an Observer of T or a supertype from
 * delegateObserver.
 */
package rx.delegate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface DelegatingObserver<T> extends Observer<T>, Disposable {

    Observer<? super T> delegateObserver();
}
