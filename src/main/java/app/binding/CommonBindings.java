/*
 * Data binding adapters for plain views: a visibility switch, a click listener setter, and a text
 * setter that turns the first occurrence of a substring into a colored, tappable span while the
 * rest of the text stays plain.
 */
package app.binding;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import click.PreventFastClickListener;

public class CommonBindings {

    @BindingAdapter(requireAll = false, value = "isGone")
    public static void setGone(View view, boolean isGone) {
        view.setVisibility(isGone ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(requireAll = false, value = {"setOnPreventFastClickListener"})
    public static void setOnPreventFastClickListener(View view, PreventFastClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
    }

    @BindingAdapter(value = {"spannableText", "hlText", "hlColor", "clickOnHlText"})
    public static void setSpannableText(TextView view, String text,
                                        String hl,
                                        int hlColor,
                                        View.OnClickListener clickOnHlText) {
        // A null text returns early and leaves whatever the view already shows.
        if (text == null) {
            return;
        }

        // Only the first occurrence is marked; for text "Read the Terms" and hl "Terms", start is
        // 9 and end is 14, the span's exclusive end.
        int start = text.indexOf(hl);
        int end = start + hl.length();
        // When the highlight is absent, the text is set without any span or movement method.
        if (start == -1 || end > text.length()) {
            view.setText(text);
            return;
        }
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(hlColor);
                        // Keeps the given color but drops the underline that clickable spans draw
                        // by default.
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        clickOnHlText.onClick(widget);
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannableString);
        // Hides the tint drawn over the span while it is pressed.
        view.setHighlightColor(Color.TRANSPARENT);
    }
}
