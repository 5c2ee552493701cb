/*
 * A LiveData that posts null on creation, so observers get one null value.
 */
package editor.database;

import androidx.lifecycle.LiveData;

public class NullLiveData extends LiveData {
    public NullLiveData(){
        postValue(null);
    }

    public static <T> LiveData<T> empty() {
        return new NullLiveData();
    }
}
