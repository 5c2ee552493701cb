/*
 * Maps any config packet to Boolean.TRUE, discarding its content, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 配置数据包映射器，返回布尔真。
 */
public final class AlwaysTrueConfigPacketMapper implements Function {
    @Override
    public Object apply(Object configPacket) {
        return Boolean.TRUE;
    }
}
