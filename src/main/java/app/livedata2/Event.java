/*
 * Wraps a value so it is consumed once: getContentIfNotHandled returns it the first time and null
 * afterwards, while peekContent always returns it.
 */
package app.livedata2;

import javax.annotation.Nullable;

public class Event<T> {
    public final T content;
    public boolean handled = false;

    public boolean isHandled() {
        return handled;
    }

    public static <T> Event<T> of(T data) {
        return new Event<>(data);
    }

    public Event(T data) {
        this.content = data;
    }

    @Nullable
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        // The flag is set even when content is null, so a null event counts as consumed.
        handled = true;
        return content;
    }

    @Nullable
    public T peekContent() {
        return content;
    }
}
