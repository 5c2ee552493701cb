/*
 * Data-binding adapters for views. One highlights the first occurrence of a substring in a
 * TextView's text by colouring it and making it clickable. The others set a view's visibility from
 * a boolean or attach a click handler.
 */
package binding;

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

import app.ui.click.OnClickAction;

public class BindingAdapters {
  @BindingAdapter({"spannableText", "hlText", "hlColor", "clickOnHlText"})
  public static void setHighlightText(
      TextView textView,
      String text,
      final String hlText,
      final int hlColor,
      final View.OnClickListener clickOnHlText) {
    if (text == null) return;
    // Only the first match is highlighted: for the text "Agree to Terms" and hlText "Terms", the
    // span covers indices 9 to 14.
    int startIndexOfLink = text.indexOf(hlText);
    int endIndex = startIndexOfLink + hlText.length();

    if (startIndexOfLink != -1 && endIndex <= text.length()) {
      SpannableString spannableString = new SpannableString(text);
      spannableString.setSpan(
          new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
              clickOnHlText.onClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
              ds.setColor(hlColor);
              // The span takes the given colour and drops the default link underline.
              ds.setUnderlineText(false);
            }
          },
          startIndexOfLink,
          endIndex,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      // Set the text to the spannable string and set the movement method to enable the link.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      textView.setText(spannableString);
      // Removes the background tint that a TextView draws behind a pressed link.
      textView.setHighlightColor(Color.TRANSPARENT);
    } else {
      // When there is no match, the text is shown plain and no span is attached.
      textView.setText(text);
    }
  }

  @BindingAdapter("isGone")
  public static void setGone(View view, boolean isGone) {
    view.setVisibility(isGone ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter(value = "setOnPreventFastClickListener", requireAll = false)
  public static void setOnPreventFastClick(View view, OnClickAction l) {
    // The action is installed as the view's ordinary click listener.
    view.setOnClickListener(l);
  }

  @BindingAdapter("visible")
  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
