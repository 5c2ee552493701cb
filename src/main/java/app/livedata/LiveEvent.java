package app.livedata;

import app.livedata2.SingleLiveEvent;

/** A value that is handed to observers once (an event), as SingleLiveEvent does. */
public class LiveEvent<T> extends SingleLiveEvent<T> {
}
