/*
 * Callback contract for UDP traffic, adding packet receipt, send completion, closing and a
 * worker-thread interception check to ResultListener's start, stop and error callbacks.
 */
package interactive;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import packet.Packet;
import result.ResultListener;

public interface InteractiveListener extends ResultListener {

    boolean onReceive(Packet packet);

    void onSendSuccess();

    void onClosed();

    @WorkerThread
    boolean shouldIntercept(@NonNull Packet packet);
}
