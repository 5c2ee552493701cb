/*
 * Throughput test with tag 0x16. The caller sets packet size, duration, interval, test data and
 * the running flag, then reads back the sent, received and lost counts along with the running
 * state.
 */
package app.device.message;

import com.dorratec.protocol.message.bl.otherevent.OtherEventHeader;
import com.dorratec.protocol.message.bl.otherevent.ThroughputBody;

/**
 * 测试吞吐量
 */
public class ThroughputTestMessage extends BaseMessage2<OtherEventHeader, ThroughputBody> {

    public ThroughputTestMessage() {
        super(new OtherEventHeader(), new ThroughputBody());
    }

    public void setPacketSize(int packetSize) {
        getBody().setPacketSize(packetSize);
    }

    public void setDuration(int duration) {
        getBody().setDuration(duration);
    }

    @Override
    public String getTag() {
        return "0x16|" + "测试吞吐性能";
    }

    public byte[] getTestData() {
        // Reads the body data that setData writes.
        return getBody().getData();
    }

    public boolean isRunning() {
        return getBody().isRunning();
    }

    public int getSentCount() {
        return getBody().getSentCount();
    }

    public int getReceivedCount() {
        return getBody().getReceivedCount();
    }

    /**
     * The lost count comes from the body as its own field; this class does not compute it from
     * sent minus received.
     */
    public int getLostCount() {
        return getBody().getLostCount();
    }

    public void setData(byte[] data) {
        getBody().setData(data);
    }

    public void setRunning(boolean isRunning) {
        getBody().setRunning(isRunning);
    }

    public void setInterval(int interval) {
        getBody().setInterval(interval);
    }
}
