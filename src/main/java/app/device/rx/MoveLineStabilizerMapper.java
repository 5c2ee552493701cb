/*
 * Passes each MoveLine item to Stabilizer.mapMoveLine and emits the value that static method
 * returns, one call per item.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.core.entities.MoveLine;

import io.reactivex.functions.Function;

public final class MoveLineStabilizerMapper implements Function {

    public MoveLineStabilizerMapper() {
    }

    @Override
    public Object apply(Object line) throws Exception {
        return Stabilizer.mapMoveLine((MoveLine) line);
    }

    public MoveLineStabilizerMapper(int i) {
    }
}
