package common;

import app.edit.EditManager;

import java.util.concurrent.ExecutorService;

/**
 * The editor's thread pools (those of EditManager) and the interval the wave decoders thin their
 * output by.
 */
public final class ThreadPools {

    /**
     * While a wave decoder is sparse, only every AUDIO_WAVE_DATA_INTERVAL-th buffer is delivered;
     * AudioWaveManager sets it from the wanted frame count, never below 1.
     */
    public static volatile int AUDIO_WAVE_DATA_INTERVAL = 1;

    /** The size the video encoder of an export is set up with. */
    public static volatile int videoWidth = EditManager.MAX_WIDTH;
    public static volatile int videoHeight = EditManager.MAX_HEIGHT;

    private ThreadPools() {
    }

    /** The same pool as defaultExecutor. */
    public static ExecutorService getExecutor() {
        return defaultExecutor();
    }

    /** For short tasks of the editor. */
    public static ExecutorService defaultExecutor() {
        return EditManager.getCachedPool();
    }

    /** For reading and writing files. */
    public static ExecutorService fileExecutor() {
        return EditManager.getFixedPool();
    }

    /** For resampling audio. */
    public static ExecutorService resampleExecutor() {
        return EditManager.getScheduledPool();
    }
}
