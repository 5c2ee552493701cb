/*
 * Pulls the result out of each ResultMessage and emits what getResult returns instead of the
 * message.
 */
package app.device.rx;

import message.ResultMessage;

import io.reactivex.functions.Function;

public final class ValueExtractor2 implements Function {
    public ValueExtractor2() {
    }

    public ValueExtractor2(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ResultMessage) obj).getResult();
    }
}
