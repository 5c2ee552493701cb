/*
 * Lets the user set up a time-lapse capture with an interval picker in seconds, hour/minute/second
 * duration pickers, a close-screen switch, and a tip that shows the playback length at 30 frames
 * per second and the frame count. The pickers start at an interval of 1 s and a duration of 5 s.
 * Each change scrolls the changed picker back when the duration would become zero, and otherwise
 * rebuilds the interval range to at most the duration, capped at 59. OK starts a capture through
 * CameraVideoViewModel only when the duration is positive and at least the interval, converting
 * both to milliseconds. The dialog also closes when the video stops being available.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.os.Handler;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import databinding.DialogCamTimeLapseBinding;

import java.util.List;

import camera.timelapse.TimeLapseParams;

import app.muxer.UiUtils;

public class CamTimeLapseDialog extends BaseCamDialogFragment implements NumberPickerView.OnValueChangedListener{


     public Switch closeScreenSwitch;
     public TextView titleText;
     public NumberPickerView intervalPicker;
     public NumberPickerView hourPicker;
     public NumberPickerView minutePicker;
     public NumberPickerView secondPicker;
     public TextView tipText;
     public ConstraintLayout rootLayout;

    /**
     * OK closes the dialog only after a capture has started; when canStart fails, the dialog stays
     * open.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_button) {
            dismiss();
        } else if (id == R.id.ok_button) {
            if (canStart()){
                startCapture();
                dismiss();
            }

        }
    }

    private boolean isIntervalExceedingTotal() {
        return getInterval() > getTotalSeconds();
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        final int id = picker.getId();
        switch (id){
            // A zero total duration is refused by scrolling the changed picker back from newVal
            // toward oldVal.
            case R.id.hour_picker:
                if (isDurationZero()) {
                    hourPicker.smoothScrollToValue(newVal,oldVal);
                }
                break;
            case R.id.minute_picker:
                if (isDurationZero()) {
                    minutePicker.smoothScrollToValue(newVal,oldVal);
                }
                break;
            case R.id.second_picker:
                if (isDurationZero()) {
                    secondPicker.smoothScrollToValue(newVal,oldVal);
                }
                break;
           default:
        }
        // The range and the tip are refreshed only for a non-zero duration.
        if (!isDurationZero()){
            refreshIntervalRange();
            updateTip();
        }
    }

    private boolean isDurationZero() {
        return hourPicker.getValue() + minutePicker.getValue() + secondPicker.getValue() == 0;
    }

    private boolean canStart() {
       return getTotalSeconds() > 0 && getTotalSeconds() >= getInterval();
    }

    /**
     * The interval choices become 1 up to min(total, 59); a total of 3 s gives 01, 02, 03. If the
     * old interval no longer fits, the last entry (equal to the total) is picked, otherwise the
     * old index is restored.
     */
    private void refreshIntervalRange() {
        int pickedIndex = intervalPicker.getPickedIndexRelativeToRaw();
        if (isIntervalExceedingTotal()) {
            setupPicker(intervalPicker, 1, Math.min(getTotalSeconds(), 59) + 1, 1,CamTimeLapseDialog.this);
            intervalPicker.setPickedIndexRelativeToRaw(intervalPicker.getDisplayedValues().length - 1);
        } else {
            setupPicker(intervalPicker, 1, Math.min(getTotalSeconds(), 59) + 1, 1, CamTimeLapseDialog.this);
            intervalPicker.setPickedIndexRelativeToRaw(pickedIndex);
        }
    }

    /**
     * max is exclusive: min 1 and max 6 give five entries 1..5 and a maximum value of 5. The value
     * starts at initValue.
     */
    private void setupPicker(NumberPickerView picker, int min, int max, int initValue,
                             NumberPickerView.OnValueChangedListener listener) {
        String[] displayValues = buildDisplayValues(min, max);

        picker.setDisplayedValues(displayValues, false);
        picker.setMinValue(min);
        picker.setMaxValue(max - 1);
        picker.setOnValueChangedListener(listener);
        picker.setValue(initValue);
    }

    /**
     * Single digits get a leading zero, so 0..59 shows as "00".."59".
     */
    private String[] buildDisplayValues(int min, int max) {
        String[] displayValues = new String[max - min];
        for (int i = min, j = 0; i < max; i++, j++) {
            if (i < 10) {
                displayValues[j] = (String.valueOf("0") + i);
            } else {
                displayValues[j] = (String.valueOf("") + i);
            }
        }
        return displayValues;
    }

    private void updateTip() {
        // requireContext throws when the fragment is not attached, so the delayed first call
        // returns early after a dismissal.
        if (!isAdded()) {
            return;
        }
        tipText.setText(
                ResourceUtil.getString(requireContext(), R.string.cam_time_lapse_tip, getHours(), getMinutes(), getDisplaySeconds(),
                        CameraUtils.computeFrameCount(getTotalSeconds(), getInterval()))
        );
    }

    private int getInterval() {
        return intervalPicker.getValue();
    }

    private int getTotalSeconds() {
        return this.hourPicker.getValue() * 3600 + this.minutePicker.getValue() * 60 + this.secondPicker.getValue();
    }

    /**
     * Frames are total / interval, and playback runs at 30 frames per second: 1 h at a 5 s
     * interval gives 720 frames and 24 s of playback, so hours and minutes are 0. The interval is
     * at least 1, so the division is never by zero.
     */
    private int getHours() {
        return getTotalSeconds() / getInterval() / 30 / 60 / 60;
    }

    private int getMinutes() {
        return getTotalSeconds() / getInterval() / 30 / 60 % 60;
    }

    private int getDisplaySeconds() {
        int totalFrames = getTotalSeconds() / getInterval();
        int seconds = totalFrames / 30 % 60;
        // Fewer than 30 frames would round down to 0 s, so 1 s is shown instead; for example, 5 s
        // at a 1 s interval gives 5 frames.
        if (totalFrames < 30) {
            seconds = 1;
        }
        return seconds;
    }

    public final void startCapture() {
        // No waypoints are passed, and the interval and duration go in as seconds.
        startTimelapse(/*waypoints*/null, getInterval(), (long)getTotalSeconds(),
                1, 2,
                closeScreenSwitch.isChecked());
    }

    public void startTimelapse(List<WayPoints> waypointIndexList, long intervalSec, long durationSec, int saveForm, int photoMode, boolean bCloseScreen) {
        UiUtils.delayClickTimer(2000);
        // Interval and duration are converted to milliseconds here, using long arithmetic.
        TimeLapseParams timeLapseParams = new TimeLapseParams(photoMode, waypointIndexList ,
                intervalSec * 1000, durationSec * 1000, saveForm, false);
        CameraVideoViewModel cvm = ViewModelLocator.obtain(getActivity(), CameraVideoViewModel.class);
        cvm.startCaptureWithParams(timeLapseParams, bCloseScreen);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_time_lapse;
    }

    @Override
    public void initView() {
        titleText.setText(getResources().getText(R.string.pro_time_lapse));
        // The interval starts at 1..5 and is widened by refreshIntervalRange on the first duration
        // change. The hours run 0..99 and the minutes and seconds 0..59, with seconds at 5 so the
        // starting duration is not zero.
        setupPicker(intervalPicker, 1, 6, 1, CamTimeLapseDialog.this);
        setupPicker(hourPicker, 0, 100, 0, CamTimeLapseDialog.this);
        setupPicker(minutePicker, 0, 60, 0, CamTimeLapseDialog.this);
        setupPicker(secondPicker, 0, 60, 5, CamTimeLapseDialog.this);
        // The tip is filled in 200 ms later on the handler of the current thread.
        new Handler().postDelayed(()->{
            updateTip();
        },200);

        CameraStateViewModel cavm = ViewModelLocator.obtain(getActivity(), CameraStateViewModel.class);
        cavm.videoAvailable.observe(this, (state) -> {
            if (!state) {
                dismiss();
            }
        });


    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }


    @Override
    public void onContentViewCreated(View view) {
        DialogCamTimeLapseBinding bind = DialogCamTimeLapseBinding.bind(view);
        rootLayout = bind.rootLayout;
        titleText = bind.titleBar.titleText;
        intervalPicker = bind.intervalPicker;
        hourPicker = bind.hourPicker;
        minutePicker = bind.minutePicker;
        secondPicker = bind.secondPicker;
        tipText = bind.tipText;
        closeScreenSwitch = bind.closeScreenSwitch;
        // Both buttons share onClick, which branches on the view id.
        bind.okButton.setOnClickListener(this::onClick);
        bind.closeButton.setOnClickListener(this::onClick);
    }



}
