/*
 * A Consumer that ignores the item it receives and calls onConnected on the held controller, once
 * for each item delivered.
 */
package app.device.rx;

import io.reactivex.functions.Consumer;

public final class ModelConsumer2 implements Consumer {
    public final StabilizerConnectionController connectionController;

    public ModelConsumer2(StabilizerConnectionController connectionController) {
        this.connectionController = connectionController;
    }

    @Override
    public final void accept(Object obj) {
        this.connectionController.onConnected();
    }
}
