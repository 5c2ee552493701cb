/*
 * A stepper widget that inflates its own layout and wires a decrease image, a value text and an
 * increase image. Each step moves the integer shown by one, kept within minValue and maxValue, and
 * calls the listener with the old and new values before the text is updated. The current value
 * lives only in the text view: each step parses it again. Construction inflates and binds the
 * views, shows 0 with all three views disabled, then attaches long-press handlers, so callers must
 * call setClickEnable(true) before the buttons are usable.
 */
package com.dorratec.zyplay.app.blackcard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RegulateViewBinding;

public class RegulateView extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_MAX_VALUE = 100;

    public LongClickImageView decreaseView;
    public TextView valueText;
    public LongClickImageView increaseView;

    /**
     * Bounds read on every step; the setters store them as given and neither re-clamps the value
     * already shown.
     */
    public int minValue = DEFAULT_VALUE;
    public int maxValue = DEFAULT_MAX_VALUE;

    public OnValueChangeListener valueChangeListener;

    public RegulateView(Context context) {
        this(context, null);
    }

    public RegulateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegulateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run before resetState and bindLongClickListeners, which both use the views captured
     * here; a tap on either image goes through the same increase or decrease as a direct call.
     */
    public final void bindViews(RegulateViewBinding binding) {
        decreaseView = binding.ivDecrease;
        valueText = binding.tvValue;
        increaseView = binding.ivIncrease;

        decreaseView.setOnClickListener(v -> {
            decrease();
        });

        increaseView.setOnClickListener(v -> {
            increase();
        });
    }

    /**
     * Parses the shown text, so text that is not an integer makes Integer.parseInt throw
     * NumberFormatException. With max 100: shown 99 gives min(100, 100) = 100, the listener
     * receives (99, 100) and the text becomes 100; shown 100 gives min(101, 100) = 100, so nothing
     * is notified or changed.
     */
    public void increase() {
        int beforeValue = Integer.parseInt(valueText.getText().toString());
        int currentValue = Math.min(beforeValue + 1, maxValue);
        if (beforeValue != currentValue) {
            // The listener runs before setText, so a listener that reads valueText still sees the
            // old value.
            notifyValueChanged(beforeValue, currentValue);
            valueText.setText(String.valueOf(currentValue));
        }
    }

    /**
     * Order matters: the binding must exist before resetState writes the text, and the long-press
     * handlers are attached to views captured by bindViews.
     */
    public final void init(Context context) {
        RegulateViewBinding binding =
                RegulateViewBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        true
                );
        bindViews(binding);
        resetState();
        bindLongClickListeners();
    }

    /**
     * Mirror of increase with the lower bound: with min 0 and shown 0, max(-1, 0) = 0 equals the
     * old value, so no callback fires.
     */
    public void decrease() {
        int beforeValue = Integer.parseInt(valueText.getText().toString());
        int currentValue = Math.max(beforeValue - 1, minValue);
        if (beforeValue != currentValue) {
            notifyValueChanged(beforeValue, currentValue);
            valueText.setText(String.valueOf(currentValue));
        }
    }

    public final void notifyValueChanged(int beforeValue, int currentValue) {
        // Reads the field once, so the null check and the call use the same listener instance.
        OnValueChangeListener listener = valueChangeListener;
        if (listener != null) {
            listener.onValueChange(beforeValue, currentValue);
        }
    }

    public void setClickEnable(boolean enable) {
        increaseView.setEnabled(enable);
        decreaseView.setEnabled(enable);
        valueText.setEnabled(enable);
    }

    /**
     * Writes the text directly, with no clamping to minValue or maxValue and no listener call.
     */
    public void setDefaultValue(int value) {
        valueText.setText(String.valueOf(value));
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * Starting state: value 0 and all three views disabled.
     */
    private void resetState() {
        setDefaultValue(DEFAULT_VALUE);
        setClickEnable(false);
    }

    public interface OnValueChangeListener {
        void onValueChange(int beforeValue, int currentValue);
    }

    /**
     * The same one-step, clamped, notify-then-set logic as decrease and increase; how often these
     * run during a hold is decided by LongClickImageView.
     */
    private void bindLongClickListeners() {
        decreaseView.setOnLongPressClickListener(() -> {
            int beforeValue = Integer.parseInt(valueText.getText().toString());
            int currentValue = Math.max(beforeValue - 1, minValue);
            if (beforeValue != currentValue) {
                notifyValueChanged(beforeValue, currentValue);
                valueText.setText(String.valueOf(currentValue));
            }
        });

        increaseView.setOnLongPressClickListener(() -> {
            int beforeValue = Integer.parseInt(valueText.getText().toString());
            int currentValue = Math.min(beforeValue + 1, maxValue);
            if (beforeValue != currentValue) {
                notifyValueChanged(beforeValue, currentValue);
                valueText.setText(String.valueOf(currentValue));
            }
        });
    }
}
