/*
 * Accepts an Integer that is only cast and never read, and returns the result of runQueue0Now() on
 * the MotionController captured at construction.
 */
package app.control;

import com.dorratec.device.MotionController;

import io.reactivex.functions.Function;

public final class DeviceEFunction implements Function {

    public final MotionController device;

    public DeviceEFunction(MotionController motionController) {
        this.device = motionController;
    }

    public final Object apply(Object obj){
        Integer value = (Integer) obj;
        return this.device.runQueue0Now();
    }

}
