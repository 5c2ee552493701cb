/*
 * Consumer that holds an event list and, when it accepts any value, stores that list through
 * EventReporter.saveEvents, ignoring the value.
 */
package app.analytics;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SaveEventsConsumer implements Consumer {
    public final List events;

    public SaveEventsConsumer(List events) {
        this.events = events;
    }

    @Override
    public final void accept(Object success) {
        EventReporter.saveEvents(events);
    }
}
