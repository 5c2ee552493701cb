/*
 * Maps any input to the Integer 1, ignoring the value received.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 常量一映射器，忽略输入并返回数值1。
 */
public final class ConstantOneMapper implements Function {
    @Override
    public Object apply(Object input) {
        return 1;
    }
}
