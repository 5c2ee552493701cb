/*
 * Rx consumer that accepts Integer values and does nothing, for subscriptions whose values need no
 * handling.
 */
package app.device.rx;

import io.reactivex.functions.Consumer;

public final class IntegerNoOpConsumer implements Consumer<Integer> {
    public IntegerNoOpConsumer() {}

    public IntegerNoOpConsumer(int i) {}

    @Override
    public void accept(Integer size) {
        // Values are ignored.
    }
}
