/*
 * A ResultListener that adds start, packet update and packet finish callbacks; each is marked to
 * be called on a worker thread, and the packets passed are non-null.
 */
package app.task;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import result.ResultListener;

import packet.Packet;

public interface TaskListener extends ResultListener {
    @WorkerThread
    void onStart();

    @WorkerThread
    void onPacketUpdate(@NonNull Packet packet);

    @WorkerThread
    void onPacketFinish(@NonNull Packet packet);
}
