/*
 * Unboxes an Integer input and returns ModeController.requestMode for that value, and a null input
 * throws NullPointerException while unboxing.
 */
package app.control;

import io.reactivex.functions.Function;

public final class ControllerWFunction implements Function {

    public final ModeController controller;

    public ControllerWFunction(ModeController controller) {
        this.controller = controller;
    }

    public final Object apply(Object obj) {

        return this.controller.requestMode(((Integer) obj).intValue());

    }
}
