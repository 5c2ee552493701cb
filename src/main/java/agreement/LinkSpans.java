package agreement;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.dorratec.common.util.SpanUtil;

/**
 * The agreement links inside a sentence: each call makes the first occurrence of {@code linkText}
 * a link in {@code color} (underlined when asked) that calls {@code listener}; {@code style} is the
 * link's text style (a {@link Typeface} style). Pass the result back in as {@code base} to add the
 * next link to the same sentence.
 */
public final class LinkSpans {
    private LinkSpans() {
    }

    public static SpannableString build(SpannableString base, String text, String linkText, int color,
                                        boolean underline, int style, View.OnClickListener listener) {
        SpannableString result = SpanUtil.buildClickableSpan(base, text, linkText, color, underline,
                false, listener);
        if (style != Typeface.NORMAL && !TextUtils.isEmpty(linkText)) {
            int start = result.toString().indexOf(linkText);
            if (start >= 0) {
                result.setSpan(new StyleSpan(style), start, start + linkText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
