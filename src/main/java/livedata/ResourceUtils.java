package livedata;

import app.livedata2.SingleLiveEvent;

/** An event (such as a network change) delivered once, to one observer: see {@link SingleLiveEvent}. */
public class ResourceUtils<T> extends SingleLiveEvent<T> {
}
