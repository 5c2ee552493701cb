/*
 * Maps any scan command to Boolean.TRUE, discarding it, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 扫描事件的布尔映射器，忽略输入并返回布尔真。
 */
public final class ScanEventTrueMapper implements Function {
    @Override
    public Object apply(Object scanCommand) {
        return Boolean.TRUE;
    }
}
