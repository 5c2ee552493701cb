/*
 * Wraps Android's Resources, ContextCompat and ResourcesCompat look-ups in static methods, many of
 * them extra names for one another. Each string, array and dimension overload first reaches a
 * Resources object, from the context, view or fragment, and then calls the same Resources method.
 * Colours and drawables go through ContextCompat with the matching context, so that context's
 * theme applies. getString and formatString differ only in formatting: getString skips it when
 * there are no arguments, while formatString always formats.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

/**
 * Reads strings, colours, dimensions, drawables and arrays from the resources of a context, a
 * view, a fragment or a Resources object. A string with arguments is formatted with them; without
 * arguments it is returned as written (so a '%' in it stays).
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    // ---- strings

    public static String getString(@NonNull Resources resources, @StringRes int resId, Object... args) {
        // A null or empty args array takes the plain getString, so "100%" comes back unchanged.
        // With arguments, Java's formatter runs, so "%1$d items" with 3 gives "3 items".
        return args == null || args.length == 0 ? resources.getString(resId) : resources.getString(resId, args);
    }

    /**
     * The context, view and fragment forms differ only in where they take their Resources from.
     */
    public static String getString(@NonNull Context context, @StringRes int resId, Object... args) {
        return getString(context.getResources(), resId, args);
    }

    public static String getString(@NonNull View view, @StringRes int resId, Object... args) {
        return getString(view.getResources(), resId, args);
    }

    /**
     * Fragment.getResources throws IllegalStateException when the fragment is not attached to a
     * context.
     */
    public static String getString(@NonNull Fragment fragment, @StringRes int resId, Object... args) {
        return getString(fragment.getResources(), resId, args);
    }

    /**
     * getText keeps any styling markup from the string resource, which getString drops.
     */
    public static CharSequence getText(@NonNull Context context, @StringRes int resId) {
        return context.getText(resId);
    }

    public static CharSequence getText(@NonNull View view, @StringRes int resId) {
        return view.getResources().getText(resId);
    }

    /**
     * From here to loadString, each method is an alias of the matching getString form without
     * arguments and returns the text as written.
     */
    public static String getViewString(@NonNull View view, @StringRes int resId) {
        return getString(view, resId);
    }

    public static String getStringFromView(@NonNull View view, @StringRes int resId) {
        return getString(view, resId);
    }

    public static String getFragmentString(@NonNull Fragment fragment, @StringRes int resId) {
        return getString(fragment, resId);
    }

    public static String getContextString(@NonNull Context context, @StringRes int resId) {
        return getString(context, resId);
    }

    public static String getStringByContext(@NonNull Context context, @StringRes int resId) {
        return getString(context, resId);
    }

    public static String getStringFromContext(@NonNull Context context, @StringRes int resId) {
        return getString(context, resId);
    }

    public static String resolveString(@NonNull Context context, @StringRes int resId) {
        return getString(context, resId);
    }

    public static String getLocalizedString(@NonNull Context context, @StringRes int resId) {
        return getString(context, resId);
    }

    public static String getResString(@NonNull Resources resources, @StringRes int resId) {
        return getString(resources, resId);
    }

    public static String getResourceString(@NonNull Resources resources, @StringRes int resId) {
        return getString(resources, resId);
    }

    public static String getStringFromResources(@NonNull Resources resources, @StringRes int resId) {
        return getString(resources, resId);
    }

    public static String loadString(@NonNull Resources resources, @StringRes int resId) {
        return getString(resources, resId);
    }

    // ---- formatted strings

    public static String formatString(@NonNull Context context, @StringRes int resId, Object... args) {
        // Formats even with no arguments. In strings read here, '%%' prints as '%', and a stray
        // '%' makes the formatter throw.
        return context.getResources().getString(resId, args);
    }

    public static String formatString(@NonNull View view, @StringRes int resId, Object... args) {
        return view.getResources().getString(resId, args);
    }

    public static String formatString(@NonNull Resources resources, @StringRes int resId, Object... args) {
        return resources.getString(resId, args);
    }

    /**
     * getFormattedString down to formatResString are aliases of the three formatString forms,
     * picked by the type of the first argument.
     */
    public static String getFormattedString(@NonNull Context context, @StringRes int resId, Object... args) {
        return formatString(context, resId, args);
    }

    public static String getFormattedString(@NonNull View view, @StringRes int resId, Object... args) {
        return formatString(view, resId, args);
    }

    public static String getFormattedString(@NonNull Resources resources, @StringRes int resId, Object... args) {
        return formatString(resources, resId, args);
    }

    public static String getFormattedText(@NonNull Context context, @StringRes int resId, Object... args) {
        return formatString(context, resId, args);
    }

    public static String getFormatString(@NonNull Context context, @StringRes int resId, Object... args) {
        return formatString(context, resId, args);
    }

    public static String getFormatString(@NonNull Resources resources, @StringRes int resId, Object... args) {
        return formatString(resources, resId, args);
    }

    public static String format(@NonNull Context context, @StringRes int resId, Object... args) {
        return formatString(context, resId, args);
    }

    public static String format(@NonNull Resources resources, @StringRes int resId, Object... args) {
        return formatString(resources, resId, args);
    }

    public static String formatWithView(@NonNull View view, @StringRes int resId, Object... args) {
        return formatString(view, resId, args);
    }

    public static String formatStringByView(@NonNull View view, @StringRes int resId, Object... args) {
        return formatString(view, resId, args);
    }

    public static String formatStringFromView(@NonNull View view, @StringRes int resId, Object... args) {
        return formatString(view, resId, args);
    }

    public static String formatStringByContext(@NonNull Context context, @StringRes int resId, Object... args) {
        return formatString(context, resId, args);
    }

    public static String getStringWithArgs(@NonNull Context context, @StringRes int resId, Object... args) {
        return formatString(context, resId, args);
    }

    public static String formatResourceString(@NonNull Resources resources, @StringRes int resId, Object... args) {
        return formatString(resources, resId, args);
    }

    public static String formatResString(@NonNull Resources resources, @StringRes int resId, Object... args) {
        return formatString(resources, resId, args);
    }

    // ---- arrays

    public static String[] getStringArray(@NonNull Context context, @ArrayRes int resId) {
        // Resources.getStringArray throws Resources.NotFoundException for an unknown id. Nothing
        // here catches it.
        return context.getResources().getStringArray(resId);
    }

    public static String[] getStringArray(@NonNull View view, @ArrayRes int resId) {
        return view.getResources().getStringArray(resId);
    }

    public static String[] getStringArray(@NonNull Resources resources, @ArrayRes int resId) {
        return resources.getStringArray(resId);
    }

    public static String[] getStrings(@NonNull View view, @ArrayRes int resId) {
        return getStringArray(view, resId);
    }

    /** An integer array (a setting item's values when they are not texts). */
    public static int[] getArray(@NonNull Resources resources, @ArrayRes int resId) {
        return resources.getIntArray(resId);
    }

    // ---- colours

    public static int getColor(@NonNull Context context, @ColorRes int resId) {
        // ContextCompat.getColor uses the context's theme. For a colour state list it returns the
        // default colour.
        return ContextCompat.getColor(context, resId);
    }

    public static int getColor(@NonNull View view, @ColorRes int resId) {
        return ContextCompat.getColor(view.getContext(), resId);
    }

    public static int getColor(@NonNull Fragment fragment, @ColorRes int resId) {
        // requireContext throws IllegalStateException when the fragment is detached, instead of
        // passing null on.
        return ContextCompat.getColor(fragment.requireContext(), resId);
    }

    public static int getColor(@NonNull Resources resources, @ColorRes int resId, @Nullable Resources.Theme theme) {
        // The caller supplies the theme here, and it may be null. The context forms take the theme
        // from the context instead.
        return ResourcesCompat.getColor(resources, resId, theme);
    }

    /**
     * getColorCompat through getColorFromView are aliases of the overloads above, matched by
     * argument types.
     */
    public static int getColorCompat(@NonNull Resources resources, @ColorRes int resId, @Nullable Resources.Theme theme) {
        return getColor(resources, resId, theme);
    }

    public static int getColorFromResources(@NonNull Resources resources, @ColorRes int resId, @Nullable Resources.Theme theme) {
        return getColor(resources, resId, theme);
    }

    public static int getContextColor(@NonNull Context context, @ColorRes int resId) {
        return getColor(context, resId);
    }

    public static int getColorFromView(@NonNull View view, @ColorRes int resId) {
        return getColor(view, resId);
    }

    // ---- dimensions

    public static float getDimension(@NonNull Context context, @DimenRes int resId) {
        // getDimension gives unrounded pixels for the current display. For example, 8dp at density
        // 2 gives 16.0.
        return context.getResources().getDimension(resId);
    }

    public static float getDimension(@NonNull View view, @DimenRes int resId) {
        return view.getResources().getDimension(resId);
    }

    public static float getDimension(@NonNull Resources resources, @DimenRes int resId) {
        return resources.getDimension(resId);
    }

    // ---- drawables

    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        // Each call returns a new Drawable that shares its constant state with others loaded from
        // the same resource. Changing it without mutate can show up in other views.
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getDrawable(@NonNull View view, @DrawableRes int resId) {
        return ContextCompat.getDrawable(view.getContext(), resId);
    }

    public static Drawable getViewDrawable(@NonNull View view, @DrawableRes int resId) {
        return getDrawable(view, resId);
    }

    /**
     * A new copy of the drawable (a selector keeps its states per view only when it is not shared
     * with the other views that use the same resource).
     */
    public static Drawable createSelectorDrawable(@NonNull View view, @DrawableRes int resId) {
        Drawable drawable = getDrawable(view, resId);
        // The null check covers getDrawable's nullable result before mutate is called.
        return drawable == null ? null : drawable.mutate();
    }

    // ---- identifiers by name

    /** The id of the resource of this type named {@code name} in the app's package, or 0. */
    public static int getIdentifier(@NonNull Context context, String name, String type) {
        // The name is resolved at run time, so a removed or renamed resource shows up only as 0
        // here, not as a build error.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getResourceId(@NonNull Context context, String name, String type) {
        return getIdentifier(context, name, type);
    }

    public static int getDrawableResId(@NonNull View view, String name) {
        // Searches only the drawable type, in the package of the view's context.
        return getIdentifier(view.getContext(), name, "drawable");
    }
}
