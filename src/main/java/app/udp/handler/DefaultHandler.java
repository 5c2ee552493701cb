package app.udp.handler;

import app.udp.packet.StreamPacket;

import packet.Packet;

/**
 * Turns datagrams into stream packets and back, one to one: the host is the stream id and the
 * port the channel.
 */
public class DefaultHandler {

    public StreamPacket toStreamPacket(Packet packet) {
        StreamPacket streamPacket = new StreamPacket();
        streamPacket.payload = packet.getData();
        streamPacket.streamId = packet.getHostAddress();
        streamPacket.channel = packet.getPort();
        return streamPacket;
    }

    public Packet toPacket(StreamPacket streamPacket) {
        return new Packet(streamPacket.streamId, streamPacket.channel, streamPacket.payload);
    }
}
