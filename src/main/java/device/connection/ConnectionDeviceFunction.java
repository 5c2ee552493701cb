/*
 * Ignores the incoming value and returns the result of queryState on the stored MoveController,
 * calling it once for each upstream item.
 */
package device.connection;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

/**
 * 设备函数，收到布尔值后向目标设备查询状态。
 */
public final class ConnectionDeviceFunction implements Function {
    public final MoveController device;

    public ConnectionDeviceFunction(MoveController device) {
        this.device = device;
    }

    @Override
    public Object apply(Object connection) {
        return this.device.queryState();
    }
}
