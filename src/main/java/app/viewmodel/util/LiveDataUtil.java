package app.viewmodel.util;

import androidx.lifecycle.LiveData;

import livedata.AlwaysTrueFunction;
import app.livedata2.LiveDataTransforms;

/**
 * LiveData 工具类
 */
public class LiveDataUtil {
    /**
     * Returns its argument unchanged, for places that need a mapping function.
     */
    public static Object identity(Object value) {
        return value;
    }
    public static <O> LiveData<O> keepAlive(LiveData<O> source){
        return LiveDataTransforms.mapSkipping(source,new AlwaysTrueFunction(0), true);
    }

    /** keepAlive under the names some callers use. */
    public static <O> LiveData<O> wrap(LiveData<O> source) {
        return keepAlive(source);
    }

    public static <O> LiveData<O> asLiveData(LiveData<O> source) {
        return keepAlive(source);
    }

    public static <O> LiveData<O> retainLiveData(LiveData<O> source) {
        return keepAlive(source);
    }

    /** Emits a value only when it differs from the last one emitted. */
    public static <O> LiveData<O> distinctUntilChanged(LiveData<O> source) {
        return androidx.lifecycle.Transformations.distinctUntilChanged(source);
    }
}
