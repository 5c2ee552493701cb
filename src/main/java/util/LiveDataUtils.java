package util;

import androidx.lifecycle.MutableLiveData;

/** Gives LiveData a value from any thread; see {@link app.util.LiveDataUtils}. */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    public static <T> void setValue(MutableLiveData<T> liveData, T value) {
        app.util.LiveDataUtils.setValue(liveData, value);
    }
}
