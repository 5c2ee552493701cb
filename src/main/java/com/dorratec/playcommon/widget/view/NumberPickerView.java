package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical number wheel: the picked value in the middle, its neighbours above and below in a
 * fainter colour. The values run from minValue to maxValue; with displayed values, value v shows
 * displayedValues[v - minValue]. Dragging up or down picks the next or previous value.
 */
public class NumberPickerView extends View {

    /**
     * Told when the picked value changes. Implement the one of the three names that your screen
     * uses; the picker calls onValueChange, which passes on to the others.
     */
    public interface OnValueChangedListener {
        default void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
            onValueChanged(picker, oldVal, newVal);
        }

        default void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
            onPickerValueChanged(picker, oldVal, newVal);
        }

        default void onPickerValueChanged(NumberPickerView picker, int oldVal, int newVal) {
        }
    }

    /** Told the picked index (from 0, over the displayed values) when it changes. */
    public interface OnPickedIndexChangedListener {
        void onPickerScrollChanged(NumberPickerView picker, int oldPickedIndex, int newPickedIndex, String[] displayedValues);
    }

    private static final int SHOWN_ROWS = 3;

    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private String[] displayedValues;
    private OnValueChangedListener valueChangedListener;
    private OnPickedIndexChangedListener pickedIndexChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    // ---- values ----

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        value = clamp(value);
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(maxValue, minValue);
        value = clamp(value);
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /** Sets the value (clamped) without telling the listeners. */
    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(v, maxValue));
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        invalidate();
    }

    /**
     * Shows newValues as values 0..length-1. keepValue keeps the current value when it still fits,
     * otherwise the first value is picked.
     */
    public void setDisplayedValues(String[] newValues, boolean keepValue) {
        int old = value;
        this.displayedValues = newValues;
        this.minValue = 0;
        this.maxValue = newValues == null ? 0 : Math.max(0, newValues.length - 1);
        this.value = keepValue ? clamp(old) : 0;
        invalidate();
    }

    public void updateDisplayedValues(String[] newValues, boolean keepValue) {
        setDisplayedValues(newValues, keepValue);
    }

    public void refreshDisplayedValues(String[] newValues, boolean keepValue) {
        setDisplayedValues(newValues, keepValue);
    }

    /** The text shown for the value. */
    public String getContentByValue(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    /**
     * The number that the picked row shows (its leading digits, e.g. 10 for "10s"), or the value
     * itself when the row shows no number.
     */
    public int getRealValue() {
        String content = getContentByValue(value);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (Character.isDigit(c) || (c == '-' && digits.length() == 0)) {
                digits.append(c);
            } else if (digits.length() > 0) {
                break;
            }
        }
        try {
            return Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public int getPickedIndexRelativeToRaw() {
        return value - minValue;
    }

    public void setPickedIndexRelativeToRaw(int pickedIndex) {
        setValue(minValue + pickedIndex);
    }

    // ---- moving ----

    /** Moves from fromValue to toValue and tells the listeners, as a drag would. */
    public void smoothScrollToValue(int fromValue, int toValue) {
        this.value = clamp(fromValue);
        pick(toValue);
    }

    public void scrollToValue(int fromValue, int toValue) {
        smoothScrollToValue(fromValue, toValue);
    }

    public void smoothSetValue(int fromValue, int toValue) {
        smoothScrollToValue(fromValue, toValue);
    }

    private void pick(int newValue) {
        int old = value;
        value = clamp(newValue);
        invalidate();
        if (old == value) {
            return;
        }
        if (valueChangedListener != null) {
            valueChangedListener.onValueChange(this, old, value);
        }
        if (pickedIndexChangedListener != null) {
            pickedIndexChangedListener.onPickerScrollChanged(this, old - minValue, value - minValue, displayedValues);
        }
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }

    public void setOnValueChangedListenerRelativeToRaw(OnPickedIndexChangedListener listener) {
        this.pickedIndexChangedListener = listener;
    }

    public void setContentTextTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    // ---- drawing and touch ----

    private float rowHeight() {
        return getHeight() / (float) SHOWN_ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 2 * SHOWN_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float offset = -(paint.descent() + paint.ascent()) / 2f;
        for (int row = -1; row <= 1; row++) {
            int v = value + row;
            if (v < minValue || v > maxValue) {
                continue;
            }
            paint.setColor(row == 0 ? Color.WHITE : Color.GRAY);
            float y = getHeight() / 2f + row * rowHeight() + offset;
            canvas.drawText(getContentByValue(v), centerX, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (rowHeight() > 0 && Math.abs(dy) >= rowHeight()) {
                    // Dragging down brings the smaller value above into the middle.
                    pick(value + (dy > 0 ? -1 : 1));
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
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
