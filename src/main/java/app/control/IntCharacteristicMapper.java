/*
 * Casts each input to an RxBleConnection and returns its requestMtu call for the size stored in
 * aVoid.
 */
package app.control;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

public final class IntCharacteristicMapper implements Function {
    public final int aVoid;

    public IntCharacteristicMapper(int i) {
        this.aVoid = i;
    }

    @Override
    public final Object apply(Object connection) {
        return ((RxBleConnection) connection).requestMtu(this.aVoid);
    }
}
