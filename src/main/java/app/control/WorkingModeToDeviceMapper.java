/*
 * Ignores its input and returns the controller's startMovement result for each item; the item's
 * value itself is never read.
 */
package app.control;

import com.dorratec.device.MotionController;

import io.reactivex.functions.Function;

public final class WorkingModeToDeviceMapper implements Function {
    public final MotionController controller;

    public WorkingModeToDeviceMapper(MotionController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(Object item) {
        return this.controller.startMovement();
    }
}
