/*
 * Holds packets in an unbounded linked blocking queue. Producers add non-null packets, and a
 * consumer takes them one at a time, waiting briefly for each.
 */
package app.taskqueue;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import packet.Packet;

public class BlockingTaskQueue implements TaskQueue {
    public final BlockingQueue<Packet> queue = new LinkedBlockingQueue<>();

    @Override
    @Nullable
    public Packet takeNext() throws InterruptedException {
        // Waits up to 30 ms for a packet and returns null on timeout, so a polling loop can
        // recheck other state instead of blocking forever.
        return queue.poll(30, TimeUnit.MILLISECONDS);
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
    }
}
