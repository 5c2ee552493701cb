/*
 * Static default listener actions: both packet checks ignore their arguments and return false, and
 * the two lifecycle hooks have empty bodies.
 */
package interactive;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import packet.Packet;

public final class ListenerActions {

    public static boolean rejectPacket(InteractiveListener t, Packet packet) {
        return false;
    }

    public static void onIdleStart(InteractiveListener t) {

    }

    @WorkerThread
    public static boolean filterPacket(InteractiveListener t, @NonNull Packet packet) {
        return false;
    }

    public static void onIdleStop(InteractiveListener t) {

    }
}
