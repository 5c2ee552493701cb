/*
 * Maps each Boolean, whatever its value, to the result of getModeChain on the stored
 * MoveController; the input only triggers the mode-chain query.
 */
package device.connection;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

/**
 * 获取设备模式链
 * 当接收到 Boolean 时，获取当前设备模式链
 */
public final class DeviceStateMapper implements Function<Boolean, Object> {

    public final MoveController controller;

    public DeviceStateMapper(MoveController controller) {
        this.controller = controller;
    }

    @Override
    public Object apply(Boolean accepted) throws Exception {
        return controller.getModeChain();
    }
}
