package livedata;

import androidx.lifecycle.MutableLiveData;

/** A state that observers read as it changes; it keeps its last value. */
public class StateLiveData<T> extends MutableLiveData<T> {
}
