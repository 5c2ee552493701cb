/*
 * Calls onDeviceReady on the handler for every value received, ignoring the value;
 * scheduleConnectionCheck uses it as its success consumer.
 */
package device.connection;

import io.reactivex.functions.Consumer;

/**
 * 型号就绪消费者，当设备型号可用时调用处理器回调。
 */
public final class ModelReadyConsumer implements Consumer {
    public final StabilizerConnectionHandler connectionHandler;

    public ModelReadyConsumer(StabilizerConnectionHandler connectionHandler) {
        this.connectionHandler = connectionHandler;
    }

    @Override
    public void accept(Object modelMsg) {
        this.connectionHandler.onDeviceReady();
    }
}
