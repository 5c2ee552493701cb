/*
 * Consumer that runs ListenerActions.onIdleStart, an empty hook, on each listener; the int
 * constructor argument is ignored.
 */
package interactive;

import java.util.function.Consumer;

public final class NoopConsumer implements Consumer<InteractiveListener> {
    public NoopConsumer() {
    }

    public NoopConsumer(int i) {
    }

    @Override
    public void accept(InteractiveListener it) {
        ListenerActions.onIdleStart(it);
    }
}
