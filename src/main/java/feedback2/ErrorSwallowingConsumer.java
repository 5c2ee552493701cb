/*
 * Consumer whose accept discards its argument, so any value it receives, errors included, has no
 * effect.
 */
package feedback2;

import io.reactivex.functions.Consumer;

public final class ErrorSwallowingConsumer implements Consumer {
    public ErrorSwallowingConsumer() {
    }

    @Override
    public final void accept(Object error) {
        // The error is ignored.
    }

    public ErrorSwallowingConsumer(int i) {
    }
}
