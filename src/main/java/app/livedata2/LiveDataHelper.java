/*
 * Helpers for writing MutableLiveData from any thread. On the main thread values are set directly.
 * Elsewhere, postOrSet uses postValue, while setOnMainThread queues a PostValueRunnable on the
 * AppExecutors main-thread executor. setIfChanged and postIfChanged first compare with the current
 * value and return whether a write was started.
 */
package app.livedata2;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.AppExecutors;

import java.util.Optional;

import java.util.Objects;

public class LiveDataHelper {
    public static <T> boolean setIfChanged(MutableLiveData<T> liveData, T value) {
        // Objects.equals treats two nulls as equal, so writing null over null returns false.
        if (liveData == null || Objects.equals(value, liveData.getValue())) {
            return false;
        }
        // Off the main thread the value is applied later, so true means the write was queued, not
        // that it has already happened.
        setOnMainThread(liveData, value);
        return true;
    }

    public static <T> boolean postIfChanged(MutableLiveData<T> liveData, T value) {
        if (liveData == null || Objects.equals(value, liveData.getValue())) {
            return false;
        }
        postOrSet(liveData, value);
        return true;
    }

    public static <T> void postOrSet(MutableLiveData<T> liveData, T value) {
        if (liveData == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
        } else {
            // postValue coalesces, so if several posts come before the main thread runs, observers
            // only see the last value.
            liveData.postValue(value);
        }
    }

    public static <T> void setOnMainThread(MutableLiveData<T> liveData, T value) {
        if (liveData == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
        } else {
            // Unlike postValue, each call queues its own runnable, so every value is set in order.
            postOnMainThread(liveData, value);
        }
    }

    public static <T> void postOnMainThread(MutableLiveData<T> liveData, T value) {
        // This always queues, even when called on the main thread.
        AppExecutors.getInstance().mainThread().execute(new PostValueRunnable<>(liveData, value));
    }

    public static void removeSourceIfPresent(@NonNull MediatorLiveData mediator, @Nullable LiveData source) {
        if (mediator == null) {
            return;
        }
        // A null source does nothing; otherwise RemoveSourceConsumer detaches it from the
        // mediator.
        Optional.ofNullable(source).ifPresent(new RemoveSourceConsumer(mediator, source));
    }

    /**
     * Runnable that applies one stored value with setValue, which LiveData only allows on the main
     * thread.
     */
    public static class PostValueRunnable<T> implements Runnable {
        public final MutableLiveData<T> liveData;
        public final T value;

        public PostValueRunnable(@NonNull MutableLiveData<T> liveData, T value) {
            this.liveData = liveData;
            this.value = value;
        }

        public static <T> PostValueRunnable<T> of(@NonNull MutableLiveData<T> liveData, T value) {
            return new PostValueRunnable<T>(liveData, value);
        }


        @Override
        public void run() {
            liveData.setValue(value);
        }
    }
}
