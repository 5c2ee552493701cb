/*
 * Makes part of a sentence tappable by passing every argument unchanged to SpanUtil.
 */
package com.dorratec.common.util;

import android.text.SpannableString;
import android.view.View;

/** Text with a tappable part; see {@link SpanUtil}. */
public final class SpannableUtil {
    private SpannableUtil() {
    }

    public static SpannableString createClickableSpan(SpannableString base, String text, String linkText, int color,
                                                      boolean underline, boolean bold, View.OnClickListener listener) {
        // Only the first occurrence of linkText is marked; pass the returned text back as base to
        // add more links.
        return SpanUtil.buildClickableSpan(base, text, linkText, color, underline, bold, listener);
    }
}
