/*
 * Maps any connection event to Boolean.TRUE, discarding it, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 连接事件中的“True”映射器，忽略输入并返回布尔真。
 */
public final class ConnectionEventTrueMapper implements Function {
    @Override
    public Object apply(Object event) {
        return Boolean.TRUE;
    }
}
