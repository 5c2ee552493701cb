/*
 * Ignores the Disposable it receives, neither keeping nor disposing it, and calls resetState on
 * the stored MoveController each time a subscription hook fires.
 */
package device.connection;

import com.dorratec.device.MoveController;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 设备订阅消费者
 * 当接收到 Disposable 时，重置设备状态
 */
public final class DeviceDisposableConsumer implements Consumer<Disposable> {

    public final MoveController controller;

    public DeviceDisposableConsumer(MoveController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        controller.resetState();
    }
}
