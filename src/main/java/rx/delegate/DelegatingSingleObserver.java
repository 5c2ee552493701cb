/*
 * A SingleObserver that is also Disposable and returns a SingleObserver of T or a supertype from
 * delegateObserver.
 */
package rx.delegate;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public interface DelegatingSingleObserver<T> extends SingleObserver<T>, Disposable {

    SingleObserver<? super T> delegateObserver();
}
