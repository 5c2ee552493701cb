/*
 * Replaces each item with the result of observeState2 on the held MoveController, which is called
 * anew for every item rather than once.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

public final class MoveStateMapper implements Function {
    public final MoveController moveController;

    public MoveStateMapper(MoveController moveController) {
        this.moveController = moveController;
    }

    @Override
    public final Object apply(Object item) {
        return this.moveController.observeState2();
    }
}
