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
    public static Object identity(Object obj) {
        return obj;
    }
    public static <O> LiveData<O> keepAlive(LiveData<O> source){
        return LiveDataTransforms.mapSkipping(source,new AlwaysTrueFunction(0), true);
    }
}
