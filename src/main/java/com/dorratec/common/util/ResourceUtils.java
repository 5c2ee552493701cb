/*
 * Offers a second set of resource look-ups that each forward to ResourceUtil unchanged, so their
 * behaviour, including when strings get formatted, is decided there. Its own logic is in two
 * places. One reads a raw resource fully into a UTF-8 string and returns null on failure. The
 * other puts a Resources object's font scale back to 1 in place. wrap runs that guard and returns
 * the same object, so it can be used wherever a Resources is returned.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Resource look-ups like {@link ResourceUtil}, plus raw resources read as text and the font-scale
 * guard that the activities apply to their Resources.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    // ---- strings

    public static String getString(@NonNull Context context, @StringRes int resId, Object... args) {
        // The getters from here to getStringFromResources keep ResourceUtil.getString's rule: no
        // arguments means no formatting.
        return ResourceUtil.getString(context, resId, args);
    }

    public static String getString(@NonNull View view, @StringRes int resId, Object... args) {
        return ResourceUtil.getString(view, resId, args);
    }

    public static String getString(@NonNull Fragment fragment, @StringRes int resId, Object... args) {
        return ResourceUtil.getString(fragment, resId, args);
    }

    public static String getString(@NonNull Resources resources, @StringRes int resId, Object... args) {
        return ResourceUtil.getString(resources, resId, args);
    }

    public static String getViewString(@NonNull View view, @StringRes int resId) {
        return ResourceUtil.getString(view, resId);
    }

    public static String getStringFromView(@NonNull View view, @StringRes int resId) {
        return ResourceUtil.getString(view, resId);
    }

    public static String getFragmentString(@NonNull Fragment fragment, @StringRes int resId) {
        return ResourceUtil.getString(fragment, resId);
    }

    public static String getStringFromFragment(@NonNull Fragment fragment, @StringRes int resId) {
        return ResourceUtil.getString(fragment, resId);
    }

    public static String getContextString(@NonNull Context context, @StringRes int resId) {
        return ResourceUtil.getString(context, resId);
    }

    public static String getStringFromContext(@NonNull Context context, @StringRes int resId) {
        return ResourceUtil.getString(context, resId);
    }

    public static String loadString(@NonNull Context context, @StringRes int resId) {
        return ResourceUtil.getString(context, resId);
    }

    public static String getResString(@NonNull Resources resources, @StringRes int resId) {
        return ResourceUtil.getString(resources, resId);
    }

    public static String getResourceString(@NonNull Resources resources, @StringRes int resId) {
        return ResourceUtil.getString(resources, resId);
    }

    public static String getStringFromResources(@NonNull Resources resources, @StringRes int resId) {
        return ResourceUtil.getString(resources, resId);
    }

    /**
     * These five always format through ResourceUtil.formatString, so a literal '%' must be written
     * '%%' in the strings they read.
     */
    public static String formatString(@NonNull Context context, @StringRes int resId, Object... args) {
        return ResourceUtil.formatString(context, resId, args);
    }

    public static String formatString(@NonNull View view, @StringRes int resId, Object... args) {
        return ResourceUtil.formatString(view, resId, args);
    }

    public static String getFormattedString(@NonNull Context context, @StringRes int resId, Object... args) {
        return ResourceUtil.formatString(context, resId, args);
    }

    public static String getFormattedString(@NonNull View view, @StringRes int resId, Object... args) {
        return ResourceUtil.formatString(view, resId, args);
    }

    public static String getFormatString(@NonNull Context context, @StringRes int resId, Object... args) {
        return ResourceUtil.formatString(context, resId, args);
    }

    public static String[] getStringArray(@NonNull Context context, @ArrayRes int resId) {
        return ResourceUtil.getStringArray(context, resId);
    }

    public static String[] getStringArray(@NonNull View view, @ArrayRes int resId) {
        return ResourceUtil.getStringArray(view, resId);
    }

    // ---- colours, dimensions, drawables

    public static int getColor(@NonNull Context context, @ColorRes int resId) {
        return ResourceUtil.getColor(context, resId);
    }

    public static int getColor(@NonNull View view, @ColorRes int resId) {
        return ResourceUtil.getColor(view, resId);
    }

    /**
     * The caller chooses the theme here, while the context and view forms take it from the
     * context.
     */
    public static int getColor(@NonNull Resources resources, @ColorRes int resId, @Nullable Resources.Theme theme) {
        return ResourceUtil.getColor(resources, resId, theme);
    }

    /**
     * Another name for getColor(Context, int).
     */
    public static int resolveColor(@NonNull Context context, @ColorRes int resId) {
        return ResourceUtil.getColor(context, resId);
    }

    public static float getDimension(@NonNull Context context, @DimenRes int resId) {
        return ResourceUtil.getDimension(context, resId);
    }

    public static float getDimension(@NonNull View view, @DimenRes int resId) {
        return ResourceUtil.getDimension(view, resId);
    }

    public static float getDimension(@NonNull Resources resources, @DimenRes int resId) {
        return ResourceUtil.getDimension(resources, resId);
    }

    /**
     * A shorter name for the view form of getDimension.
     */
    public static float getDimen(@NonNull View view, @DimenRes int resId) {
        return ResourceUtil.getDimension(view, resId);
    }

    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return ResourceUtil.getDrawable(context, resId);
    }

    public static Drawable getDrawable(@NonNull View view, @DrawableRes int resId) {
        return ResourceUtil.getDrawable(view, resId);
    }

    /** The id of the drawable named {@code name} in the app's package, or 0. */
    public static int getDrawableId(@NonNull View view, String name) {
        return ResourceUtil.getDrawableResId(view, name);
    }

    // ---- raw resources

    public static InputStream openRawResource(@NonNull Context context, @RawRes int resId) {
        // The caller owns the returned stream and must close it; readRawString does this with
        // try-with-resources.
        return context.getResources().openRawResource(resId);
    }

    /** The whole raw resource as UTF-8 text, or null when it cannot be read. */
    public static String readRawString(@NonNull Context context, @RawRes int resId) {
        // The stream is closed on every path, including when reading fails and null is returned.
        try (InputStream in = openRawResource(context, resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1, writing only the n bytes each read
            // returned. A 10000-byte file goes as 8192 bytes, then 1808.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are always decoded as UTF-8. Invalid sequences become replacement characters
            // instead of an error.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | Resources.NotFoundException e) {
            // A missing id (NotFoundException from openRawResource) and an I/O failure both give
            // null, so callers must check for it.
            return null;
        }
    }

    /**
     * readRawText and readRawResource are aliases of readRawString, with the same null result.
     */
    public static String readRawText(@NonNull Context context, @RawRes int resId) {
        return readRawString(context, resId);
    }

    public static String readRawResource(@NonNull Context context, @RawRes int resId) {
        return readRawString(context, resId);
    }

    // ---- font scale

    /**
     * Keeps the app's text at its designed size: a font scale other than 1 set in the system
     * settings is put back to 1 in these resources.
     */
    @SuppressWarnings("deprecation")
    public static void validate(Resources resources) {
        // A null Resources is ignored, so wrap can take whatever getResources returned.
        if (resources == null) {
            return;
        }
        // This configuration is edited and then handed back through updateConfiguration, which
        // applies it to these resources.
        Configuration configuration = resources.getConfiguration();
        // Only a scale other than exactly 1 triggers an update. For example, 1.3 from a large-text
        // setting becomes 1.0. At 1 nothing is done, so repeated calls cost little.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f;
            // Re-applies the edited configuration with the current display metrics, so sp sizes
            // read afterwards use scale 1. Values read earlier keep the old scale.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /** The same resources after {@link #validate(Resources)}. */
    public static Resources wrap(Resources resources) {
        // Changes the given object itself and makes no copy, so every holder of these Resources
        // sees scale 1.
        validate(resources);
        return resources;
    }
}
