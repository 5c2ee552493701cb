/*
 * Predicate for anyMatch that delivers a packet to each listener it tests and always answers true,
 * so a match is reported at the first listener.
 */
package interactive;

import java.util.function.Predicate;

import packet.Packet;

public final class InterceptFilter implements Predicate<InteractiveListener> {
    public final Packet packet;

    public InterceptFilter(Packet packet) {
        this.packet = packet;
    }

    @Override
    public boolean test(InteractiveListener it) {
        it.onReceive(packet);
        return true;
    }
}
