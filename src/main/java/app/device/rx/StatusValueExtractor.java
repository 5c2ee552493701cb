/*
 * Extracts the status from each StatusMessage and emits what getStatus returns in place of the
 * message.
 */
package app.device.rx;

import message.StatusMessage;

import io.reactivex.functions.Function;

public final class StatusValueExtractor implements Function {
    public StatusValueExtractor() {
    }

    public StatusValueExtractor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((StatusMessage) obj).getStatus();
    }
}
