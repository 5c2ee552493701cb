/*
 * Maps any stop command to Boolean.TRUE, discarding it, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 停止事件映射器，忽略输入并返回布尔真。
 */
public final class StopEventTrueMapper implements Function {
    @Override
    public Object apply(Object stopCommand) {
        return Boolean.TRUE;
    }
}
