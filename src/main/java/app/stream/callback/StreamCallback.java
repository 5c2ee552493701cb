/*
 * Result callback extended with a start notice and packets of three byte-array headers.
 */
package app.stream.callback;

import androidx.annotation.WorkerThread;

public interface StreamCallback extends ResultCallback {
    @WorkerThread
    void onStart();

    void onPacket(byte[] header1, byte[] header2, byte[] header3);
}
