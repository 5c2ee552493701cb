package app.udp;

import app.taskqueue.BlockingTaskQueue;
import app.udp.handler.DefaultHandler;
import app.udp.packet.StreamPacket;

import io.reactivex.Observable;

/**
 * Stream packets over {@link UdpInteractiveClient}: receive reads a port, observe runs the send
 * loop towards the stream id's host, send queues one packet for it.
 */
public class InteractiveClient {
    public final UdpInteractiveClient client = new UdpInteractiveClient();
    public DefaultHandler handler = new DefaultHandler();
    public String streamId;

    public InteractiveClient() {
        client.setQueue(new BlockingTaskQueue());
    }

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
        client.cacheAddress(streamId);
    }

    public Observable<StreamPacket> receive(int port, int bufferSize, int soTimeout, boolean needAddress) {
        return client.receive2(port, bufferSize, soTimeout, needAddress).map(handler::toStreamPacket);
    }

    /**
     * Sends what {@link #send} queues until disposed; emits each packet once it is sent.
     */
    public Observable<StreamPacket> observe() {
        return client.send().map(handler::toStreamPacket);
    }

    public void send(StreamPacket packet) {
        client.enqueue(handler.toPacket(packet));
    }

    public boolean isClosed() {
        return client.isClosed();
    }
}
