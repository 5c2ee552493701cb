/*
 * Casts its input to ModeReply and maps every such value, null included, to Boolean.TRUE.
 */
package app.control;

import io.reactivex.functions.Function;

import reply.ModeReply;

public final class ModeCheckFunction implements Function {

    public ModeCheckFunction() {
    }

    @Override
    public Object apply(Object obj) {
        ModeReply mode = (ModeReply) obj;
        return Boolean.TRUE;
    }
}
