/*
 * Subscriber in reportAll that writes the list fixed at construction to the local database,
 * ignoring the Boolean it receives. SQLite errors are printed, not rethrown.
 */
package reporting;

import com.dorratec.statistics.entity.EventEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SaveEventsConsumer implements io.reactivex.functions.Consumer<Boolean> {
    public final List<EventEntity> eventList;

    public SaveEventsConsumer(List<EventEntity> list) {
        this.eventList = list;
    }

    @Override
    public final void accept(Boolean it) {
        EventReporter.storeLocally(this.eventList);
    }
}
