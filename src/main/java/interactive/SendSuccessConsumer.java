/*
 * Consumer that calls onSendSuccess on each listener it is applied to; the int constructor
 * argument is ignored.
 */
package interactive;

import java.util.function.Consumer;

public final class SendSuccessConsumer implements Consumer<InteractiveListener> {
    public SendSuccessConsumer() {
    }

    public SendSuccessConsumer(int i) {
    }

    @Override
    public void accept(InteractiveListener it) {
        it.onSendSuccess();
    }
}
