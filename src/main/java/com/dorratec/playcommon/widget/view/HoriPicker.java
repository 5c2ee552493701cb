/*
 * Draws the values as a row with the selected one in the middle and the others spaced one fifth of
 * the width apart; the selected value is bold and in the selected colour. Selection changes from
 * setSelectedItem, moveSelection, reset and touches all pass through setSelectedItem, which clamps
 * the index, redraws and tells the listener. setValues keeps the index inside the new array but
 * does not call the listener. An empty array is allowed: nothing is drawn and the index stays 0.
 */
package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal picker: a row of values with the selected one in the middle, drawn in the selected
 * colour. Dragging sideways or tapping at a side moves the selection by one step.
 */
public class HoriPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private CharSequence[] values = new CharSequence[0];
    private int selectedItem;
    private OnItemSelectedListener listener;
    private ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private boolean dragged;

    public HoriPicker(Context context) {
        this(context, null);
    }

    public HoriPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoriPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public void setValues(CharSequence[] values) {
        this.values = values == null ? new CharSequence[0] : values;
        // Shrinking the values pulls the index to the new last item; growing them leaves it
        // unchanged.
        if (selectedItem >= this.values.length) {
            selectedItem = Math.max(0, this.values.length - 1);
        }
        invalidate();
    }

    public CharSequence[] getValues() {
        return values;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /** The selected value's text, or null when there are no values. */
    public String getSeletedValue() {
        if (values.length == 0) {
            return null;
        }
        return values[selectedItem].toString();
    }

    /** Selects index (clamped to the values) and tells the listener. */
    public void setSelectedItem(int index) {
        // With no values the index goes back to 0 and the listener is not told.
        if (values.length == 0) {
            selectedItem = 0;
            invalidate();
            return;
        }
        selectedItem = Math.max(0, Math.min(index, values.length - 1));
        invalidate();
        // The listener is told even when the index did not change, as with reset while already on
        // the first value.
        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }

    /** Moves the selection by steps (negative to the left); stays at the ends. */
    public void moveSelection(int steps) {
        // With empty values both bounds give 0, equal to the index, so nothing happens.
        int target = Math.max(0, Math.min(selectedItem + steps, values.length - 1));
        if (target != selectedItem) {
            setSelectedItem(target);
        }
    }

    /** Back to the first value. */
    public void reset() {
        setSelectedItem(0);
    }

    public void refresh() {
        invalidate();
    }

    public void setTextColor(ColorStateList colors) {
        if (colors != null) {
            this.textColor = colors;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemWidth() {
        // Five items fit the width; a 500 px view spaces them 100 px apart.
        return getWidth() / 5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is three times the text size, unless the parent fixes it.
        int height = (int) (paint.getTextSize() * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        // Shifts by half of ascent plus descent so the glyphs are centred vertically rather than
        // resting on the middle line.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        // Unselected text takes the list's colour for the enabled (or empty) state, selected text
        // its colour for the selected state, falling back to the unselected colour.
        int normal = textColor.getColorForState(isEnabled() ? ENABLED_STATE_SET : EMPTY_STATE_SET, textColor.getDefaultColor());
        int selected = textColor.getColorForState(isEnabled() ? ENABLED_SELECTED_STATE_SET : SELECTED_STATE_SET, normal);
        for (int i = 0; i < values.length; i++) {
            float x = centerX + (i - selectedItem) * itemWidth();
            // Items lying more than one item width beyond either side are not drawn.
            if (x < -itemWidth() || x > getWidth() + itemWidth()) {
                continue;
            }
            paint.setColor(i == selectedItem ? selected : normal);
            paint.setFakeBoldText(i == selectedItem);
            canvas.drawText(values[i].toString(), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // A drag steps once each time it covers a full item width; resetting downX lets a
                // long drag step again for each further width. The width check stops a zero-size
                // view from stepping.
                if (Math.abs(dx) >= itemWidth() && itemWidth() > 0) {
                    // Dragging to the right brings the values on the left to the middle.
                    moveSelection(dx > 0 ? -1 : 1);
                    downX = event.getX();
                    dragged = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    float centerX = getWidth() / 2f;
                    // A tap moves by the number of item widths it lies from the centre: width 500
                    // and a tap at x 420 give (420 − 250) / 100 = 1.7, rounded to 2 steps right.
                    // Math.max avoids dividing by zero.
                    int steps = Math.round((event.getX() - centerX) / Math.max(1f, itemWidth()));
                    if (steps != 0) {
                        moveSelection(steps);
                    }
                    // Counts as a click only for a tap, not at the end of a drag.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
