package live.pusher;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The legacy pusher streams like the default one: an address starts the stream. */
@RunWith(RobolectricTestRunner.class)
public class LegacyPusherTest {

    @Test
    public void addressStartsTheStream() {
        final List<String> events = new ArrayList<>();
        LegacyPusher pusher = new LegacyPusher(RuntimeEnvironment.getApplication());
        pusher.setListener(new Pusher.Listener() {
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
        });

        pusher.setUrl("rtmp://127.0.0.1/live/test");

        assertEquals("[start, connected]", events.toString());
        pusher.release();
    }
}
