/*
 * A LiveData that posts null once when it is created; absent() returns a new one for any type.
 */
package app.community.converter;

import androidx.lifecycle.LiveData;

public class AbsentLiveData<T> extends LiveData<T> {
    public AbsentLiveData(){
        postValue(null);
    }

    public static <T> LiveData<T> absent(){
        return new AbsentLiveData();
    }

}
