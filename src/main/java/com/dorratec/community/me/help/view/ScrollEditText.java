/*
 * An EditText that shares vertical drags with a scrolling parent. onMeasure stores in scrollable
 * whether the text overflows its box. While that holds, onTouchEvent keeps the parent from
 * intercepting the gesture. When onScrollChanged sees the top or bottom edge, it hands the gesture
 * back and sets touchCancelled. dispatchTouchEvent then turns every later event into ACTION_CANCEL
 * until the next ACTION_DOWN.
 */
package com.dorratec.community.me.help.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ScrollEditText extends AppCompatEditText {

    public int scrollRange;
    public boolean touchCancelled = false;
    public boolean scrollable;

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean canScroll() {
        int offset = getScrollY();
        // Range is layout height minus the text area. For example, a layout of 900 in a view
        // measured at 400 with paddings of 20 and 20 gives 900 - 360 = 540. It is stored so
        // onScrollChanged can detect the bottom edge.
        int range = getLayout().getHeight() - (getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        scrollRange = range;
        if (range == 0) {
            return false;
        }
        return (offset > 0 || offset < range - 1);
    }

    private void reset() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A new press clears the cancel flag, so each gesture starts able to scroll the text.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchCancelled = false;
        }
        if (touchCancelled) {
            // Rewritten rather than dropped, so the superclass still ends its gesture handling
            // cleanly.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean b = canScroll();
        scrollable = b;
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // 滚动到顶部或底部时，交还父布局处理触摸事件
        if (vert == scrollRange || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            touchCancelled = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = super.onTouchEvent(event);
        if (scrollable) {
            if (!touchCancelled) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            // Short text never blocks the parent, so the surrounding page scrolls normally.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return consumed;
    }

}
