package rxutil;

import io.reactivex.ObservableTransformer;

/** Stream steps that the device code shares. */
public final class Transformers {
    private Transformers() {
    }

    /**
     * One upstream subscription for all subscribers, kept while any is subscribed; a subscriber
     * that comes later gets the last item at once (the open BLE connection, for one).
     */
    public static <T> ObservableTransformer<T, T> share() {
        return upstream -> upstream.replay(1).refCount();
    }
}
