/*
 * A Consumer that ignores the item it receives and calls reset on the held MoveController, so each
 * emission triggers exactly one reset.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Consumer;

public final class DisposableConsumer2 implements Consumer {
    public final MoveController moveController;

    public DisposableConsumer2(MoveController moveController) {
        this.moveController = moveController;
    }

    @Override
    public final void accept(Object item) {
        this.moveController.reset();
    }
}
