/*
 * Stores each received ModuleEvent in the Stabilizer's deviceInfo field, overwriting the previous
 * one, and other types throw ClassCastException.
 */
package app.control;

import com.dorratec.device.Stabilizer;

import event.ModuleEvent;
import io.reactivex.functions.Consumer;

public final class StabilizerPSetter implements Consumer {

    public final Stabilizer stabilizer;

    public StabilizerPSetter(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    public void accept(Object event) {

        stabilizer.deviceInfo = (ModuleEvent) event;

    }

}
