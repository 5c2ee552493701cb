/*
 * Writes each received DoubleValue straight into the Stabilizer's firmwareVersion field, replacing
 * any earlier value, and null is stored as null.
 */
package app.control;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Consumer;

public final class StabilizerHSetter implements Consumer {

    public final Stabilizer stabilizer;

    public StabilizerHSetter(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    public void accept(Object obj) {

        stabilizer.firmwareVersion = (DoubleValue) obj;

    }

}
