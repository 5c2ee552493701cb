/*
 * A CompletableObserver that is also Disposable and returns another CompletableObserver from
 * delegateObserver.
 */
package rx.delegate;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public interface DelegatingCompletableObserver
        extends CompletableObserver, Disposable {

    CompletableObserver delegateObserver();
}
