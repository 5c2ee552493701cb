/*
 * Ignores each upstream item and returns the controller's resumeWithCurrentMode result in its
 * place.
 */
package app.control;

import com.dorratec.device.MotionController;

import io.reactivex.functions.Function;

public final class BooleanToDeviceMapper implements Function {
    public final MotionController controller;

    public BooleanToDeviceMapper(MotionController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(Object item) {
        return this.controller.resumeWithCurrentMode();
    }
}
