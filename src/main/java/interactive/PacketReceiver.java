/*
 * Consumer that hands one stored packet to each listener's onReceive; notifyReceive uses it for
 * secondary listeners.
 */
package interactive;

import java.util.function.Consumer;

import packet.Packet;

public final class PacketReceiver implements Consumer<InteractiveListener> {

    public final Packet packet;

    public PacketReceiver(Packet packet) {
        this.packet = packet;
    }

    @Override
    public void accept(InteractiveListener it) {
        it.onReceive(packet);
    }
}
