/*
 * Turns each Long tick into the MotionController's currentIndex(), and the tick itself is only
 * cast and never read.
 */
package app.control;

import com.dorratec.device.MotionController;

import io.reactivex.functions.Function;

public final class DeviceMFunction implements Function {

    public final MotionController device;

    public DeviceMFunction(MotionController motionController) {
        this.device = motionController;
    }

    public final Object apply(Object obj) {
        Long tick = (Long) obj;
        return this.device.currentIndex();
    }

}
