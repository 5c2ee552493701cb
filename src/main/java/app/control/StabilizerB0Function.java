/*
 * Casts the incoming Modules value and ignores it, then returns the result of fetchFirmwareName()
 * on the Stabilizer given at construction.
 */
package app.control;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.entities.Modules;

import io.reactivex.functions.Function;

public final class StabilizerB0Function implements Function {

    public final Stabilizer stabilizer;

    public StabilizerB0Function(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    public final Object apply(Object obj) {
        Modules modules = (Modules) obj;
        return this.stabilizer.fetchFirmwareName();
    }

}
