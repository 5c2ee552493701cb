package livedata;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

/**
 * Sets LiveData values from any thread: on the main thread the value is set at once, elsewhere it
 * is posted to the main thread.
 */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    public static <T> void setValue(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    public static <T> void postValue(MutableLiveData<T> liveData, T value) {
        liveData.postValue(value);
    }

    /**
     * Sets the value only when it differs from the current one (compared with equals), so that
     * observers see no repeated value.
     *
     * @return whether the value changed
     */
    public static <T> boolean setIfChanged(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            boolean changed = !Objects.equals(liveData.getValue(), value);
            new Handler(Looper.getMainLooper()).post(() -> setIfChanged(liveData, value));
            return changed;
        }
        if (Objects.equals(liveData.getValue(), value)) {
            return false;
        }
        setValue(liveData, value);
        return true;
    }

    /** Sets the value even when it equals the current one, so observers are notified again. */
    public static <T> void forceSet(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }

    public static <T> void set(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }

    public static <T> void setValueSafely(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }

    public static <T> void updateLiveData(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }

    public static <T> void updateLiveMode(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }

    public static <T> void updateLiveEvent(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }
}
