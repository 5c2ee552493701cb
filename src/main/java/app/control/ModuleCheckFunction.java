/*
 * Casts its input to ModuleReply and returns Boolean.TRUE for every such value, while other types
 * throw ClassCastException.
 */
package app.control;

import io.reactivex.functions.Function;

import reply.ModuleReply;

public final class ModuleCheckFunction implements Function {

    public ModuleCheckFunction() {
    }

    @Override
    public Object apply(Object obj) {
        ModuleReply module = (ModuleReply) obj;
        return Boolean.TRUE;
    }
}
