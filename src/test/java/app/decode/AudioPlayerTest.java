/*
 * Checks AudioPlayer's failure path and its play range without real media. An error listener
 * collects the reported messages. A path with no file gives at least two errors, the last being
 * the decoder's prepare failure, and after start() there is no worker and the state is still idle.
 */
package app.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.codec.AbstractDecoder;

/** A clip's audio player that cannot open its file reports it, and start() then runs nothing. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    @Test
    public void unreadableSourceIsReportedAndNothingStarts() {
        List<String> errors = new ArrayList<>();
        AudioPlayer player = new AudioPlayer();
        player.setOnErrorListener((msg, e) -> errors.add(msg));

        player.setDataSource("/no/such/clip.mp4", null);
        player.start();

        // The number of earlier messages is not fixed, so only the first one's "error," prefix and
        // the last one's full text are checked.
        assertTrue(errors.size() >= 2);
        assertTrue(errors.get(0).startsWith("error,"));
        assertEquals("error,decoder prepare error", errors.get(errors.size() - 1));
        assertNull(player.worker);
        assertEquals(AbstractDecoder.STATE_IDLE, player.getState());
    }

    @Test
    public void rangeIsKeptInMicroseconds() {
        AudioPlayer player = new AudioPlayer();
        // 3,000,000 microseconds is 3 seconds. seekTo and setEndPosition store their values as
        // given, with no conversion.
        player.seekTo(3_000_000L);
        player.setEndPosition(5_000_000L);

        assertEquals(3_000_000L, player.startTime);
        assertEquals(5_000_000L, player.endTime);
    }
}
