/*
 * Ignores each upstream item and returns the controller's currentPose result in its place.
 */
package app.control;

import com.dorratec.device.MotionController;

import io.reactivex.functions.Function;

public final class BooleanToDeviceLockMapper implements Function {
    public final MotionController controller;

    public BooleanToDeviceLockMapper(MotionController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(Object obj) {
        return this.controller.currentPose();
    }
}
