/*
 * Final subscriber in uploadPending. It deletes each list it receives from the local database, and
 * it receives a list only after that list was resent successfully.
 */
package reporting;

import com.dorratec.statistics.entity.EventEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class StoreEventsConsumer implements io.reactivex.functions.Consumer<List<EventEntity>> {
    public StoreEventsConsumer() {
    }

    @Override
    public final void accept(List<EventEntity> it) {
        EventReporter.storeEvents(it);
    }
}
