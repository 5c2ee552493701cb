/*
 * Casts its input to TypeReply and maps every such value, null included, to Boolean.TRUE.
 */
package app.control;

import io.reactivex.functions.Function;

import reply.TypeReply;

public final class TypeCheckFunction implements Function {

    public TypeCheckFunction() {
    }

    public Object apply(Object obj) {
        TypeReply type = (TypeReply) obj;
        return Boolean.TRUE;
    }
}
