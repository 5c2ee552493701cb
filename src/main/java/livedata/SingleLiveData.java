package livedata;

import app.livedata2.SingleLiveEvent;

/** A value that is delivered once, to one observer: see {@link SingleLiveEvent}. */
public class SingleLiveData<T> extends SingleLiveEvent<T> {
}
