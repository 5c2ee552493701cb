/*
 * Passes a clickable-span request straight on to SpanUtil and adds no logic of its own, so any
 * change in behaviour belongs there.
 */
package com.dorratec.common.util;

import android.text.SpannableString;
import android.view.View;

/** Text with a tappable part; see {@link SpanUtil}. */
public final class LinkTextUtil {
    private LinkTextUtil() {
    }

    /**
     * Every argument goes through unchanged. SpanUtil.buildClickableSpan alone decides how base,
     * text and linkText relate.
     */
    public static SpannableString buildClickableText(SpannableString base, String text, String linkText, int color,
                                                     boolean underline, boolean bold, View.OnClickListener listener) {
        return SpanUtil.buildClickableSpan(base, text, linkText, color, underline, bold, listener);
    }
}
