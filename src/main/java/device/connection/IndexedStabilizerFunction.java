/*
 * Maps a Stabilizer to stabilizer.queryByIndex(index), with the index fixed when the function is
 * built, so one instance always queries the same index.
 */
package device.connection;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class IndexedStabilizerFunction implements Function<Stabilizer, Object> {
    public final int index;

    public IndexedStabilizerFunction(int index) {
        this.index = index;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Stabilizer stabilizer) {
        return stabilizer.queryByIndex(this.index);
    }
}
