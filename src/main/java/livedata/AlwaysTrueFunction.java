package livedata;

import androidx.arch.core.util.Function;

/**
 * The mapping that keeps a LiveData observed: each value passes through unchanged, so observers
 * still see false and null (keepAlive's observers dismiss their dialog on those).
 */
public final class AlwaysTrueFunction implements Function {
    public AlwaysTrueFunction() {
    }

    /** The argument is not used. */
    public AlwaysTrueFunction(int unused) {
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
