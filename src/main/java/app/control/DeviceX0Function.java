/*
 * Casts the incoming Boolean and ignores it, then returns prepareMoveNow(point) on the
 * MotionController. Every call passes the same Point2 object, so changes made to that point after
 * construction are seen by later calls.
 */
package app.control;

import com.dorratec.device.MotionController;

import io.reactivex.functions.Function;

public final class DeviceX0Function implements Function {

    public final MotionController device;
    public final Point2 point;

    public DeviceX0Function(MotionController device, Point2 point) {
        this.device = device;
        this.point = point;
    }

    @Override
    public Object apply(Object p1) {
        Boolean flag = (Boolean) p1;
        return this.device.prepareMoveNow(this.point);
    }
}
