package livedata;

import androidx.lifecycle.LiveData;

import app.livedata.EmptyLiveData;

/** The answer for a camera request that has nothing to ask: a LiveData that holds null. */
public final class CameraContract {
    private CameraContract() {
    }

    public static <T> LiveData<T> empty() {
        return EmptyLiveData.empty();
    }
}
