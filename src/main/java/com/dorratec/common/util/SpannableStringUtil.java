package com.dorratec.common.util;

/** Highlighted search words; see {@link SpanUtil}. */
public final class SpannableStringUtil {
    private SpannableStringUtil() {
    }

    public static CharSequence highlight(int color, String text, String key) {
        return SpanUtil.highlight(color, text, key);
    }
}
