/*
 * Maps any ready message to Boolean.TRUE, discarding it, for use in an RxJava chain.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 就绪事件映射器，忽略输入并返回布尔真。
 */
public final class ReadyEventTrueMapper implements Function {
    @Override
    public Object apply(Object modelMsg) {
        return Boolean.TRUE;
    }
}
