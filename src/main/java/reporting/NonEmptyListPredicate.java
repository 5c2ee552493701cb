/*
 * Filter in uploadPending that drops an empty stored list, so no request is made for it.
 */
package reporting;

import com.dorratec.statistics.entity.EventEntity;

import io.reactivex.functions.Predicate;

import java.util.List;

public final class NonEmptyListPredicate implements io.reactivex.functions.Predicate<List<EventEntity>> {
    public NonEmptyListPredicate() {
    }

    @Override
    public final boolean test(List<EventEntity> it) {
        return EventReporter.isNotEmpty(it);
    }
}
