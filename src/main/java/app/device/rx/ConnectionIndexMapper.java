/*
 * Maps each RxBleConnection to its requestMtu call, passing the int given at construction as the
 * requested MTU and yielding the library's result for that request.
 */
package app.device.rx;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

public final class ConnectionIndexMapper implements Function {
    public final int index;

    public ConnectionIndexMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object connection) {
        return ((RxBleConnection) connection).requestMtu(this.index);
    }
}
