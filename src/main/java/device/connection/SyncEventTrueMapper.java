/*
 * Maps any sync command to Boolean.TRUE, discarding it, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 同步事件映射器，忽略输入并输出布尔真。
 */
public final class SyncEventTrueMapper implements Function {
    @Override
    public Object apply(Object command) {
        return Boolean.TRUE;
    }
}
