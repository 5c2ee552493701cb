/*
 * A LiveData that posts null as its value right after it is created, so the value arrives
 * asynchronously on the main thread.
 */
package app.livedata;

import androidx.lifecycle.LiveData;

/**
 * 创建时即投递空值的 LiveData
 */
public class EmptyLiveData extends LiveData {

    public EmptyLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> empty() {
        return new EmptyLiveData();
    }
}
