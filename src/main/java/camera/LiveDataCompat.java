/*
 * Holds pass-through identity helpers and retainLiveData, which wraps a LiveData by passing it to
 * LiveDataMaps.map with a new ValueMapper and the flag true.
 */
package camera;

import androidx.lifecycle.LiveData;

import livedata.LiveDataMaps;
import livedata.ValueMapper;

public class LiveDataCompat {

    public static Object identity(Object a) {
        return a;
    }

    public static <In> LiveData<In> retainLiveData(LiveData<In> liveDataInput) {

        LiveData<In> mediatorLiveData = LiveDataMaps.map(liveDataInput, new ValueMapper(), true);

        return mediatorLiveData;
    }

    public static Object identityAlt(Object a) {
        return a;
    }

}
