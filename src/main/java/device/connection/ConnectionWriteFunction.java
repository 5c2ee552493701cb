/*
 * For each emitted RxBleConnection, writes the stored bytes to the characteristic with the stored
 * UUID through BleCharacteristicOps.writeCharacteristic and returns that call's result.
 */
package device.connection;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

import java.util.UUID;

/**
 * 连接写入处理器，向指定特征写入数据。
 */
public final class ConnectionWriteFunction implements Function {
    public final BleCharacteristicOps deviceController;
    public final UUID targetUuid;
    public final byte[] commandBuffer;

    public ConnectionWriteFunction(BleCharacteristicOps deviceController, UUID targetUuid, byte[] commandBuffer) {
        this.deviceController = deviceController;
        this.targetUuid = targetUuid;
        this.commandBuffer = commandBuffer;
    }

    @Override
    public Object apply(Object rxBleConnection) {
        // Input that is not an RxBleConnection fails the cast with ClassCastException.
        return this.deviceController.writeCharacteristic((RxBleConnection) rxBleConnection, this.targetUuid, this.commandBuffer);
    }
}
