/*
 * Checks that an AudioEncoder's pause state is a flag that resume clears, so waitIfPaused returns
 * when resume came before the wait.
 */
package media.codec2;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import encoder.AudioEncoder;

/** Pausing and resuming an encoder. */
public class CodecBaseTest {

    @Test
    public void aResumeBeforeTheWorkerWaitsLetsItGoOn() throws Exception {
        AudioEncoder encoder = new AudioEncoder();
        encoder.pause();
        // Resume runs before any thread waits, so it has to clear the paused state and not just
        // wake current waiters.
        encoder.resume();

        Thread worker = new Thread(() -> {
            try {
                encoder.waitIfPaused();
            } catch (InterruptedException ignored) {
            }
        });
        worker.start();
        // A worker still alive after 2 s is stuck in waitIfPaused; it is interrupted before the
        // assertion so a failure does not leave a blocked thread.
        worker.join(2000);
        boolean stillWaiting = worker.isAlive();
        worker.interrupt();
        assertFalse(stillWaiting);
    }
}
