// Stand-in for SystemClock.sleep under the host (registered for every run in robolectric.properties, so
// the start command has it too). The host's paused clock only moves its simulated time on, at once, when
// a thread sleeps: a view's or a player's own thread that sleeps between frames (the camera screens'
// LoadRoundView) then spins, floods the main looper with its posts and runs the app's delayed work and
// time-outs out early. Off the main thread it sleeps as on a phone (an interrupt is kept for after the
// sleep); on the main thread it moves the simulated clock on as before. Every other member is the host's.
package hostclock;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Implements(SystemClock.class)
public class ThreadSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.getMainLooper().isCurrentThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        long until = System.nanoTime() + millis * 1_000_000L;
        boolean interrupted = false;
        for (long left = millis; left > 0; left = (until - System.nanoTime()) / 1_000_000L) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Resetter
    public static void reset() {
        ShadowPausedSystemClock.reset();
    }
}
