/*
 * Casts its input to Boolean, discards the value, and returns whatever runStep0() gives on the
 * MotionController passed at construction.
 */
package app.control;

import com.dorratec.device.MotionController;

import io.reactivex.functions.Function;

public final class DeviceDFunction implements Function {

    public final MotionController device;

    public DeviceDFunction(MotionController device) {
        this.device = device;
    }

    @Override
    public Object apply(Object p1) {
        Boolean flag = (Boolean) p1;
        return this.device.runStep0();
    }
}
