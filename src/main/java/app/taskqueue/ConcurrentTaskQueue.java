/*
 * Holds packets in a lock-free concurrent queue. Any thread can add packets, and a consumer
 * removes them one at a time without waiting.
 */
package app.taskqueue;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import packet.Packet;

public class ConcurrentTaskQueue implements TaskQueue {
    public final ConcurrentLinkedQueue<Packet> queue = new ConcurrentLinkedQueue<>();

    @Override
    @Nullable
    public Packet takeNext() {
        // Returns null at once when the queue is empty, so callers must handle null.
        return queue.poll();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public void enqueue(@Nullable Packet request) {
        if (request != null) {
            queue.offer(request);
        }
    }

    @Override
    public void enqueueAll(List<Packet> requests) {
        // addAll throws on a null list or a null element, while enqueue silently drops null.
        queue.addAll(requests);
    }
}
