/*
 * Holds shared editor constants: a duration limit, numeric bounds, folder and JSON paths inside
 * the assets, directory paths under the app folder, playback speed choices, and pixel sizes
 * derived from dp. The dp-based values are computed once when the class loads, so DensityUtil must
 * already work by then.
 */
package app.editor.util;

import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.DensityUtil;

import java.io.File;

/**
 * 描述：工程里用的一些常量
 */
public class Constants {

    /**
     * Ten minutes in microseconds: 10 × 60 × 1,000,000.
     */
    public static long MAX_DURATION = 10 * 60 * 1000000L;

    public final static long ZERO_LONG = 0L;
    public final static int ONE_GB = 0x40000000;;
    public final static int MIN_OFFSET = -5;
    public final static int MAX_OFFSET = 5;
    public final static float SCALE_MAX = 3;
    public final static float SCALE_LIMIT = 100000f;

    public static boolean isFeatureEnabled() {
        return false;
    }



    /**
     * Each directory path ends with a separator, so callers append names directly, as
     * getTemplateDirById does with the id.
     */
    public static String getTemplateDir() {
        return AppDirs.getAppDir().getAbsolutePath() + File.separator + "Template" + File.separator;
    }

    public static String getRootDir() {
        return AppDirs.getAppDir().getAbsolutePath() + File.separator;
    }

    public static String getLibraryDir() {
        return getRootDir() + "Library" + File.separator;
    }

    public static String getTemplateDirById(int templateId) {
        return getTemplateDir() + templateId + File.separator;
    }

    public final static String LUT_FOLDER = "luts8/";
    public final static String SONG_FOLDER = "song/";
    public final static String SONG_JSON = SONG_FOLDER + "song.json";
    public final static int DEFAULT_DP_32 = DensityUtil.dp2px(32);
    public final static int DEFAULT_TRIPLE = 3 * DEFAULT_DP_32;
    /**
     * Whole milliseconds per pixel when 32dp stands for one second; this uses integer division, so
     * at 96px it comes out as 10.
     */
    public final static int DEFAULT_FRAME_MS = 1000 / DEFAULT_DP_32;
    public final static int DEFAULT_DP_032 = DensityUtil.dp2px(0.32f);
    public final static int DEFAULT_DP_4 = DensityUtil.dp2px(4);
    /**
     * SPEED_VALUES and SPEED_LABELS are matched by index, so the two arrays must keep the same
     * length and order.
     */
    public static float[] SPEED_VALUES = {0.125f, 0.25f, 0.50f, 1.0f, 2.0f, 4.0f};
    public static String[] SPEED_LABELS = {"1/8x", "1/4x", "1/2x", "1x", "2x", "4x"};
    public static String STICKER_FOLDER = "sticker/";
    public static String FONT_FOLDER = "fonts/";
    public static String TRANSITION_FOLDER = "transition/";
    public final static String STICKER_JSON = STICKER_FOLDER + "sticker.json";
    public static String FONT_JSON = FONT_FOLDER + "font.json";
    public final static String TRANSITION_JSON = TRANSITION_FOLDER + "transition.json";
}
