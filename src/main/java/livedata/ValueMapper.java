package livedata;

import androidx.arch.core.util.Function;

/** Passes each value through unchanged, for a LiveData that mirrors its source. */
public final class ValueMapper implements Function {
    @Override
    public Object apply(Object value) {
        return value;
    }
}
