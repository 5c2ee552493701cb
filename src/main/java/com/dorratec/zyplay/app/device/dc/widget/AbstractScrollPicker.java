package com.dorratec.zyplay.app.device.dc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line picker: the selected item in the middle, its neighbours on each side, scrolled by
 * dragging (horizontally or vertically). A subclass draws each visible item (drawItem) from its
 * position relative to the selected one (-1, 0, 1, ...) and how far the list is being dragged
 * (moveLength, in pixels, positive towards the next item); letting go settles on the nearest item
 * and tells the listener.
 */
public abstract class AbstractScrollPicker<T> extends View {

    /** Told which item is selected after a drag settles or a position is set. */
    public interface OnSelectedListener {
        void onSelected(AbstractScrollPicker view, int position);
    }

    /** Items shown at once: the selected one and one on each side. */
    public int visibleItemCount = 3;
    public boolean horizontal;
    public List<T> data = new ArrayList<>();
    public int selectedPosition;
    public float moveLength;
    public float lastTouch;
    public int itemWidth;
    public int itemHeight;
    public OnSelectedListener selectedListener;

    public AbstractScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws data.get(position), which stands {@code relative} places from the selected item;
     * {@code top} is where its slot starts along the scrolling axis.
     */
    public abstract void drawItem(Canvas canvas, List<T> data, int position, int relative, float moveLength, float top);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (selectedPosition >= this.data.size()) {
            selectedPosition = 0;
        }
        invalidate();
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        computeItemSize(getWidth(), getHeight());
        invalidate();
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /** The size of one slot along the scrolling axis. */
    public int getItemSize() {
        return horizontal ? itemWidth : itemHeight;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        selectedPosition = position;
        moveLength = 0;
        invalidate();
        notifySelected();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    public final void notifySelected() {
        if (selectedListener != null && !data.isEmpty()) {
            selectedListener.onSelected(this, selectedPosition);
        }
    }

    public final void computeItemSize(int w, int h) {
        if (horizontal) {
            itemWidth = w / visibleItemCount;
            itemHeight = h;
        } else {
            itemWidth = w;
            itemHeight = h / visibleItemCount;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeItemSize(w, h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemSize = getItemSize();
        if (data.isEmpty() || itemSize <= 0) {
            return;
        }
        int half = visibleItemCount / 2;
        for (int relative = -half - 1; relative <= half + 1; relative++) {
            int position = selectedPosition + relative;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float top = (relative + half) * itemSize - moveLength;
            drawItem(canvas, data, position, relative, moveLength, top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pos = horizontal ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = pos;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLength += lastTouch - pos;
                lastTouch = pos;
                int itemSize = getItemSize();
                // A whole slot dragged moves the selection; the ends stop it.
                while (itemSize > 0 && moveLength >= itemSize && selectedPosition < data.size() - 1) {
                    selectedPosition++;
                    moveLength -= itemSize;
                }
                while (itemSize > 0 && moveLength <= -itemSize && selectedPosition > 0) {
                    selectedPosition--;
                    moveLength += itemSize;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int size = getItemSize();
                if (size > 0 && moveLength > size / 2f && selectedPosition < data.size() - 1) {
                    selectedPosition++;
                } else if (size > 0 && moveLength < -size / 2f && selectedPosition > 0) {
                    selectedPosition--;
                }
                moveLength = 0;
                invalidate();
                notifySelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
