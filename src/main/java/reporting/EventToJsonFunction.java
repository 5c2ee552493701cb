/*
 * Mapping step in EventReporter.sendEvents that turns the event list into a JSON string using
 * EventEntity.toJson.
 */
package reporting;

import com.dorratec.statistics.entity.EventEntity;

import io.reactivex.functions.Function;

import java.util.List;

public final class EventToJsonFunction implements io.reactivex.functions.Function<List<EventEntity>, String> {
    public EventToJsonFunction() {
    }

    @Override
    public final String apply(List<EventEntity> it) {
        return EventEntity.toJson(it);
    }
}
