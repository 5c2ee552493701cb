/*
 * Rx mapping function that ignores its input and returns the stored session's connectionStatus(),
 * asking the session again on every apply call.
 */
package app.control;

import io.reactivex.functions.Function;

public final class ConnectionStatusFunction implements Function {
    public final ConnectionManager.Session session;

    public ConnectionStatusFunction(ConnectionManager.Session session) {
        super();
        this.session = session;
    }

    @Override
    public final Object apply(Object value) {
        return session.connectionStatus();
    }
}
