/*
 * Extracts the values from each IntArrayMessage and emits what getValues returns in place of the
 * message.
 */
package app.device.rx;

import app.device.message.IntArrayMessage;

import io.reactivex.functions.Function;

public final class ValuesExtractor implements Function {
    public ValuesExtractor() {
    }

    public ValuesExtractor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((IntArrayMessage) obj).getValues();
    }
}
