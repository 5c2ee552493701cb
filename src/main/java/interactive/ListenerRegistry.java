/*
 * Keeps two lists of InteractiveListener, primary and secondary, and fans events out to them
 * through small Consumer and Predicate objects. Broadcast events go to every primary listener and
 * then every secondary one, while packet events first ask the primaries through anyMatch and reach
 * the secondaries only when that finds no match. Null listeners are ignored on add and remove.
 */
package interactive;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zysocket.util.ListenerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import packet.Packet;

public class ListenerRegistry {
    /**
     * Iteration works on a snapshot, so listeners can be added or removed during a notification
     * without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<InteractiveListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A plain ArrayList that keeps duplicates, so a listener added twice is notified twice.
     */
    public final List<InteractiveListener> secondaryListeners = new ArrayList<>();

    public void addSecondaryListener(InteractiveListener listener) {
        if (listener == null) return;
        secondaryListeners.add(listener);
    }

    public void addListener(InteractiveListener listener) {
        if (listener == null) return;
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void clearSecondaryListeners() {
        secondaryListeners.clear();
    }

    public static void deliverPacket(Packet packet, InteractiveListener listener) {
        listener.onReceive(packet);
    }

    public static boolean deliverAndAccept(Packet packet, InteractiveListener listener) {
        listener.onReceive(packet);
        return true;
    }

    public static boolean rejectPacketAll(Packet packet, InteractiveListener listener) {
        return ListenerActions.filterPacket(listener, packet);
    }

    public static void reportError(String message, Throwable error, int code, InteractiveListener listener) {
        ListenerUtils.notifyError(message, error, code, listener);
    }

    public static void reportErrorSecondary(String message, Throwable error, int code, InteractiveListener listener) {
        ListenerUtils.notifyError(message, error, code, listener);
    }

    public static void offerPacket(Packet packet, InteractiveListener listener) {
        ListenerActions.rejectPacket(listener, packet);
    }

    public void notifyStageOne() {
        // NoopConsumer runs ListenerActions.onIdleStart, whose body is empty, so both stage
        // notifications only walk the lists.
        listeners.stream().forEach(new NoopConsumer(0));
        secondaryListeners.stream().forEach(new NoopConsumer(0));
    }

    public void notifyStageTwo() {
        listeners.stream().forEach(new NoopConsumer(0));
        secondaryListeners.stream().forEach(new NoopConsumer(0));
    }

    public void notifySendSuccess() {
        listeners.stream().forEach(new SendSuccessConsumer(0));
        secondaryListeners.stream().forEach(new SendSuccessConsumer(0));
    }

    public void notifyReceive(Packet packet) {
        // InterceptFilter delivers the packet and answers true, so anyMatch stops at the first
        // primary: with primaries [A, B], only A receives the packet, and secondaries receive it
        // only when there are no primaries.
        boolean intercepted = listeners.stream().anyMatch(new InterceptFilter(packet));

        if (intercepted) return;

        // Secondary listeners only get the packet when no primary listener took it
        secondaryListeners.stream().forEach(new PacketReceiver(packet));
    }

    public void notifyFiltered(@NonNull Packet packet) {
        // ListenerActions.filterPacket returns false, so every primary is tested, none matches,
        // and each secondary then goes through PacketSink.
        if (listeners.stream().anyMatch(new PacketFilter(packet))) return;
        secondaryListeners.stream().forEach(new PacketSink(packet));
    }

    public void notifySendDone() {
        listeners.stream().forEach(new NoopConsumer(0));
        secondaryListeners.stream().forEach(new NoopConsumer(0));
    }

    public void removeSecondaryListener(InteractiveListener listener) {
        if (listener == null) return;
        // List.remove drops only the first occurrence, so a listener added twice stays registered
        // once.
        secondaryListeners.remove(listener);
    }

    public void removeListener(InteractiveListener listener) {
        if (listener == null) return;
        listeners.remove(listener);
    }

    public void notifyError(@Nullable String message, @Nullable Throwable error, int code) {
        // ErrorNotifier and ErrorBroadcaster forward the same arguments; primaries are notified
        // before secondaries.
        listeners.stream().forEach(new ErrorNotifier(message, error, code));
        secondaryListeners.stream().forEach(new ErrorBroadcaster(message, error, code));
    }
}
