/*
 * Draws two white handle bars and turns touches on them into drag callbacks, but never moves the
 * bars itself. A drag starts only when ACTION_DOWN lands inside a bar, and dragging records which
 * bar was hit so that later moves and the end go to the same side. The listener gets each move as
 * a delta and must call moveHands for the bars to follow, because onTouchEvent never changes leftX
 * or rightX.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;

/**
 * The two trim handles over the home screen's frame strip. moveHands places the left handle's
 * right edge at left and the right handle's left edge at right; dragging a handle reports the
 * start, each horizontal move (px) and the end, with whether it is the left handle.
 */
public class DragView extends View {

    /**
     * Used both to draw the bars and to hit-test touches, so the touch area always matches the
     * drawn bar.
     */
    public final int handleWidth = DensityUtil.dp2px(16);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starting at -1000 puts both bars left of the view while handleWidth is under 1000px, so
     * nothing is drawn or hit before the first moveHands.
     */
    public int leftX = -1000;
    public int rightX = -1000;
    /** Which handle is being dragged: 1 left, 2 right, 0 none. */
    public int dragging;
    /**
     * X of the previous event in this drag, so each move reports only the change since that event.
     */
    public float lastX;
    public DragListener dragListener;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handlePaint.setColor(Color.WHITE);
    }

    public void setOnDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public void moveHands(int left, int right) {
        leftX = left;
        rightX = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(leftX - handleWidth, 0, leftX, getHeight(), handlePaint);
        canvas.drawRect(rightX, 0, rightX + handleWidth, getHeight(), handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both bounds are inclusive and the left bar is tested first, so where the bars
                // touch or overlap the left one wins; leftX 100 with handleWidth 48 makes x from
                // 52 to 100 grab the left bar.
                if (x >= leftX - handleWidth && x <= leftX) {
                    dragging = 1;
                } else if (x >= rightX && x <= rightX + handleWidth) {
                    dragging = 2;
                } else {
                    dragging = 0;
                    // Returning false on the down refuses the gesture, so a touch between the bars
                    // can go to the views beneath.
                    return false;
                }
                lastX = x;
                if (dragListener != null) {
                    dragListener.onDragStarted(dragging == 1);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0) {
                    // For example, lastX 120 and x 135 give a delta of +15, and lastX becomes 135.
                    float delta = x - lastX;
                    lastX = x;
                    if (dragListener != null) {
                        dragListener.onDragMoved(delta, dragging == 1);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    // The side is read before dragging is cleared, so onDragFinished still learns
                    // which bar ended; a cancel ends the drag the same way a lift does.
                    boolean left = dragging == 1;
                    dragging = 0;
                    if (dragListener != null) {
                        dragListener.onDragFinished(left);
                    }
                    return true;
                }
                return false;
            default:
                return dragging != 0;
        }
    }

    public interface DragListener {
        void onDragStarted(boolean directionLeft);

        void onDragFinished(boolean directionLeft);

        void onDragMoved(float deltaOffset, boolean directionLeft);
    }
}
