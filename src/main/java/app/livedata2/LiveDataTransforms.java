/*
 * Versions of map and switchMap whose results are SkipNextMediatorLiveData, so every result value
 * goes through its setValue and honours skipNextValue and one-time delivery. In the Skipping
 * variants, when skipNullInitialValue is true and the source already holds a non-null value, the
 * first callback from the outer source is dropped. That callback is the one that replays the
 * current value on activation. Inner switchMap sources are always added without skipping.
 */
package app.livedata2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class LiveDataTransforms {

    @MainThread
    @NonNull
    public static <X, Y> SkipNextMediatorLiveData<Y> map(@NonNull LiveData<X> source, @NonNull final Function<X, Y> func) {
        final SkipNextMediatorLiveData<Y> result = new SkipNextMediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            @Override
            public void onChanged(@Nullable X x) {
                // Each source change publishes func's result through the overridden setValue.
                result.setValue(func.apply(x));
            }
        });
        return result;
    }

    @MainThread
    @NonNull
    public static <X, Y> SkipNextMediatorLiveData<Y> mapSkipping(@NonNull LiveData<X> source, @NonNull final Function<X, Y> func, boolean skipNullInitialValue) {
        final SkipNextMediatorLiveData<Y> result = new SkipNextMediatorLiveData<>();
        result.addSourceSkipping(source, new Observer<X>() {
            @Override
            public void onChanged(@Nullable X x) {
                result.setValue(func.apply(x));
            }
        }, skipNullInitialValue);
        return result;
    }

    @MainThread
    @NonNull
    public static <X, Y> SkipNextMediatorLiveData<Y> switchMap(@NonNull LiveData<X> source, @NonNull final Function<X, LiveData<Y>> func) {
        final SkipNextMediatorLiveData<Y> result = new SkipNextMediatorLiveData<>();
        result.addSource(source, new Observer<X>() {

            // The inner LiveData whose values are currently forwarded to result; it is null before
            // the first change or when func returned null.
            public LiveData<Y> currentSource;

            @Override
            public void onChanged(@Nullable X x) {
                LiveData<Y> newLiveData = func.apply(x);
                // Returning the same LiveData again keeps the existing subscription. Adding it
                // again with a new observer would make MediatorLiveData throw
                // IllegalArgumentException.
                if (currentSource == newLiveData) {
                    return;
                }
                if (this.currentSource != null) {
                    // The old inner source is removed first, so its later values no longer reach
                    // result.
                    result.removeSource(currentSource);
                }
                currentSource = newLiveData;
                // When func returns null, result keeps its last value and follows no inner source.
                if (currentSource != null) {
                    result.addSource(currentSource, new Observer<Y>() {
                        @Override
                        public void onChanged(@Nullable Y y) {
                            result.setValue(y);
                        }
                    });
                }
            }
        });
        return result;
    }

    @MainThread
    @androidx.annotation.NonNull
    public static <X, Y> SkipNextMediatorLiveData<Y> switchMapSkipping(@androidx.annotation.NonNull LiveData<X> source, @androidx.annotation.NonNull final Function<X,
            LiveData<Y>> func, boolean skipNullInitialValue) {
        final SkipNextMediatorLiveData<Y> result = new SkipNextMediatorLiveData<>();
        // Only this outer subscription uses the skip rule; the inner addSource below delivers
        // every value.
        result.addSourceSkipping(source, new Observer<X>() {

            public LiveData<Y> currentSource;

            @Override
            public void onChanged(@Nullable X x) {
                LiveData<Y> newLiveData = func.apply(x);
                if (currentSource == newLiveData) {
                    return;
                }
                if (this.currentSource != null) {
                    result.removeSource(currentSource);
                }
                currentSource = newLiveData;
                if (currentSource != null) {
                    result.addSource(currentSource, new Observer<Y>() {
                        @Override
                        public void onChanged(@Nullable Y y) {
                            result.setValue(y);
                        }
                    });
                }
            }
        }, skipNullInitialValue);
        return result;
    }
}
