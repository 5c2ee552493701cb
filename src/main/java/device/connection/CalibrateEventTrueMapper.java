/*
 * Maps any calibration command to Boolean.TRUE, discarding it, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 校准事件的真值映射器，忽略输入并输出布尔真。
 */
public final class CalibrateEventTrueMapper implements Function {
    @Override
    public Object apply(Object command) {
        return Boolean.TRUE;
    }
}
