/*
 * Builds one settings row in code as a horizontal line: an optional start icon, a title that takes
 * the free width, a single-line end value text and an end image. The constructor reads android:src
 * for the end image and android:text for the title from the XML attributes. The four child views
 * are public fields, so callers can style them directly. The start icon stays hidden until a
 * non-zero resource is set. Enabling or disabling the row passes the state on to each child.
 */
package com.dorratec.playcommon.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * One row of a settings list: an optional icon at the start, the title (android:text), a value
 * text at the end and an end image (an arrow or a check mark, android:src) that can be hidden.
 */
public class OptionView extends LinearLayout {

    public final ImageView startImage;
    public final TextView titleText;
    public final TextView endText;
    public final ImageView endImage;

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        startImage = new ImageView(context);
        // Hidden until setStartImageResource gives a non-zero resource, so the title starts at the
        // row's start.
        startImage.setVisibility(GONE);
        LayoutParams startParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        startParams.setMarginEnd(gap);
        addView(startImage, startParams);

        titleText = new TextView(context);
        // Zero width with weight 1 makes the title fill the leftover width, which pushes the end
        // text and end image to the end.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        endText = new TextView(context);
        endText.setSingleLine(true);
        // A long value is cut to one line ending in an ellipsis rather than wrapping.
        endText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams endParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        endParams.setMarginEnd(gap);
        addView(endText, endParams);

        endImage = new ImageView(context);
        addView(endImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // Indices follow this array: 0 is android:src and 1 is android:text. The array is
            // recycled once both values are read.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
            CharSequence title = a.getText(1);
            Drawable end = a.getDrawable(0);
            a.recycle();
            titleText.setText(title);
            endImage.setImageDrawable(end);
        }
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setStartImageResource(@DrawableRes int resId) {
        startImage.setImageResource(resId);
        // Resource id 0 hides the icon and gives its space back to the title.
        startImage.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void setEndText(CharSequence text) {
        endText.setText(text);
    }

    public String getEndText() {
        return endText.getText().toString();
    }

    public void setEndImgVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the image's space, so end texts stay aligned whether or
        // not the image shows.
        endImage.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the enabled state to every child, so each one can draw its own disabled look.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
    }
}
