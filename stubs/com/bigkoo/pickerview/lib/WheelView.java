// Stand-in for the WheelView of the bigkoo Android-PickerView library 2.x (not on Maven Central),
// written from the app's callers. It holds an adapter, a current index and its listeners, and draws the
// current item's text; a vertical drag steps through the items (no fling physics): each step is reported to
// the index-scrolled listener, and lifting the finger reports the settled index to the item-selected listener.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnIndexScrolledListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {
        FILL,
        WRAP,
        STROKE
    }

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic = true;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener onItemSelectedListener;
    private OnIndexScrolledListener onIndexScrolledListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        if (cyclic) {
            return ((currentItem % count) + count) % count;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    /**
     * The type is only stored and read back by getDividerType, since onDraw never uses it, unlike
     * the library's WheelView, which draws its divider lines according to this type.
     */
    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public DividerType getDividerType() {
        return dividerType;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setOnIndexScrolled(OnIndexScrolledListener listener) {
        this.onIndexScrolledListener = listener;
    }

    /** Moves to index as a finished scroll would, and reports it to the listeners. */
    public void selectItem(int index) {
        setCurrentItem(index);
        int item = getCurrentItem();
        if (onIndexScrolledListener != null) {
            onIndexScrolledListener.onIndexScrolled(item);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(item);
        }
    }

    private float downY;
    private int downItem;

    /** Height of one item step while dragging: the text height plus some spacing. */
    private float stepHeight() {
        return (textPaint.descent() - textPaint.ascent()) * 1.6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = getCurrentItem();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                int steps = Math.round((downY - event.getY()) / stepHeight());
                int target = downItem + steps;
                if (!cyclic) target = Math.max(0, Math.min(target, getItemsCount() - 1));
                if (target != currentItem) {
                    setCurrentItem(target);
                    if (onIndexScrolledListener != null) onIndexScrolledListener.onIndexScrolled(getCurrentItem());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentItem = getCurrentItem();
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(currentItem);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the current item's text is drawn, with no neighbouring items and no divider lines,
        // unlike the library's WheelView, which shows several visible items around the selected
        // one.
        if (adapter == null || getItemsCount() == 0) return;
        Object item = adapter.getItem(getCurrentItem());
        String text = item == null ? "" : String.valueOf(item);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
