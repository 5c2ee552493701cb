/*
 * Runnable that calls the static Stabilizer.release each time run is invoked; it holds no state.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

/**
 * Runnable that calls Stabilizer.release().
 */
public final class StabilizerReleaseRunnable implements Runnable {
    public StabilizerReleaseRunnable() {}

    public StabilizerReleaseRunnable(int i) {}

    @Override
    public void run() {
        Stabilizer.release();
    }
}
