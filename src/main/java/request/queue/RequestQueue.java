/*
 * A thin wrapper over a PriorityBlockingQueue of requests. take blocks until a request is present
 * and returns the smallest one by their ordering.
 */
package request.queue;

import java.util.concurrent.PriorityBlockingQueue;

public class RequestQueue {
    public final PriorityBlockingQueue<PrioritizedRequest<?>> queue = new PriorityBlockingQueue<>();

    public void enqueue(PrioritizedRequest<?> request) {
        queue.add(request);
    }

    public void clear() {
        queue.clear();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public boolean remove(PrioritizedRequest<?> request) {
        // The search compares by identity rather than compareTo, so only this exact request is
        // removed. It returns false once the worker has taken the request.
        for (PrioritizedRequest<?> prioritizedRequest : queue) {
            if (prioritizedRequest == request) {
                return queue.remove(prioritizedRequest);
            }
        }
        return false;
    }

    public PrioritizedRequest<?> take() throws InterruptedException {
        return queue.take();
    }

    public PrioritizedRequest<?> poll() {
        return queue.poll();
    }
}
