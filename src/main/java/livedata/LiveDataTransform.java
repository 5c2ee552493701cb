/*
 * Static mapping through LiveDataTransforms.map, without the skip-null option that LiveDataMaps
 * offers; it must be called on the main thread.
 */
package livedata;

import androidx.annotation.MainThread;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.livedata2.LiveDataTransforms;

/** Mapped LiveData, made by {@link LiveDataTransforms}. */
public final class LiveDataTransform {
    private LiveDataTransform() {
    }

    @MainThread
    public static <X, Y> LiveData<Y> map(LiveData<X> source, Function<X, Y> func) {
        return LiveDataTransforms.map(source, func);
    }
}
