package rd;

import io.reactivex.Observable;

import request.queue.DataRequest;
import request.queue.Releasable;

import writer.ResponseAwaiter;

/**
 * A device request in the write queue: it runs (execute) when the queue reaches it, and claims
 * (isMatching) and takes (onResponse) the reply that it waits for. The queue's and the awaiting
 * session's names for these calls lead here.
 *
 * @param <T> what the request emits
 * @param <R> the reply data
 */
public interface QueuedRequest<T, R> extends DataRequest<T, R>, ResponseAwaiter<R> {
    Observable<T> execute(RequestContext context);

    boolean isMatching(R data);

    void onResponse(R data);

    @Override
    default Observable<T> fetch(Releasable releasable) {
        return execute(releasable::release);
    }

    @Override
    default boolean accepts(R data) {
        return isMatching(data);
    }

    @SuppressWarnings("unchecked")
    @Override
    default void onBytes(byte[] content) {
        onResponse((R) content);
    }

    @Override
    default boolean matches(R data) {
        return isMatching(data);
    }

    @Override
    default void accept(R data) {
        onResponse(data);
    }
}
