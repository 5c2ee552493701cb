/*
 * Consumer that passes a stored packet to ListenerActions.rejectPacket for each listener; that
 * method returns false, and the result is discarded.
 */
package interactive;

import java.util.function.Consumer;

import packet.Packet;

public final class PacketSink implements Consumer<InteractiveListener> {
    public final Packet packet;

    public PacketSink(Packet packet) {
        this.packet = packet;
    }

    @Override
    public void accept(InteractiveListener it) {
        ListenerActions.rejectPacket(it, packet);
    }

}
