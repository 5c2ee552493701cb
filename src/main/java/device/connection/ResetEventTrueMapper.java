/*
 * Maps any reset command to Boolean.TRUE, discarding it, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 重置事件布尔映射器，忽略输入并输出布尔真。
 */
public final class ResetEventTrueMapper implements Function {
    @Override
    public Object apply(Object command) {
        return Boolean.TRUE;
    }
}
