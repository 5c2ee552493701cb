/*
 * Drives PollTimer on Robolectric's paused main looper, advancing virtual time with idleFor
 * instead of sleeping. The first test shows that post, submit and schedule share one pending
 * action: each call replaces the waiting one, and only the last runs once the interval has passed.
 * The second test shows cancel removing the waiting action.
 */
package app.muxer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Rapid actions: only the latest one runs, once per interval; cancel drops the waiting one. */
@RunWith(RobolectricTestRunner.class)
public class PollTimerTest {

    @Test
    public void onlyTheLatestActionRunsAfterTheInterval() {
        List<Integer> ran = new ArrayList<>();
        PollTimer timer = new PollTimer(150);
        timer.post(() -> ran.add(1));
        timer.submit(() -> ran.add(2));
        timer.schedule(() -> ran.add(3));
        // After 100 ms of the 150 ms interval nothing has run; 60 ms more reaches 160 ms, past the
        // interval, and only action 3 has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertEquals(List.of(3), ran);

        // After the first run, a new post starts a fresh interval, so action 4 runs within the
        // next 200 ms.
        timer.post(() -> ran.add(4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(3, 4), ran);
    }

    @Test
    public void cancelDropsTheWaitingAction() {
        List<Integer> ran = new ArrayList<>();
        PollTimer timer = new PollTimer();
        timer.post(() -> ran.add(1));
        timer.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ran.size());
    }
}
