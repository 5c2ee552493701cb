/*
 * Maps any input to Boolean.TRUE, ignoring the value, for use in an RxJava chain.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 整数映射器，忽略输入并返回布尔真。
 */
public final class AlwaysTrueIntegerMapper implements Function {
    @Override
    public Object apply(Object input) {
        return Boolean.TRUE;
    }
}
