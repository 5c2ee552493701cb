/*
 * Casts its input to StatusReply and returns Boolean.TRUE for every such value, while other types
 * throw ClassCastException.
 */
package app.control;

import io.reactivex.functions.Function;

import reply.StatusReply;

public final class StatusCheckFunction implements Function {

    public StatusCheckFunction() {
    }

    @Override
    public Object apply(Object abs) {
        StatusReply status = (StatusReply) abs;
        return Boolean.TRUE;
    }
}
