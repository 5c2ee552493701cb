/*
 * LiveData that posts null when constructed, giving a placeholder source that notifies observers
 * once.
 */
package app.livedata2;

import androidx.lifecycle.LiveData;

public class NullLiveData extends LiveData {

    public static <T> LiveData<T> create() {
        return new NullLiveData();
    }

    public NullLiveData() {
        postValue(null);
    }
}
