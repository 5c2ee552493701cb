/*
 * Drives DefaultPusher and LegacyPusher with an RTMP address on the local loopback and records
 * each listener callback as a word in a list. The order of words is the contract under test:
 * onStart, then onStateChanged(true) when a URL is set, and onStateChanged(false) after stop.
 */
package live.pusher;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Live streaming through the app's pushers: an address starts the stream, stop ends it. */
@RunWith(RobolectricTestRunner.class)
public class DefaultPusherTest {

    @Test
    public void addressStartsTheStreamAndStopEndsIt() {
        final List<String> events = new ArrayList<>();
        DefaultPusher pusher = new DefaultPusher(RuntimeEnvironment.getApplication());
        pusher.setListener(recorder(events));

        // Setting the URL alone is what starts the stream, so "start" and "connected" are recorded
        // by the time this call returns.
        pusher.setUrl("rtmp://127.0.0.1/live/test");
        // A 16-byte zeroed frame is pushed while connected; it must not add an event of its own.
        pusher.pushFrame(new byte[16]);
        pusher.stop();

        // No "error" entry may appear, and "disconnected" must come only from stop.
        assertEquals("[start, connected, disconnected]", events.toString());
        pusher.release();
    }

    @Test
    public void theLegacyPusherStartsTheStreamToo() {
        final List<String> events = new ArrayList<>();
        LegacyPusher pusher = new LegacyPusher(RuntimeEnvironment.getApplication());
        pusher.setListener(recorder(events));

        pusher.setUrl("rtmp://127.0.0.1/live/test");

        // The legacy pusher is not stopped here, so only the two start events are expected before
        // release.
        assertEquals("[start, connected]", events.toString());
        pusher.release();
    }

    /**
     * onStats records nothing, so any stats reports cannot change the expected event list.
     */
    private static Pusher.Listener recorder(final List<String> events) {
        return new Pusher.Listener() {
            @Override
            public void onError(String error) {
                events.add("error");
            }

            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onStateChanged(boolean connected) {
                events.add(connected ? "connected" : "disconnected");
            }

            @Override
            public void onStats(float realtime, int totalbitrate, long videoFramesCached, int packetsLost) {
            }
        };
    }
}
