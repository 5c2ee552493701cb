package util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.function.Supplier;

/** Checks and LiveData helpers of the view models. */
public final class ViewModelUtil {
    private ViewModelUtil() {
    }

    /** The value itself; throws with the message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * LiveData that holds {@code initialValue} (when not null) and is computed again by the
     * supplier whenever any of the sources changes.
     */
    @SafeVarargs
    public static <T> LiveData<T> combine(T initialValue, Supplier<T> supplier, LiveData<?>... sources) {
        MediatorLiveData<T> result = new MediatorLiveData<>();
        if (initialValue != null) {
            result.setValue(initialValue);
        }
        for (LiveData<?> source : sources) {
            result.addSource(source, value -> result.setValue(supplier.get()));
        }
        return result;
    }
}
