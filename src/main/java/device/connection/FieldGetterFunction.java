/*
 * Ignores the incoming buffer and returns the controller's response field as it stands when each
 * item arrives.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 成员字段获取函数，将连接控制器的内部字段返回。
 */
public final class FieldGetterFunction implements Function {
    public final BleCharacteristicOps deviceController;

    public FieldGetterFunction(BleCharacteristicOps deviceController) {
        this.deviceController = deviceController;
    }

    @Override
    public Object apply(Object buffer) {
        return this.deviceController.response;
    }
}
