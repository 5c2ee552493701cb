/*
 * Maps an emitted Modules value to stabilizer.getSerialNumber(); the modules are never read, so
 * the serial-number call follows whatever produced them, regardless of content.
 */
package device.connection;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.entities.Modules;

import io.reactivex.functions.Function;

public final class StabilizerQueryFunction2 implements Function<Modules, Object> {
    public final Stabilizer stabilizer;

    public StabilizerQueryFunction2(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Modules modules) {
        return this.stabilizer.getSerialNumber();
    }
}
