/*
 * Rx consumer that ignores the value it receives and calls unlockAndClearState() on the stored
 * MotionController every time accept runs.
 */
package app.control;

import com.dorratec.device.MotionController;

import io.reactivex.functions.Consumer;

public final class DeviceDisposeConsumer implements Consumer {
    public final MotionController controller;

    public DeviceDisposeConsumer(MotionController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void accept(Object disposable) {
        this.controller.unlockAndClearState();
    }
}
