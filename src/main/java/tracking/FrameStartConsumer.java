package tracking;

import io.reactivex.functions.Consumer;

import com.dorratec.protocol.message.bl.otherevent.TrackingEvent;

public final class FrameStartConsumer implements Consumer {
    public final TrackerViewModel owner;

    public FrameStartConsumer(TrackerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object object) {
        TrackingEvent event = (TrackingEvent) object;
        // Marks tracking as soon as the flow is subscribed, before any frame. The flow's doFinally
        // resets it.
        owner.tracking = true;
    }
}
