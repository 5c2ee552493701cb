/*
 * Static checks that each return true when the input fails. Descriptor and path checks ask
 * EditorResources whether the media is readable and has a nonzero duration. Asset paths fall back
 * from the file system to the app's AssetManager. The numeric checks cover null, non-positive,
 * negative and outside zero to one.
 */
package app.videoedit2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import appcontext.AppContextHolder;
import app.util.AssetFileUtil;
import app.util.EditorResources;

public class Validator {
    public static boolean isInvalidDescriptor(String path, AssetFileDescriptor afd) {
        if (!EditorResources.isReadable(path, afd)) return true;
        final long duration = EditorResources.getDuration(path, afd);
        return duration == 0;
    }

    public static boolean isInvalidRange(final long start, final long end, final ClipInfo info) {
        if (info == null) return true;
        // Both ends must lie within 0 to clipOffset, with end not before start. For example, with
        // clipOffset 5000, 1000 to 3000 passes, but 1000 to 6000 and 3000 to 1000 fail.
        if (start < 0 || start > info.getClipOffset()) return true;
        if (end < start) return true;
        return end > info.getClipOffset();
    }

    public static boolean isInvalidAssetPath(final String path) {
        boolean backIO = AssetFileUtil.isNonEmptyFile(path);
        // A non-empty file at the path counts as valid without touching assets. Only otherwise is
        // the AssetManager asked whether an asset by that name exists.
        if (backIO) return false;
        Context context = AppContextHolder.getInstance().getContext();
        AssetManager assetManager = context.getAssets();
        return !AssetFileUtil.assetExists(assetManager, path);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotPositive(float number) {
        // The float widens to double for the compare, so 0.0, -0.0 and negative values all count
        // as not positive.
        return Double.compare(number, 0) <= 0;
    }

    public static boolean isNegative(int number) {
        return number < 0;
    }

    public static boolean isInvalidPath(final String path) {
        if (!EditorResources.isVideoPath(path)) return true;
        final long duration = EditorResources.getDurationFromPath(path);
        if (duration == 0) return true;
        return EditorResources.getMetadata(path) == null;
    }

    public static boolean isOutOfUnitRange(float number) {
        // Float.compare keeps both 0.0 and 1.0 in range. For example, 1.0 passes, 1.01 fails, and
        // -0.0 counts as below 0.0 and fails.
        if (Float.compare(number, 0.0f) < 0) return true;
        return Float.compare(number, 1.0f) > 0;
    }
}
