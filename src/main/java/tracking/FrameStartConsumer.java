/*
 * Runs when the tracking flow is subscribed and sets the owner's tracking flag, so further
 * startTracking calls return early.
 */
package tracking;

import io.reactivex.functions.Consumer;

public final class FrameStartConsumer implements Consumer {
    public final TrackerViewModel owner;

    public FrameStartConsumer(TrackerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object object) {
        owner.tracking = true;
    }
}
