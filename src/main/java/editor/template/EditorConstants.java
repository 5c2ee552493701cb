/*
 * Shared editor constants: asset folder and index file names, track sizes in pixels, playback
 * speed steps, limits, and directories under the app's storage root.
 */
package editor.template;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.FileUtil;

import java.io.File;

public class EditorConstants {
    public static final long ZERO_TIME = 0;
    public static final String FILTER_FOLDER = "luts8/";
    public static final String MUSIC_FOLDER = "song/";
    public static final String MUSIC_JSON = MUSIC_FOLDER + "song.json";
    /**
     * 32 dp converted to pixels; ThumbnailUtils maps one track height of distance to one second.
     */
    public static final int TRACK_HEIGHT = DensityUtil.dpToPx(32.0F);

    public static final int TRACK_HEIGHT_LARGE = TRACK_HEIGHT * 3;
    /**
     * Integer division: if 32 dp were 96 px, this gives 1000 / 96 = 10.
     */
    public static final int TIME_UNIT = 1000 / DensityUtil.dpToPx(32.0F);
    public static final int SMALL_PADDING = DensityUtil.dpToPx(0.32F);
    public static final int MEDIUM_PADDING = DensityUtil.dpToPx(4.0F);


    /**
     * Paired with SPEED_LABELS by index, e.g. index 3 is 1f and "1x".
     */
    public static float[] SPEED_VALUES = {0.125f, 0.25f, 0.5f, 1f, 2f, 4f};
    public static String[] SPEED_LABELS = {"1/8x", "1/4x", "1/2x", "1x", "2x", "4x"};
    /**
     * 2^30 bytes, 1 GiB, which still fits in an int.
     */
    public static final int MAX_CACHE_SIZE = 1024 * 1024 * 1024;
    public static String STICKER_FOLDER = "sticker/";
    public static String FONT_FOLDER = "fonts/";
    public static String TRANSITION_FOLDER = "transition/";
    public static final String STICKER_JSON = STICKER_FOLDER + "sticker.json";
    public static String FONT_JSON = FONT_FOLDER + "font.json";
    public static final String TRANSITION_JSON = TRANSITION_FOLDER + "transition.json";
    /**
     * Computed in int arithmetic: 600,000,000 microseconds, or 600 seconds, below the int limit.
     */
    public static long MAX_DURATION_US = 600 * 1000 * 1000;
    public static final int MIN_OFFSET = -5;
    public static final int MAX_OFFSET = 5;
    public static final float MAX_SCALE = 3f;
    public static final float MAX_PIXEL_SCALE = 100000f;

    public static boolean isFeatureEnabled() {
        return false;
    }

    public static String getRootDir() {
        return FileUtil.getAppDir()
                .getAbsolutePath() + File.separator;
    }

    public static String getLibraryDir() {
        return getRootDir() + "Library" + File.separator;
    }

    public static String getTemplateDir() {
        return FileUtil.getAppDir()
                       .getAbsolutePath() + File.separator + "Template" + File.separator;
    }

    /**
     * Example: id 7 gives the template dir followed by "7" and a separator.
     */
    public static String getTemplateDirById(int id) {
        return getTemplateDir() + id + File.separator;
    }
}
