/*
 * Static LiveData helpers: retainLiveData passes the source through LiveDataTransforms.mapSkipping
 * with an identity function and a true flag, while wrapValue and unwrapValue return their argument
 * unchanged.
 */
package camera2;

import androidx.lifecycle.LiveData;

import app.livedata2.IdentityFunction;
import app.livedata2.LiveDataTransforms;

public class LiveDataUtil {

    public static <O> LiveData<O> retainLiveData(LiveData<O> source) {
        return LiveDataTransforms.mapSkipping(source, new IdentityFunction(), true);
    }

    public static Object wrapValue(Object value) {
        return value;
    }

    public static Object unwrapValue(Object value) {
        return value;
    }
}
