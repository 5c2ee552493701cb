package app.udp.packet;

/**
 * A datagram of the camera's media stream: the bytes, and the host (stream id) and port (channel)
 * that it came from or goes to.
 */
public class StreamPacket {
    public byte[] payload;
    public String streamId;
    public int channel;

    public byte[] getPayload() {
        return payload;
    }

    public String getStreamId() {
        return streamId;
    }

    public int getChannel() {
        return channel;
    }
}
