/*
 * Maps each Integer item to the ticker that the stored PointController builds for that value,
 * making one call per item.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class IntegerSourceMapper implements Function {

    public final PointController source;

    public IntegerSourceMapper(PointController source) {
        this.source = source;
    }

    @Override
    public Object apply(Object timeout) throws Exception {
        return source.ticker(((Integer) timeout).intValue());
    }
}
