/*
 * Casts the Boolean it receives but does not use its value, and returns the result of next() on
 * the ModeController.Session it was built with.
 */
package app.control;

import io.reactivex.functions.Function;

public final class ControllerHFunction implements Function {

    public final ModeController.Session controller;

    public ControllerHFunction(ModeController.Session session) {
        this.controller = session;
    }

    public final Object apply(Object obj) {
        Boolean flag = (Boolean) obj;
        return this.controller.next();

    }
}
