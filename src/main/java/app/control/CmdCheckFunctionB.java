/*
 * Casts each item to Cmd and maps it to Boolean.TRUE, and non-Cmd inputs throw ClassCastException.
 */
package app.control;

import io.reactivex.functions.Function;

public final class CmdCheckFunctionB implements Function {

    public CmdCheckFunctionB() {
    }

    @Override
    public final Object apply(Object item) {
        Cmd command = (Cmd) item;
        return Boolean.TRUE;
    }
}
