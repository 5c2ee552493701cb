/*
 * Error handler for the countdown subscription; it casts each received error to Throwable and logs
 * it through CountDownViewModel.logError.
 */
package countdown;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public ErrorConsumer() {
    }

    public ErrorConsumer(int unused) {
    }

    @Override
    public final void accept(Object error) {
        CountDownViewModel.logError((Throwable) error);
    }
}
