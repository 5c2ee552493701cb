/*
 * Shared configuration and process-wide resources for the media editor: colour-adjustment keys,
 * audio and video limits, groups of int constants checked through annotations, a table of
 * transition names, mutable export settings and three executors. Loading the class resolves the
 * resample and compose directories and creates the pools, so AppDirs must work before any member
 * is first touched. init prepares the main-thread handler and creates both directories. release
 * undoes this: it frees helpers, trims the resample cache, deletes the compose directory and then
 * waits briefly on each pool. Callers share the pools through the getters rather than making their
 * own.
 */
package app.edit;

import androidx.annotation.IntDef;

import com.dorratec.common.util.AppDirs;

import app.util.AssetFileUtil;
import app.util.EditorResources;
import app.util.MainThreadUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class EditManager {

    public static final float DEFAULT_HALF_FACTOR = 0.5F;

    public static final String EXPOSURE_KEY = "Exposure";

    public static final String CONTRAST_KEY = "Contrast";

    public static final String SATURATION_KEY = "Saturation";

    public static final String COLOR_TEMP_KEY = "ColorTemp";

    public static final String HUE_KEY = "Hue";

    /**
     * At 48000 samples per second, one second of AUDIO_CHANNELS audio holds 96000 samples in all.
     */
    public static final int SAMPLE_RATE = 48000;

    public static final int AUDIO_CHANNELS = 2;

    public static final int ENCODER_CHANNELS = 2;

    public static final int MAX_WIDTH = 1920;

    public static final int MAX_HEIGHT = 1080;

    public static final int MAX_BITRATE = 16000000;



    /**
     * Source-retained IntDef: it leaves nothing at runtime and only lets lint flag ints outside 0
     * to 3 where a value is annotated with ExportState.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ExportState.LEVEL_LOW,
            ExportState.LEVEL_MID,
            ExportState.LEVEL_HIGH,
            ExportState.LEVEL_ULTRA
    })
    public @interface ExportState {
        int LEVEL_LOW = 0;
        int LEVEL_MID = 1;
        int LEVEL_HIGH = 2;
        int LEVEL_ULTRA = 3;
    }

    public static final double DOUBLE_SCALE = 2.0D;

    public static final String RESAMPLE_DIR = AppDirs.getDirectory("edit/resample/").getAbsolutePath();

    public static final String COMPOSE_DIR = AppDirs.getDirectory("edit/compose/").getAbsolutePath();

    /**
     * Kept as a long so products stay exact past the int range, e.g. 3600 s times this gives
     * 3600000000.
     */
    public static final long MICROS_PER_SECOND = 1000000L;

    public static final float HALF_SCALE = 0.5F;

    /**
     * Creates threads on demand and reuses idle ones, so the number of concurrent tasks has no
     * fixed cap.
     */
    public static final ExecutorService CACHED_POOL = Executors.newCachedThreadPool();

    /**
     * At most three tasks run at once; further submissions wait in the pool's queue.
     */
    public static final ExecutorService FIXED_POOL = Executors.newFixedThreadPool(3);

    /**
     * Typed as ExecutorService, so scheduling calls need a cast to ScheduledExecutorService; tasks
     * run one at a time on one thread.
     */
    public static final ExecutorService SCHEDULED_POOL = Executors.newSingleThreadScheduledExecutor();


    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            RenderStatus.STATE_IDLE,
            RenderStatus.STATE_RUNNING,
            RenderStatus.STATE_PAUSED,
            RenderStatus.STATE_DONE
    })
    public @interface RenderStatus {
        int STATE_IDLE = 0;
        int STATE_RUNNING = 1;
        int STATE_PAUSED = 2;
        int STATE_DONE = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            FilterType.TYPE_ONE,
            FilterType.TYPE_TWO,
            FilterType.TYPE_THREE,
            FilterType.TYPE_FOUR,
            FilterType.TYPE_FIVE,
            FilterType.TYPE_SIX,
            FilterType.TYPE_SEVEN,
            FilterType.TYPE_EIGHT
    })
    public @interface FilterType {
        int TYPE_ONE = 0;
        int TYPE_TWO = 1;
        int TYPE_THREE = 2;
        int TYPE_FOUR = 3;
        int TYPE_FIVE = 4;
        int TYPE_SIX = 5;
        int TYPE_SEVEN = 6;
        int TYPE_EIGHT = 7;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            OperationType.MODE_NONE,
            OperationType.MODE_SINGLE,
            OperationType.MODE_DOUBLE,
            OperationType.MODE_TRIPLE,
            OperationType.MODE_QUAD
    })
    public @interface OperationType {
        int MODE_NONE = 0;
        int MODE_SINGLE = 1;
        int MODE_DOUBLE = 2;
        int MODE_TRIPLE = 3;
        int MODE_QUAD = 4;
    }

    /**
     * Fifty-nine entries, so valid indexes run 0 to 58; reordering entries changes what any stored
     * index selects.
     */
    public static final String[] TRANSITION_NAMES = {
            "fade_color",
            "fade_white",
            "morph",
            "cross_zoom",
            "glitch",
            "doorway",
            "radial",
            "mosaic_zoom",
            "swap",
            "square_swipe",
            "swirl",
            "reveal",
            "cube",
            "slide",
            "simple_flip",
            "dreamy_zoom",
            "pinwheel",
            "power_disformation",
            "polka_dots_curtain",
            "kalerdoscope",
            "doom_screen",
            "star_wipe",
            "potleaf",
            "tilewave_bottom_to_top",
            "tile_scanline",
            "dreamy",
            "advanced_mosaic",
            "defocus_blur",
            "colour_distance",
            "dissolve",
            "hsv_fade",
            "fold",
            "linear_blur",
            "pixelize",
            "random_squares",
            "page_curl",
            "polkadots",
            "burn",
            "final_gaussian_noise",
            "butterfly_wave_scrawler",
            "crazy_parametric_fun",
            "ripple",
            "flash",
            "flyeye",
            "circle_open",
            "fade_merge",
            "heart_wipe",
            "dispersion_blur",
            "inverted_page_curl",
            "water_drop",
            "stereo_viewer_toy",
            "wipe_up",
            "circle_crop",
            "puzzle_right",
            "warp_fade",
            "bounce",
            "atmospheric_slider_show",
            "luminance_melt",
            "crosshatch"
    };

    /**
     * Plain mutable statics shared by all editor code; reads from other threads rely on outside
     * synchronization.
     */
    public static boolean ENABLE_FLAG = true;

    public static int currentIndex = 1;

    public static float[] ASPECT_RATIOS = { 0.5625F, 1.0F, 1.3333334F, 1.7777778F };

    public static int FRAME_RATE = 24;

    /**
     * Starts at the MAX_WIDTH by MAX_HEIGHT ceiling of 1920 by 1080 and can be reassigned freely.
     */
    public static int EXPORT_WIDTH = MAX_WIDTH;

    public static int EXPORT_HEIGHT = MAX_HEIGHT;






    /**
     * Run this before anything writes to the two directories; it also builds the main-thread
     * handler.
     */
    public static void init() {
        MainThreadUtil.createMainHandler();
        AssetFileUtil.createDirectory(RESAMPLE_DIR);
        AssetFileUtil.createDirectory(COMPOSE_DIR);
    }

    /**
     * Order: helpers first, then the resample cache and compose directory, then each pool that has
     * not terminated gets a wait of at most 20 ms.
     */
    public static void release() {
        MainThreadUtil.release();
        EditorResources.release();
        trimResampleCache();
        clearComposeDir();
        try {
            if (!CACHED_POOL.isTerminated()) {
                CACHED_POOL.awaitTermination(20L, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            CACHED_POOL.shutdown();
        }
        try {
            if (!FIXED_POOL.isTerminated()) {
                FIXED_POOL.awaitTermination(20L, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            FIXED_POOL.shutdown();
        }
        try {
            if (!SCHEDULED_POOL.isTerminated()) {
                SCHEDULED_POOL.awaitTermination(20L, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            SCHEDULED_POOL.shutdown();
        }
    }

    /**
     * Compose output is deleted on every call, unlike the resample cache, which survives below its
     * size threshold.
     */
    public static void clearComposeDir() {
        String path = COMPOSE_DIR;
        AssetFileUtil.deleteRecursively(path);
    }

    /**
     * Nothing is evicted gradually: below the threshold everything stays, at or above it
     * everything goes, e.g. 400 MB is kept and 520 MB is wiped.
     */
    public static void trimResampleCache() {
        // Zeroing the shared static first keeps a figure from an earlier call out of the check
        // below.
        AssetFileUtil.totalSize = 0;
        String path = RESAMPLE_DIR;
        AssetFileUtil.calculateSize(path);
        // Clear the resample directory once it reaches 500 MB
        if (AssetFileUtil.totalSize >= 524288000L) {
            AssetFileUtil.deleteRecursively(path);
        }
    }
    /**
     * Returns the shared pool itself, so shutting it down from a caller affects every other user.
     */
    public static ExecutorService getCachedPool() {
        return CACHED_POOL;
    }

    public static ExecutorService getScheduledPool() {
        return SCHEDULED_POOL;
    }

    public static ExecutorService getFixedPool() {
        return FIXED_POOL;
    }
}
