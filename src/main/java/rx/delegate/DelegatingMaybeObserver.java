/*
 * A MaybeObserver that is also Disposable and returns a MaybeObserver of T or a supertype from
 * delegateObserver.
 */
package rx.delegate;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

public interface DelegatingMaybeObserver<T> extends MaybeObserver<T>, Disposable {

    MaybeObserver<? super T> delegateObserver();
}
