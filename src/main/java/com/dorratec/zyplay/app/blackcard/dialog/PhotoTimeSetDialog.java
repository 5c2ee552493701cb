/*
 * Shows a dialog with hour, minute and second wheels that picks a duration and reports it as three
 * separate numbers to an OnTimeSelectedListener. newInstance stores a title and a default duration
 * in seconds as arguments. initView binds the wheels and buttons, and initData then splits the
 * seconds into wheel positions, so initView must run before initData. Each value change is checked
 * so the three wheels never rest all at zero, and confirm also refuses an all-zero time. The
 * window is sized to 240 by 160 dp when the time is set and again on each resume.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

import app.databinding.PhotoTimeSetDialogBinding;

public class PhotoTimeSetDialog extends BaseDialogFragment implements NumberPickerView.OnValueChangedListener {

    public PhotoTimeSetDialogBinding binding = null;
    /**
     * Bundle keys shared by newInstance, which writes them, and initData, which reads them back.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_DEFAULT = "default";

    public TextView titleView;
    public NumberPickerView hourPicker;
    public NumberPickerView minutePicker;
    public NumberPickerView secondPicker;
    public OnTimeSelectedListener timeListener;

    /**
     * Gives the picker one label for each value from min up to max minus one, so max is exclusive
     * here. For example, min 0 and max 60 yield labels "00" to "59" and a value range of 0 to 59.
     */
    private void setupPicker(NumberPickerView picker, int min, int max, int cur, NumberPickerView.OnValueChangedListener listener) {
        picker.setDisplayedValues(createNumberRange(min, max), false);
        picker.setMinValue(min);
        picker.setMaxValue(max - 1);
        picker.setOnValueChangedListener(listener);
        picker.setValue(cur);
    }

    public static PhotoTimeSetDialog newInstance(String title, int defaultValue) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_DEFAULT, defaultValue);
        PhotoTimeSetDialog fragment = new PhotoTimeSetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds end minus start labels, with a leading zero below 10, so (0, 100) gives "00", "01" …
     * "99". i indexes the array while count walks the numbers.
     */
    private String[] createNumberRange(int start, int end) {
        String[] data = new String[end - start];
        for (int i = 0, count = start; count < end; i++, count++) {
            if (count < 10) {
                data[i] = "0" + count;
            } else {
                data[i] = "" + count;
            }
        }
        return data;
    }


    /**
     * Every picker's minimum is 0, so a zero sum means all three wheels are at zero.
     */
    private boolean isTimeZero() {
        int hour = hourPicker.getValue();
        int minute = minutePicker.getValue();
        int second = secondPicker.getValue();
        return hour + minute + second == 0;
    }

    /**
     * An all-zero time leaves the dialog open and reports nothing. Otherwise the listener, if one
     * is set, gets the current wheel values before the dialog is dismissed.
     */
    public void confirm() {
        if (isTimeZero()) return;

        if (timeListener != null) {
            timeListener.onTimeSelected(hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue());
        }

        dismiss();

    }

    public void cancel() {
        dismiss();
    }

    public final void setTitleAndTime(String title, int defaultSeconds) {
        applyDialogSize();
        titleView.setText(title);

        // Example: 3725 seconds gives h = 1, m = (3725 - 3600) / 60 = 2 and s = 5. The hour wheel
        // covers only 0 to 99.
        int h = defaultSeconds / 3600;
        int m = (defaultSeconds - 3600 * h) / 60;
        int s = defaultSeconds % 60;

        setupPicker(hourPicker, 0, 100, h, this);//最多99个小时, end不包含在内
        setupPicker(minutePicker, 0, 60, m, this);
        setupPicker(secondPicker, 0, 60, s, this);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.timeListener = listener;
    }

    /**
     * Called from setTitleAndTime during initData, so the dialog and its window must already exist
     * at that point.
     */
    public final void applyDialogSize() {
        getDialog().getWindow().setLayout(DensityUtil.dp(240.0F), DensityUtil.dp(160.0F));
    }

    private void updateWindowSize() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(DensityUtil.dp(240.0F), DensityUtil.dp(160.0F));
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute, int second);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo_time_set;
    }

    @Override
    public void initView(View rootView) {
        binding = PhotoTimeSetDialogBinding.bind(rootView);
        titleView = binding.tvTitle;
        hourPicker = binding.npvHour;
        minutePicker = binding.npvMinute;
        secondPicker = binding.npvSecond;
        binding.btnCancel.setOnClickListener(v -> cancel());
        binding.btnConfirm.setOnClickListener(v -> confirm());
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            setTitleAndTime(args.getString(ARG_TITLE), args.getInt(ARG_DEFAULT));
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        updateWindowSize();
    }

    /**
     * Runs after any wheel moves. If the move made the total zero, the moved wheel is sent back to
     * its old value, or to 1 when the old value was 0. For example, moving seconds from 1 to 0
     * while hours and minutes are 0 returns seconds to 1.
     */
    @Override
    public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
        if (isTimeZero()) {
            // 防止全为0, 则累计时长为0
            picker.smoothSetValue(newVal, oldVal == 0 ? 1 : oldVal);
        }
    }
}
