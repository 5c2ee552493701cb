/*
 * Static predicates that each return true when an input fails a check on a media path, a trim
 * range or a numeric argument.
 */
package app.videoeditor;

import android.content.res.AssetFileDescriptor;

import app.util.FileUtil;
import app.util.MediaInfoUtils;
import appcontext.AppContextHolder;

public class MediaChecks {
    public static boolean isNotAudioSource(String path, AssetFileDescriptor desc) {
        return !MediaInfoUtils.isOpenable(path, desc)
                || MediaInfoUtils.countTracksWithMime(path, desc, "audio/") == 0;
    }

    /**
     * Both ends must lie in 0..trimEnd with to not below from. For trimEnd 5000, (0, 5000) passes
     * and (3000, 2000) fails; a null source always fails.
     */
    public static boolean isTrimInvalid(long from, long to, MediaSource src) {
        return src == null || from < 0 || from > src.getTrimEnd()
                || to < from || to > src.getTrimEnd();
    }

    /**
     * A file found on disk skips the asset lookup.
     */
    public static boolean isMissingAsset(String path) {
        return !FileUtil.isNonEmptyFile(path)
                && !FileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), path);
    }

    public static boolean isNull(Object arg) {
        return arg == null;
    }

    public static boolean isNonPositive(float arg) {
        // Under Double.compare, -0.0 counts as non-positive, while NaN compares above zero and
        // passes.
        return Double.compare(arg, 0) <= 0;
    }

    public static boolean isNegative(int arg) {
        return arg < 0;
    }

    public static boolean isInvalidMedia(String path) {
        return !MediaInfoUtils.isSupportedPath(path)
                || MediaInfoUtils.getDuration(path) == 0
                || MediaInfoUtils.getVideoTrack(path) == null;
    }

    public static boolean isOutOfUnitRange(float arg) {
        // 0 and 1 are in range. Under Float.compare, -0.0 falls below 0 and NaN above 1, so both
        // are out.
        return Float.compare(arg, 0.0F) < 0 || Float.compare(arg, 1.0F) > 0;
    }
}
