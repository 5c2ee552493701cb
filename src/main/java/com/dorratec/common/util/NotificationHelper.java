/*
 * Forwards string look-ups to ResourceUtil. getString never formats, while getFormattedString
 * always does, so a '%' meant literally must be written '%%' in strings read through it.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

/** String resources; see {@link ResourceUtil}. */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static String getString(Context context, @StringRes int resId) {
        return ResourceUtil.getString(context, resId);
    }

    public static String getFormattedString(View view, @StringRes int resId, Object... args) {
        return ResourceUtil.formatString(view, resId, args);
    }
}
