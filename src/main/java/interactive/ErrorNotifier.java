/*
 * Carries one error report as a Consumer that forwards the stored message, cause and code to each
 * listener it is applied to via ListenerUtils.notifyError; the registry applies it to its primary
 * listeners.
 */
package interactive;

import com.dorratec.zysocket.util.ListenerUtils;

import java.util.function.Consumer;

public final class ErrorNotifier implements Consumer<InteractiveListener> {
    public final String message;
    public final Throwable error;
    public final int code;

    public ErrorNotifier(String message, Throwable error, int code) {
        this.message = message;
        this.error = error;
        this.code = code;
    }

    @Override
    public void accept(InteractiveListener it) {
        ListenerUtils.notifyError(message, error, code, it);
    }
}
