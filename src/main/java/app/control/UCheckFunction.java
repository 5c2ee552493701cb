/*
 * Casts its input to PermissionReply and returns Boolean.TRUE for every such value, while other
 * types throw ClassCastException.
 */
package app.control;

import io.reactivex.functions.Function;

import reply.PermissionReply;

public final class UCheckFunction implements Function {

    public UCheckFunction() {
    }

    public Object apply(Object obj) {
        PermissionReply permission = (PermissionReply) obj;
        return Boolean.TRUE;
    }
}
