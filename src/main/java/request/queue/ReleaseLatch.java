/*
 * A one-shot latch: awaitRelease2 blocks until release has been called, and any later release call
 * has no effect.
 */
package request.queue;

import java.util.concurrent.atomic.AtomicBoolean;

import camera.ErrorLogger;

public class ReleaseLatch implements Releasable, ReleaseAwaiter {

    public final AtomicBoolean released = new AtomicBoolean(false);

    @Override
    public synchronized void awaitRelease2() throws InterruptedException {
        while (!released.get()) {
            try {
                // An interrupt is logged if the latch is still unreleased and then swallowed, so
                // the loop keeps waiting until release sets the flag.
                wait();
            } catch (InterruptedException e) {
                if (!released.get()) {
                    ErrorLogger.error(e, "Queue's awaitRelease() has been interrupted abruptly while it wasn't released by the release() method.");
                }
            }
        }
    }

    @Override
    public synchronized void release() {
        if (released.compareAndSet(false, true)) {
            notify();
        }
    }
}
