/*
 * Casts its input to ParamReply and returns that same object, so any other type throws
 * ClassCastException.
 */
package app.control;

import io.reactivex.functions.Function;

import reply.ParamReply;

public final class CastToY0Function implements Function {

    public CastToY0Function() {
    }

    public final Object apply(Object obj) {

        return ((ParamReply)obj);

    }
}
