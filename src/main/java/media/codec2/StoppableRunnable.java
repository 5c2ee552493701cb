/*
 * Runnable base whose volatile released flag lets another thread tell its loop to finish.
 */
package media.codec2;

import app.media2.AppLogger;

public abstract class StoppableRunnable implements Runnable {

    public volatile boolean released;

    public void signalRelease() {
        AppLogger.debug("signalRelease--------");
        this.released = true;
    }
}
