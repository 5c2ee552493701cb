package com.dorratec.net;

/**
 * The default behaviour of {@link NetCallback}'s methods, callable from implementers.
 */
public final class NetCallbackDefaults {

    private NetCallbackDefaults() {
    }

    /**
     * An expected error code ends as an error with the body's message.
     */
    public static void onExpectedError(NetCallback<?> callback, Object result, int code) {
        String message = result instanceof BaseEntity ? ((BaseEntity) result).errmsg : "";
        callback.onError(new Throwable(code + ":" + message), code, message);
    }
}
