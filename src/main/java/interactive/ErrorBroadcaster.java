/*
 * Packages one error report (message, cause, code) as a Consumer, so a stream of listeners can
 * hand the same report to each listener through ListenerUtils.notifyError; the registry applies it
 * to its secondary listeners.
 */
package interactive;

import com.dorratec.zysocket.util.ListenerUtils;

import java.util.function.Consumer;

public final class ErrorBroadcaster implements Consumer<InteractiveListener> {
    public final String message;
    public final Throwable error;
    public final int code;

    public ErrorBroadcaster(String message, Throwable error, int code) {
        this.message = message;
        this.error = error;
        this.code = code;
    }

    @Override
    public void accept(InteractiveListener it) {
        ListenerUtils.notifyError(message, error, code, it);
    }
}
