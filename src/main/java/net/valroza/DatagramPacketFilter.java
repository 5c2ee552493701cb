package net.valroza;

import androidx.annotation.NonNull;

import packet.Packet;

/**
 * Interface to filter udp packets.
 */
public interface DatagramPacketFilter {

    /**
     * Tests to see if datagram packet passes the filter.
     *
     * @param packet The datagram packet.
     * @return true if the datagram packet passes the filter.
     */
    boolean accept(@NonNull Packet packet);
}
