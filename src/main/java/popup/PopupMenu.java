/*
 * A wheel-of-numbers popup with its range fixed at MIN_SECONDS to MAX_SECONDS and its value
 * starting at MIN_SECONDS. It passes each wheel change to the public listener field, so a caller
 * can set or swap the listener after construction.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.dorratec.playcommon.widget.view.NumberPickerView;

import app.ui.binding.PopCamSecondBinding;

/**
 * A wheel of seconds (1 to 60) under a way point's time button, for how long the camera stays at
 * the point.
 */
public class PopupMenu extends PopupWindow {

    public static final int MIN_SECONDS = 1;
    public static final int MAX_SECONDS = 60;

    /**
     * Null until a caller sets it; changes made while it is null are dropped, not queued.
     */
    @Nullable
    public NumberPickerView.OnValueChangedListener listener;
    public final PopCamSecondBinding binding;

    public PopupMenu(Context context) {
        super(context);
        binding = PopCamSecondBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        setOutsideTouchable(true);
        // Outside touches close the popup, and because it is focusable it also takes key input
        // such as Back.
        setFocusable(true);
        NumberPickerView picker = binding.camPickerSecond;
        picker.setMinValue(MIN_SECONDS);
        picker.setMaxValue(MAX_SECONDS);
        // A caller showing a point's saved time must set binding.camPickerSecond's value after
        // construction, or the wheel shows 1.
        picker.setValue(MIN_SECONDS);
        picker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
                // The field is read at each change, so a listener assigned later still receives
                // the changes that follow.
                if (listener != null) {
                    listener.onValueChange(view, oldVal, newVal);
                }
            }
        });
    }
}
