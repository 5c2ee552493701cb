/*
 * A ScrollView whose measured height never exceeds a maximum taken from its XML attributes; the
 * value is read once at construction and applied on every measure pass.
 */
package com.dorratec.community.me.help.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dorratec.community.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * Maximum height in pixels, 0 (meaning no cap) when the view is built from code alone or the
     * attribute is absent.
     */
    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // match_parent or wrap_content come back as negative constants, so onMeasure ignores them.
        maxHeight = ta.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxHeight);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cap the height only when a positive maximum was configured
        heightMeasureSpec = maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec;

        // The AT_MOST spec replaces the parent's height constraint: with maxHeight 300, content of
        // 500px measures at 300 and scrolls.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
