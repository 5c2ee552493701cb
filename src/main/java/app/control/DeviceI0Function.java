/*
 * Casts its input to Boolean, discards the value, and returns whatever runStep1Now() gives on the
 * MotionController passed at construction.
 */
package app.control;

import com.dorratec.device.MotionController;

import io.reactivex.functions.Function;

public final class DeviceI0Function implements Function {

    public final MotionController device;

    public DeviceI0Function(MotionController device) {
        this.device = device;
    }

    public final Object apply(Object obj){
        Boolean flag = (Boolean) obj;
        return this.device.runStep1Now();
    }

}
