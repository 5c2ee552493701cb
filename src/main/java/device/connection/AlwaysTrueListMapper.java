/*
 * Maps any payload to Boolean.TRUE, discarding it, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 列表映射器，忽略输入并输出布尔真。
 */
public final class AlwaysTrueListMapper implements Function {
    @Override
    public Object apply(Object payload) {
        return Boolean.TRUE;
    }
}
