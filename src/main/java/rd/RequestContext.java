package rd;

import request.queue.Releasable;

/** What a running request is handed: it releases the queue when it is done. */
public interface RequestContext extends Releasable {
}
