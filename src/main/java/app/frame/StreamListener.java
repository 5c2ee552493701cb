/*
 * Adds stream start and split packet callbacks; onPacket carries no thread annotation.
 */
package app.frame;

import androidx.annotation.WorkerThread;

public interface StreamListener extends ResultListener {

    @WorkerThread
    void onStart();

    void onPacket(byte[] header, byte[] audio, byte[] camera);

}
