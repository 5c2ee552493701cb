/*
 * Maps any parsed value to Boolean.TRUE, discarding it, for use in an RxJava chain.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 解析数据包映射器，返回布尔真。
 */
public final class AlwaysTrueParsedPacketMapper implements Function {
    @Override
    public Object apply(Object parsed) {
        return Boolean.TRUE;
    }
}
