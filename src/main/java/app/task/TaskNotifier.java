/*
 * Static counterparts of the three TaskListener callbacks, each taking the listener as its first
 * argument; all are marked for worker-thread callers and take non-null packets.
 */
package app.task;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import packet.Packet;

public final class TaskNotifier {
    @WorkerThread
    public static void onStart(TaskListener listener) {
    }

    @WorkerThread
    public static void onPacketUpdate(TaskListener listener, @NonNull Packet packet) {
    }

    @WorkerThread
    public static void onPacketFinish(TaskListener listener, @NonNull Packet packet) {
    }
}
