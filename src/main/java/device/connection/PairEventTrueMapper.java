/*
 * Maps any pairing event to Boolean.TRUE, discarding it, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 配对事件布尔映射器，返回布尔真。
 */
public final class PairEventTrueMapper implements Function {
    @Override
    public Object apply(Object pairEvent) {
        return Boolean.TRUE;
    }
}
