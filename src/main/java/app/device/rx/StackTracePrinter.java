/*
 * Rx error consumer that prints each Throwable's stack trace to standard error and does not
 * rethrow it.
 */
package app.device.rx;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter implements Consumer<Throwable> {
    public StackTracePrinter() {}

    public StackTracePrinter(int i) {}

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
