/*
 * Wraps one lazily created InteractiveClient, set up with a DefaultHandler, that every method
 * shares. open records a stream id and channel on both the wrapper and the inner client, and
 * sendPacket stamps each outgoing StreamPacket with those two values, so open should run before
 * sending. openStream listens for packets on a port through the same client.
 */
package app.gallaren;

import io.reactivex.Observable;
import app.udp.InteractiveClient;
import app.udp.handler.DefaultHandler;
import app.udp.packet.StreamPacket;

/**
 * A higher-level interactive client built on top of {@link InteractiveClient}.
 */
public class GallaRenClient {
    public InteractiveClient client;
    public String streamId;
    public int channel;

    public Observable<StreamPacket> openStream(int port) {
        ensureClient();
        return client.receive(port, 512 * 1024, 5000, false);
    }

    /**
     * Builds the inner client only once; later calls reuse it, so a stream id set by open stays in
     * place.
     */
    public final void ensureClient() {
        if (client == null) {
            client = new InteractiveClient();
            client.setHandler(new DefaultHandler());
        }
    }

    public Observable<StreamPacket> open(String streamId, int channel) {
        ensureClient();
        client.setStreamId(streamId);
        this.streamId = streamId;
        this.channel = channel;
        return client.observe();
    }

    /**
     * Needs client to exist already: calling it before open or openStream throws
     * NullPointerException.
     */
    public void sendPacket(byte[] data) {
        StreamPacket packet = new StreamPacket();
        packet.payload = data;
        packet.channel = channel;
        packet.streamId = streamId;
        client.send(packet);
    }

    public boolean isOpen() {
        return client != null && client.isClosed();
    }

}
