/*
 * Maps each Boolean, whatever its value, to the result of getCurrentPosition on the stored
 * MoveController; the input only triggers the position read.
 */
package device.connection;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

/**
 * 获取设备当前位置状态
 * 当接收到 Boolean 时，获取当前设备位置
 */
public final class DeviceProbeMapper implements Function<Boolean, Object> {

    public final MoveController controller;

    public DeviceProbeMapper(MoveController controller) {
        this.controller = controller;
    }

    @Override
    public Object apply(Boolean connected) throws Exception {
        return controller.getCurrentPosition();
    }
}
