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

    /** The export's frame rate: the lowest among the clips (EditManager.FRAME_RATE). */
    public static volatile int recordFrameRate = EditManager.FRAME_RATE;

    /** Width over height of the aspect ratios the editor offers (EditManager.ASPECT_RATIOS). */
    public static final float[] aspectRatios = EditManager.ASPECT_RATIOS;

    /** The transition names, by the index the editor's transition list uses. */
    public static final String[] transitions = EditManager.TRANSITION_NAMES;
    public static final String[] TRANSITION_NAMES = EditManager.TRANSITION_NAMES;

    /** Where adjusted and composed audio of an export is written. */
    public static final String audioDir = EditManager.COMPOSE_DIR;

    /** Where the clips' resampled audio is cached. */
    public static final String resampleDir = EditManager.RESAMPLE_DIR;

    /** Whether clips with a video track get a separate decoder (EditManager.ENABLE_FLAG). */
    public static volatile boolean decoderEnabled = EditManager.ENABLE_FLAG;

    /** For short tasks of the editor. */
    public static final ExecutorService executor = EditManager.getCachedPool();

    private ThreadPools() {
    }

    /** Creates the editor's cache folders and main handler (EditManager.init). */
    public static void init() {
        EditManager.init();
    }

    /** Frees the editor's resources and caches (EditManager.release). */
    public static void release() {
        EditManager.release();
    }

    /** The same as release: the editor is left. */
    public static void shutdown() {
        EditManager.release();
    }

    /**
     * The last clip of an export has been drawn and the muxer told of the end; the muxer's
     * release listener reports the result. Nothing more is kept per export here.
     */
    public static void onOutputFinished() {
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
