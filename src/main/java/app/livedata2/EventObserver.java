/*
 * Observer of Event values that forwards only content not yet handled, so each event reaches a
 * callback at most once even when LiveData delivers it again.
 */
package app.livedata2;

import androidx.lifecycle.Observer;

public class EventObserver<T> implements Observer<Event<T>> {
    public interface EventCallback<T> {
        void onEvent(T data);
    }

    public final EventCallback<T> callback;

    public EventObserver(EventCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Event<T> event) {
        if (event != null && callback != null) {
            T content = event.getContentIfNotHandled();
            // Both already-handled events and events wrapping null are dropped here.
            if (content != null) {
                callback.onEvent(content);
            }
        }
    }
}
