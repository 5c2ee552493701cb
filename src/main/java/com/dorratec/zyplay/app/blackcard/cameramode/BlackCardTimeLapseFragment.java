/*
 * Sets up a time-lapse capture with four pickers: an interval of 1 to 60 seconds, and hours,
 * minutes and seconds for the total duration. Each picker change keeps the duration above zero,
 * refreshes a frame-count tip and limits the interval picker to at most the duration. The start
 * button converts both values to milliseconds and passes TimeLapseParams, with the close-screen
 * switch state, to the listener. Views are bound in createContentView before initPickers reads
 * them.
 */
package com.dorratec.zyplay.app.blackcard.cameramode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import app.storage.TimerHelper;

import databinding.DialogBlackCardTimeLapseBinding;

import app.muxer.UiUtils;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import camera.timelapse.TimeLapseParams;

import java.util.List;

/**
 * 延时摄影拍摄界面
 */
public class BlackCardTimeLapseFragment extends BaseFragment implements NumberPickerView.OnValueChangedListener {
    public static final String TAG = BlackCardTimeLapseFragment.class.getSimpleName();
    public NumberPickerView hourPicker, minutePicker, secondPicker, intervalPicker;
    public TextView titleText, tipText;
    public Switch closeScreenSwitch;
    public DialogBlackCardTimeLapseBinding binding;
    public static BlackCardTimeLapseFragment newInstance() {
        return new BlackCardTimeLapseFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_black_card_cam_time_lapse;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        binding = DialogBlackCardTimeLapseBinding.bind(contentView);
        bindViews();
        return contentView;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        initPickers();
    }

    /**
     * 初始化控件
     */
    public void initPickers() {
        titleText.setText(getResources().getText(R.string.pro_time_lapse));

        // The defaults are an interval of 1 second and a duration of 10 minutes; this fragment is
        // passed as the listener for every picker.
        setupPicker(intervalPicker, 1, 60, 1, true, this);
        setupPicker(hourPicker, 0, 99, 0, false, this);
        setupPicker(minutePicker, 0, 59, 10, false, this);
        setupPicker(secondPicker, 0, 59, 0, false, this);

        // The tip is filled once after a 200 ms delay, and after that on each value change.
        TimerHelper.startDelay(200L, new TimerHelper.TimerListener() {
            @Override
            public void onTick(Long millis) {
                updateTipText();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }
        });
    }

    /**
     * Both branches give the same text, so the range 1..3 becomes "1s", "2s", "3s", and array
     * index 0 holds the from value.
     */
    public final String[] buildSuffixValues(int from, int to) {
        int count = to - from + 1;
        String[] values = new String[count];
        int index = 0;
        for (int value = from; value <= to; value++) {
            if (value < 10) {
                values[index++] = "" + value + "s";
            } else {
                values[index++] = value + "s";
            }
        }
        return values;
    }

    /**
     * Values below 10 get a leading zero, so the range 0..3 becomes "00", "01", "02", "03".
     */
    private String[] buildPaddedValues(int from, int to) {
        int count = to - from + 1;
        String[] values = new String[count];
        int index = 0;
        for (int value = from; value <= to; value++) {
            if (value < 10) {
                values[index++] = "0" + value;
            } else {
                values[index++] = value + "";
            }
        }
        return values;
    }

    public final void setupPicker(NumberPickerView picker, int minValue, int maxValue, int defaultValue,
                             boolean withSuffix, NumberPickerView.OnValueChangedListener listener) {
        String[] displayValues = withSuffix
                ? buildSuffixValues(minValue, maxValue)
                : buildPaddedValues(minValue, maxValue);
        // The displayed values are set before the range so that their count matches
        // maxValue-minValue+1, and the default value is applied last.
        picker.updateDisplayedValues(displayValues, false);
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setOnValueChangedListener(listener);
        picker.setValue(defaultValue);
    }

    private void updateTipText() {
        // The check skips the update when the fragment is not added, as can happen when the
        // delayed tick fires late, because requireContext would fail there.
        if (isAdded()) {
            tipText.setText(ResourceUtil.getFormattedString(requireContext(), R.string.black_card_cam_time_lapse_tip,
                    new Object[]{CameraUtils.computeFrameCount(getTotalSeconds(), getIntervalValue())}));
        }
    }

    private int getTotalSeconds() {
        int hours = hourPicker.getValue() * 3600;
        int minutes = minutePicker.getValue() * 60;
        int seconds = secondPicker.getValue();
        // For example, 1 h 2 min 3 s gives 3600+120+3 = 3723 seconds.
        return hours + minutes + seconds;
    }

    private int getIntervalValue() {
        return intervalPicker.getValue();
    }

    private boolean isDurationZero() {
        int hours = hourPicker.getValue();
        int minutes = minutePicker.getValue();
        int seconds = secondPicker.getValue();
        return hours + minutes + seconds == 0;
    }

    private boolean isIntervalTooLong() {
        // True when the interval exceeds the duration, such as an interval of 30 with a duration
        // of 20 seconds.
        return intervalPicker.getValue() > getTotalSeconds();
    }

    private void startTimeLapse() {
        // No waypoints are passed, and the interval and duration are given in seconds, to be
        // converted in dispatchTimeLapseTask.
        dispatchTimeLapseTask(null, intervalPicker.getValue(),
                getTotalSeconds(), 1, 2,
                closeScreenSwitch.isChecked());
    }

    private void bindViews() {
        titleText = binding.tvTitle;
        intervalPicker = binding.npvInterval;
        hourPicker = binding.npvHour;
        minutePicker = binding.npvMinute;
        secondPicker = binding.npvSecond;
        tipText = binding.tvTip;
        closeScreenSwitch = binding.switchCloseScreen;

        binding.btnClose.setOnClickListener(view -> dismissDialog());
        binding.btnStart.setOnClickListener(view -> startIfDurationSet());
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // Only the duration pickers can bring the total to zero. For example, moving minutes from
        // 1 to 0 while hours and seconds are 0 scrolls minutes back to 1, and an old value of 0 is
        // replaced by 1.
        if (picker.getId() == R.id.npv_hour || picker.getId() == R.id.npv_minute || picker.getId() == R.id.npv_second) {
            if (isDurationZero()) {
                // a total duration of zero is not allowed, roll the picker back
                picker.scrollToValue(newVal, oldVal == 0 ? 1 : oldVal);
            }
        }
        // A zero total skips the tip and interval refresh, so no frame count is computed for a
        // zero duration.
        if (!isDurationZero()) {
            updateTipText();
            refreshIntervalPicker();
        }
    }

    /**
     * The current state is read before setupPicker resets the value to 1. The new maximum is
     * min(total, 60): with a duration of 20 and an interval of 30, the picker is rebuilt as 1..20
     * and index 19 ("20s") is picked; otherwise the earlier index is restored.
     */
    private void refreshIntervalPicker() {
        int currentIndex = intervalPicker.getPickedIndexRelativeToRaw();
        boolean wasTooLong = isIntervalTooLong();
        setupPicker(intervalPicker, 1, Math.min(getTotalSeconds(), 60), 1, true, this);
        intervalPicker.setPickedIndexRelativeToRaw(wasTooLong
                ? intervalPicker.getDisplayedValues().length - 1
                : currentIndex);
    }

    public void startIfDurationSet() {
        // A zero duration returns silently, with no message.
        if (getTotalSeconds() == 0) {
            return;
        }
        startTimeLapse();
    }

    public void dismissDialog() {
        // Closing only notifies the listener; this fragment does not remove itself.
        if (listener != null) {
            listener.dismiss();
        }
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }


    // 回调
    public BlackCardTimeLapseListener listener;


    public interface BlackCardTimeLapseListener {
        void onCaptureTask(TimeLapseParams timeLapseParams, boolean bCloseScreen);

        void dismiss();
    }

    public void setListener(BlackCardTimeLapseListener listener) {
        this.listener = listener;
    }

    public void dispatchTimeLapseTask(List<WayPoints> waypoints, long interval, long time, int save
            , int type, boolean bCloseScreen) {
        // Further clicks are delayed for 2000 ms; then the seconds are converted to milliseconds,
        // so an interval of 5 becomes 5000 and a duration of 600 becomes 600000.
        UiUtils.delayClickTimer(2000L);
        TimeLapseParams taskParams = new TimeLapseParams(type, waypoints, interval * 1000L
                , time * 1000L, save, false);
        if (listener != null) {
            listener.onCaptureTask(taskParams, bCloseScreen);
        }
    }
}
