/*
 * Forwards to ResourceUtil.getString with no format arguments, so the string comes back exactly as
 * written.
 */
package com.dorratec.common.util;

import android.content.res.Resources;

import androidx.annotation.StringRes;

/** A string resource; see {@link ResourceUtil}. */
public final class ResUtil {
    private ResUtil() {
    }

    public static String getString(Resources resources, @StringRes int resId) {
        return ResourceUtil.getString(resources, resId);
    }
}
