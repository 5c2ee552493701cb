/*
 * Maps any status packet to Boolean.TRUE, discarding its content, as an RxJava map step.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 状态数据包设置消息映射器，返回布尔真。
 */
public final class AlwaysTrueStatusPacketMapper implements Function {
    @Override
    public Object apply(Object statusPacket) {
        return Boolean.TRUE;
    }
}
