/*
 * Pairs a FixedTypeEvent header with a TrackingEvent body that holds a payload, a flag and three
 * counters. The counters are stored under other body names: count in delay, index in duration and
 * total in offset. Each getter reads the field its setter writes.
 */
package app.message;

import com.dorratec.protocol.message.bl.otherevent.FixedTypeEvent;
import com.dorratec.protocol.message.bl.otherevent.TrackingEvent;

public class OtherEventMessage
        extends EncryptedMessage<FixedTypeEvent,TrackingEvent> {

    public OtherEventMessage() {
        super(new FixedTypeEvent(), new TrackingEvent());
    }

    public byte[] getPayload() {
        return getBody().getPayload();
    }

    public boolean isFlag() {
        return getBody().isFlag();
    }

    public int getCount() {
        return getBody().getDelay();
    }

    public int getIndex() {
        return getBody().getDuration();
    }

    public int getTotal() {
        return getBody().getOffset();
    }

    public void setPayload(byte[] payload) {
        getBody().setPayload(payload);
    }

    public void setFlag(boolean flag) {
        getBody().setFlag(flag);
    }

    public void setCount(int count) {
        getBody().setDelay(count);
    }

    public void setIndex(int index) {
        getBody().setDuration(index);
    }

    public void setTotal(int total) {
        getBody().setOffset(total);
    }
}
