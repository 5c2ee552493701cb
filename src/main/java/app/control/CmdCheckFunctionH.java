/*
 * Casts each item to Cmd and maps it to Boolean.TRUE, and non-Cmd inputs throw ClassCastException.
 */
package app.control;

import io.reactivex.functions.Function;

public final class CmdCheckFunctionH implements Function {

    public CmdCheckFunctionH() {
    }

    @Override
    public Object apply(Object cmd) {
        Cmd command = (Cmd) cmd;
        return Boolean.TRUE;
    }
}
