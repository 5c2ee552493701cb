/*
 * Ignores the incoming value and returns whatever the callback's getResult gives when the item
 * arrives, so the emitted result comes from the callback, not from upstream.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 回调结果函数，收到布尔值后返回回调的结果。
 */
public final class ResultBooleanFunction implements Function {
    public final StabilizerController.StabilizerCallback stabilizerCallback;

    public ResultBooleanFunction(StabilizerController.StabilizerCallback stabilizerCallback) {
        this.stabilizerCallback = stabilizerCallback;
    }

    @Override
    public Object apply(Object value) {
        return this.stabilizerCallback.getResult();
    }
}
