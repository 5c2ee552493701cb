/*
 * LiveData that posts one null at construction, so observers get one null update.
 */
package app.database;

import androidx.lifecycle.LiveData;

public class NullLiveData<T> extends LiveData<T> {

    public NullLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> empty() {
        return new NullLiveData();
    }
}
