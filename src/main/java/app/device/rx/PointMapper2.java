package app.device.rx;

import io.reactivex.functions.Function;

/**
 * Ignores its input and emits the point returned by getPoint on the held MathUtils.Callback2,
 * which is evaluated separately for each item.
 */
public final class PointMapper2 implements Function {
    public final MathUtils.Callback2 callback;

    public PointMapper2(MathUtils.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        return this.callback.getPoint();
    }
}
