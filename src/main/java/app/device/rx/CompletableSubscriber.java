/*
 * A CompletableSource that completes at once: each subscribe call invokes onComplete synchronously
 * on the observer and never signals an error.
 */
package app.device.rx;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class CompletableSubscriber implements CompletableSource {
    public CompletableSubscriber() {
    }

    public CompletableSubscriber(int i) {
    }

    @Override
    public final void subscribe(CompletableObserver completableObserver) {
        completableObserver.onComplete();
    }
}
