package livedata;

import androidx.annotation.MainThread;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.livedata2.LiveDataTransforms;

/** Mapped LiveData, made by {@link LiveDataTransforms}. */
public final class LiveDataMaps {
    private LiveDataMaps() {
    }

    /** The source's values mapped by func; with skipNullInitialValue a null first value is not passed on. */
    @MainThread
    public static <X, Y> LiveData<Y> map(LiveData<X> source, Function<X, Y> func, boolean skipNullInitialValue) {
        return LiveDataTransforms.mapSkipping(source, func, skipNullInitialValue);
    }
}
