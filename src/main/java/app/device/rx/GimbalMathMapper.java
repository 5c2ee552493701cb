/*
 * Converts each DeviceData packet with GimbalMath.fromPacket and emits that result downstream, one
 * call per item.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class GimbalMathMapper implements Function {

    public GimbalMathMapper() {
    }

    @Override
    public Object apply(Object packet) throws Exception {
        return GimbalMath.fromPacket((DeviceData) packet);
    }

    public GimbalMathMapper(int i) {
    }
}
