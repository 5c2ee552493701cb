/*
 * Predicate that asks ListenerActions.filterPacket about a stored packet for each listener; that
 * method returns false, so no listener matches.
 */
package interactive;

import java.util.function.Predicate;

import packet.Packet;

public final class PacketFilter implements Predicate<InteractiveListener> {

    public final Packet packet;

    public PacketFilter(Packet packet) {
        this.packet = packet;
    }

    @Override
    public boolean test(InteractiveListener it) {
        return ListenerActions.filterPacket(it, packet);
    }
}
