/*
 * Contract for a packet queue: add one packet or a list, take the next one (which may be null), or
 * clear all pending ones.
 */
package app.taskqueue;

import androidx.annotation.Nullable;

import java.util.List;

import packet.Packet;

public interface TaskQueue {

    @Nullable
    Packet takeNext() throws Exception;

    void clear();

    void enqueue(@Nullable Packet request);

    void enqueueAll(List<Packet> requests);
}
