package livedata;

import app.livedata2.NullLiveData;

/** A LiveData that holds null and never changes: {@code EmptyLiveData.create()}. */
public class EmptyLiveData extends NullLiveData {
}
