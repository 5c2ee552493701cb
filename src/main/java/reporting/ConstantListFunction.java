/*
 * Maps any Boolean to the list fixed at construction. In EventReporter.fetchUnsent it turns a
 * successful send back into the events that were sent.
 */
package reporting;

import com.dorratec.statistics.entity.EventEntity;

import io.reactivex.functions.Function;

import java.util.List;

public final class ConstantListFunction implements io.reactivex.functions.Function<Boolean, List<EventEntity>> {
    public final List<EventEntity> eventList;

    public ConstantListFunction(List<EventEntity> list) {
        this.eventList = list;
    }

    @Override
    public final List<EventEntity> apply(Boolean it) {
        return this.eventList;
    }
}
