/*
 * flatMap step in EventReporter.uploadPending that resends a stored event list and emits that same
 * list only when the send succeeded.
 */
package reporting;

import com.dorratec.statistics.entity.EventEntity;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import java.util.List;

public final class FetchUnsentFunction implements io.reactivex.functions.Function<List<EventEntity>, MaybeSource<List<EventEntity>>> {
    public FetchUnsentFunction() {
    }

    @Override
    public final MaybeSource<List<EventEntity>> apply(List<EventEntity> it) {
        return EventReporter.fetchUnsent(it);
    }
}
