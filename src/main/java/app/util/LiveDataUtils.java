package app.util;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.MutableLiveData;

/**
 * Gives LiveData a value from any thread: set at once on the main thread, posted from others.
 */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static <T> void setValue(MutableLiveData<T> liveData, T value) {
        if (onMainThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    public static <T> void postValue(MutableLiveData<T> liveData, T value) {
        liveData.postValue(value);
    }

    /**
     * Sets the value only when it differs from the current one, so observers hear changes only.
     * Returns whether it changed.
     */
    public static <T> boolean updateValue(MutableLiveData<T> liveData, T value) {
        if (!onMainThread()) {
            boolean changed = !ObjectsCompat.equals(liveData.getValue(), value);
            new Handler(Looper.getMainLooper()).post(() -> updateValue(liveData, value));
            return changed;
        }
        if (!ObjectsCompat.equals(liveData.getValue(), value)) {
            setValue(liveData, value);
            return true;
        }
        return false;
    }
}
