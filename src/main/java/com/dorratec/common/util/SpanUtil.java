package com.dorratec.common.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;


/**
 * Text with a tappable part (e.g. the name of an agreement inside a sentence) and highlighted
 * search words. A link is the first occurrence of its text; it takes the given colour, and is
 * underlined and bold when asked. Links are added to {@code base} when it is given (the same
 * text), so several links go into one sentence. The text view needs a LinkMovementMethod.
 */
public final class SpanUtil {
    private SpanUtil() {
    }

    /** A link that calls a click listener. */
    public static SpannableString appendClickableSpan(SpannableString base, String text, String linkText, int color,
                                                      boolean underline, View.OnClickListener listener) {
        return buildClickableSpan(base, text, linkText, color, underline, false, listener);
    }

    public static SpannableString buildClickableSpan(SpannableString base, String text, String linkText, int color,
                                                     boolean underline, boolean bold, View.OnClickListener listener) {
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        };
        return build(base, text, linkText, color, underline, bold, click);
    }

    public static SpannableString createLinkText(SpannableString base, String text, String linkText, int color,
                                                 boolean underline, boolean bold, View.OnClickListener listener) {
        return buildClickableSpan(base, text, linkText, color, underline, bold, listener);
    }

    /** A link with a clickable span of its own (its colour and underline are set here). */
    public static SpannableString build(SpannableString base, String text, String linkText, int color,
                                        boolean underline, boolean bold, ClickableSpan span) {
        SpannableString result = base != null ? base : new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(linkText)) {
            return result;
        }
        int start = result.toString().indexOf(linkText);
        if (start < 0) {
            return result;
        }
        int end = start + linkText.length();
        result.setSpan(new LinkStyle(span, color, underline), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            result.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /** Calls the wrapped span on a tap and draws the link in its colour. */
    private static final class LinkStyle extends ClickableSpan {
        private final ClickableSpan target;
        private final int color;
        private final boolean underline;

        LinkStyle(ClickableSpan target, int color, boolean underline) {
            this.target = target;
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (target != null) {
                target.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            paint.setColor(color);
            paint.setUnderlineText(underline);
        }
    }

    /** The text with every occurrence of {@code key} (case ignored) in the colour. */
    public static CharSequence highlight(int color, String text, String key) {
        if (text == null) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        if (TextUtils.isEmpty(key)) {
            return result;
        }
        int from = 0;
        int at;
        while ((at = indexOfIgnoreCase(text, key, from)) >= 0) {
            result.setSpan(new ForegroundColorSpan(color), at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = at + key.length();
        }
        return result;
    }

    private static int indexOfIgnoreCase(String text, String key, int from) {
        for (int i = from; i + key.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, key, 0, key.length())) {
                return i;
            }
        }
        return -1;
    }
}
