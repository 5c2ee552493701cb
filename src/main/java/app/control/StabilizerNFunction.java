/*
 * Casts the incoming String and then discards it, returning fetchDeviceName() from the Stabilizer
 * captured at construction.
 */
package app.control;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerNFunction implements Function {

    public final Stabilizer stabilizer;

    public StabilizerNFunction(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    public final Object apply(Object obj) {
        String text = (String) obj;
        return this.stabilizer.fetchDeviceName();
    }

}
