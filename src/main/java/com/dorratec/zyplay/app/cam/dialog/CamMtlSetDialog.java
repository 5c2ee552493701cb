/*
 * Collects time-lapse settings and starts a capture with them. The settings are a capture mode
 * (video, or a shutter interval in seconds), a shutter speed, and a total duration split over
 * hour, minute and second pickers. The pickers depend on each other: any picker change that leaves
 * the duration non-zero rebuilds the interval choices so the interval cannot exceed the duration,
 * then rebuilds the speed choices so the speed cannot exceed the interval, then refreshes the tip
 * text. Arguments carry either a saved preset, which prefills the pickers and supplies the way
 * points, or a bare way point list. Confirming validates the settings, optionally stores a new
 * preset, starts the capture and closes the dialog.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.databinding.CamMtlSetDialogBinding;

import camera.timelapse.TimeLapseParams;

import app.muxer.UiUtils;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CamMtlSetDialog extends BaseCamDialogFragment implements NumberPickerView.OnValueChangedListener, NumberPickerView.OnPickedIndexChangedListener {
    /**
     * Argument keys read in initView; when a preset is present, its own way point list replaces
     * anything stored under KEY_POINTS.
     */
    public static final String KEY_PRESET = "mPreset";
    public static final String KEY_POINTS = "points";
    public ConstraintLayout rootLayout;
    public TextView titleView;
    /**
     * Index 0 holds the video-mode label, and every other index shows an interval in seconds, so
     * this picker's value is the shutter interval.
     */
    public NumberPickerView modePicker;
    public NumberPickerView speedPicker;
    public NumberPickerView hourPicker;
    public NumberPickerView minutePicker;
    public NumberPickerView secondPicker;
    public TextView tipView;
    public Switch saveSwitch;
    public Switch closeScreenSwitch;
    /**
     * Set only when the dialog was opened from a preset; savePreset then reuses its name instead
     * of a timestamp.
     */
    public TimeLapsePresetEntity preset;
    public List<WayPoints> wayPoints;

    /**
     * Static entry point used by the delayed Runnable in initView to refresh the tip.
     */
    public static void refreshTip(CamMtlSetDialog dialog) {
        dialog.updateTipText();
    }

    private boolean isIntervalTooLong() {
        return getShutterInterval() > getTotalDuration();
    }

    private boolean isSpeedAboveInterval() {
        return speedPicker.getValue() > getShutterInterval();
    }

    /**
     * Video mode has no interval, so 0 is returned; computeShotCount and isValidDuration rely on
     * that zero.
     */
    private int getShutterInterval() {
        return isVideoMode() ? 0 : modePicker.getValue();
    }

    private int getShutterSpeed() {
        return speedPicker.getValue();
    }

    /**
     * Total capture length in seconds, e.g. 1 h 2 m 5 s gives 3600 + 120 + 5 = 3725.
     */
    private int getTotalDuration() {
        return hourPicker.getValue() * 3600 + minutePicker.getValue() * 60 + secondPicker.getValue();
    }

    /**
     * Decided by the picked index rather than the value, because index 0 holds the video label
     * instead of a number.
     */
    private boolean isVideoMode() {
        return modePicker.getPickedIndexRelativeToRaw() == 0;
    }

    public static CamMtlSetDialog newInstanceForPreset(TimeLapsePresetEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PRESET, entity);
        CamMtlSetDialog fragment = new CamMtlSetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static CamMtlSetDialog newInstanceForWayPoints(ArrayList<WayPoints> wayPoints) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_POINTS, wayPoints);
        CamMtlSetDialog fragment = new CamMtlSetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing unless the save switch is on. Otherwise it builds a fresh entity, using the
     * source preset's name when one exists or the current time otherwise. Numbers are stored as
     * strings, and the save mode is "0" for video and "1" for photos.
     */
    private void savePreset() {
        if (!saveSwitch.isChecked()) {
            return;
        }
        TimeLapsePresetEntity entity = new TimeLapsePresetEntity();
        entity.setWayPointsList(wayPoints);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        if (preset == null) {
            entity.setName(format.format(new Date()));
        } else {
            entity.setName(preset.getName());
        }
        entity.setDuration(getTotalDuration() + "");
        entity.setShutterInterval(getShutterInterval() + "");
        entity.setShutterSpeed(getShutterSpeed() + "");
        entity.setSaveMode((isVideoMode() ? "0" : "1"));
        entity.setDeviceType(DeviceManager.DeviceHolder.getInstance().getConnectedDevice().deviceType.getName());
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(entity);
    }

    private void startTimeLapse() {
        // saveForm is 0 for video and 1 for photos; the seconds passed here are converted to
        // milliseconds inside startCapture.
        startCapture(wayPoints, getShutterInterval(), getTotalDuration(), isVideoMode() ? 0 : 1, 3, closeScreenSwitch.isChecked());
    }

    /**
     * Rebuilds the interval choices as the video label plus 1..min(duration, 59). If the current
     * interval is longer than the new duration, the last entry is picked: with a duration of 10 s
     * and an interval of 30 s, the entries run up to 10 and 10 is chosen. Otherwise the previous
     * index is kept.
     */
    private void updateIntervalPicker() {
        // Captured before the rebuild, because setupPickerWithValues resets the selection to index
        // 0.
        int selectIdx = modePicker.getPickedIndexRelativeToRaw();
        if (isIntervalTooLong()) {
            String[] range = buildNumberStrings(0, Math.min(getTotalDuration(), 59) + 1);
            range[0] = ResourceUtil.getString(requireContext(), R.string.cam_video_mode);
            setupPickerWithValues(modePicker, range, 0, this);
            modePicker.setPickedIndexRelativeToRaw(modePicker.getDisplayedValues().length - 1);
        } else {
            String[] range = buildNumberStrings(0, Math.min(getTotalDuration(), 59) + 1);
            range[0] = ResourceUtil.getString(requireContext(), R.string.cam_video_mode);
            setupPickerWithValues(modePicker, range, 0, this);
            modePicker.setPickedIndexRelativeToRaw(selectIdx);
        }
    }

    /**
     * Clamps the speed the same way, with a range of 0..interval. In video mode (interval 0) only
     * 0 remains, and a speed above the interval snaps to the interval itself.
     */
    private void updateSpeedPicker() {
        int selectIdx = speedPicker.getPickedIndexRelativeToRaw();
        if (isSpeedAboveInterval()) {
            setupPicker(speedPicker, 0, getShutterInterval() + 1, 0, this);
            speedPicker.setPickedIndexRelativeToRaw(speedPicker.getDisplayedValues().length - 1);
        } else {
            setupPicker(speedPicker, 0, getShutterInterval() + 1, 0, this);
            speedPicker.setPickedIndexRelativeToRaw(selectIdx);
        }
    }

    /**
     * Video mode reports the duration itself. Photo mode reports the resulting clip length from
     * getHours, getMinutes and getSeconds, plus the frame count from CameraUtils.
     */
    private void updateTipText() {

        if (isVideoMode()) {
            tipView.setText(ResourceUtil.getFormattedString(requireContext(), R.string.cam_time_lapse_tip_video, getHours(), getMinutes(), getSeconds()));
        } else {
            tipView.setText(ResourceUtil.getFormattedString(requireContext(), R.string.cam_time_lapse_tip, getHours(), getMinutes(), getSeconds(), CameraUtils.getTimelapseFrameCount(wayPoints, getTotalDuration(), getShutterInterval())));
        }
    }

    /**
     * Used to undo a scroll that would set every duration picker to zero.
     */
    public final boolean isTimeZero() {
        return hourPicker.getValue() + minutePicker.getValue() + secondPicker.getValue() == 0;
    }

    /**
     * Confirming is allowed only when duration > 0, interval ≤ duration and speed ≤ interval. In
     * video mode the interval is 0, so the speed must be 0 as well.
     */
    public final boolean isValidDuration() {
        if (getTotalDuration() <= 0) {
            return false;
        }
        if (getTotalDuration() < getShutterInterval()) {
            return false;
        }
        if (getShutterInterval() < speedPicker.getValue()) {
            return false;
        }
        return true;
    }

    /**
     * 转换字符串数组位置
     */
    public final int indexOfValue(String[] range, String s) {
        // s must be numeric, or this throws NumberFormatException. Entries that do not parse, such
        // as the video label, are skipped by the catch. The numeric comparison lets "5" match
        // "05". The method returns -1 when nothing matches.
        int num = Integer.parseInt(s);
        for (int i = 0; i < range.length; i++) {
            try {
                if (num == Integer.parseInt(range[i])) {
                    return i;
                }
            } catch (Exception e) {
            }
        }
        return -1;
    }

    /**
     * Yields max - min strings for min..max-1, zero-padded below 10, e.g. (0, 6) gives "00"
     * through "05"; max must not be below min.
     */
    public final String[] buildNumberStrings(int min, int max) {
        String[] range = new String[max - min];
        for (int i = 0, j = min; j < max; i++, j++) {
            if (j < 10) {
                range[i] = "0" + j;
            } else {
                range[i] = "" + j;
            }
        }
        return range;
    }

    /**
     * 总帧数（延时拍摄的帧数)
     */
    public final int computeShotCount() {
        // Frame count is duration / interval, truncated, e.g. 3600 s at 2 s gives 1800; returning
        // 0 in video mode avoids a division by zero.
        final int interval = getShutterInterval();
        if (interval == 0) {
            return 0;
        }
        return getTotalDuration() / interval;
    }

    /**
     * In video mode the picker values are returned unchanged. Otherwise this method, getMinutes
     * and getSeconds split the clip length into h/m/s, e.g. 1800 shots give 60 s, which is 0 h 1 m
     * 0 s.
     */
    public final int getHours() {
        if (isVideoMode()) {
            return hourPicker.getValue();
        }
        // 成片时长：拍摄张数按每秒 30 帧换算为秒数
        int sec = computeShotCount() / 30;
        int hours = sec / 60 / 60;
        return hours;
    }

    public final int getMinutes() {
        if (isVideoMode()) {
            return minutePicker.getValue();
        }

        int sec = computeShotCount() / 30;
        int minutes = sec / 60 % 60;
        return minutes;
    }

    public final int getSeconds() {
        if (isVideoMode()) {
            return secondPicker.getValue();
        }

        int sec = computeShotCount() / 30;
        int seconds = sec % 60;
        // Fewer than 30 shots give a clip of 0 s, so 1 is reported instead.
        return computeShotCount() >= 30 ? seconds : 1;
    }

    /**
     * max is exclusive: values min..max-1 are shown, and the picker's bounds are set to match
     * before the value is applied.
     */
    public final void setupPicker(NumberPickerView numberPicker, int min, int max, int value, NumberPickerView.OnValueChangedListener onValueChangedListener) {
        String[] range = buildNumberStrings(min, max);
        numberPicker.refreshDisplayedValues(range, false);
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max - 1);
        numberPicker.setOnValueChangedListener(onValueChangedListener);
        numberPicker.setValue(value);
    }

    /**
     * Unlike setupPicker, this leaves the picker's min and max untouched and selects by position,
     * so value here is an index into range.
     */
    public final void setupPickerWithValues(NumberPickerView numberPicker, String[] range, int value, NumberPickerView.OnValueChangedListener onValueChangedListener) {
        numberPicker.refreshDisplayedValues(range, false);
        numberPicker.setOnValueChangedListener(onValueChangedListener);
        numberPicker.setPickedIndexRelativeToRaw(value);
    }

    /**
     * Interval and duration are multiplied by 1000 for TimeLapseParams, and the shutter speed
     * becomes exposeTime the same way.
     */
    public void startCapture(List<WayPoints> wayPoints, long mTimelapseInterval, long mTimelapseDuration, int saveForm, int mTimelapseType, boolean bCloseScreen) {
        UiUtils.delayClickTimer(2000L);
        boolean bADR = false;
        TimeLapseParams timeLapseParams = new TimeLapseParams(mTimelapseType, wayPoints, mTimelapseInterval * 1000, mTimelapseDuration * 1000, saveForm, bADR);
        timeLapseParams.exposeTime = speedPicker.getValue() * 1000;
        ViewModelLocator.get(getActivity(), CameraVideoViewModel.class).startCaptureWithParams(timeLapseParams, bCloseScreen);
        ToastUtil.show(ResourceUtil.getString(requireContext(), R.string.returning_center));
    }

    @Override
    public void onPickerValueChanged(NumberPickerView picker, int oldVal, int newVal) {
        // When the change would bring the total duration to zero, the moved picker scrolls back
        // from newVal to oldVal, so a zero duration is never kept.
        switch (picker.getId()) {
            case R.id.picker_h:
                if (isTimeZero()) {
                    hourPicker.scrollToValue(newVal, oldVal);
                }
                break;
            case R.id.picker_m:
                if (isTimeZero()) {
                    minutePicker.scrollToValue(newVal, oldVal);
                }
                break;
            case R.id.picker_s:
                if (isTimeZero()) {
                    secondPicker.scrollToValue(newVal, oldVal);
                }
                break;
        }
        // Order matters: the interval is clamped to the new duration first, then the speed to that
        // interval, and the tip then reads both.
        if (!isTimeZero()) {
            updateIntervalPicker();
            updateSpeedPicker();
            updateTipText();
        }
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public void onPickerScrollChanged(NumberPickerView picker, int oldPickedIndex, int newPickedIndex, String[] displayedValues) {

    }

    /**
     * Invalid settings leave the dialog open with no message. The preset is saved before the
     * capture starts, and the dialog closes only after both.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cam_ok:
                if (isValidDuration()) {
                    savePreset();
                    startTimeLapse();
                    this.dismiss();
                }
                break;
            case R.id.cam_close:
                this.dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_mtl_set;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            wayPoints = getArguments().getParcelableArrayList(KEY_POINTS);
            preset = (TimeLapsePresetEntity) getArguments().getSerializable(KEY_PRESET);
            if (preset != null) {
                wayPoints = preset.getWayPointsList();
            }
        }

        titleView.setText(getResources().getText(R.string.cam_set_param));

        // Default choices are video plus intervals of 1 to 5 s; the speed starts with only 0,
        // hours run from 0 to 99, and the duration starts at 5 s.
        String[] modeRange = buildNumberStrings(0, 6);
        modeRange[0] = ResourceUtil.getString(requireContext(), R.string.cam_video_mode);
        setupPickerWithValues(modePicker, modeRange, 0, this);

        setupPicker(speedPicker, 0, 1, 0, this);

        setupPicker(hourPicker, 0, 100, 0, this);
        setupPicker(minutePicker, 0, 60, 0, this);
        setupPicker(secondPicker, 0, 60, 5, this);
        if (preset != null) {
            // Interval choices are capped by the preset's duration, as in updateIntervalPicker.
            String[] range = buildNumberStrings(0, Math.min(Integer.parseInt(preset.getDuration()), 59) + 1);
            range[0] = ResourceUtil.getString(requireContext(), R.string.cam_video_mode);
            setupPickerWithValues(modePicker, range, 0, this);
            if (preset.getSaveMode().equals("0")) {
                modePicker.setPickedIndexRelativeToRaw(0);
            } else {
                // Looks up the stored interval by numeric value, then limits the speed choices to
                // 0..interval.
                modePicker.setPickedIndexRelativeToRaw(indexOfValue(modePicker.getDisplayedValues(), preset.getShutterInterval() + ""));
                setupPicker(speedPicker, 0, Integer.parseInt(preset.getShutterInterval()) + 1, 0, this);
            }
            speedPicker.setValue(Integer.parseInt(preset.getShutterSpeed()));

            // Splits the stored seconds back into the three pickers, e.g. 3725 gives 1 h, 2 m, 5
            // s.
            int duration = Integer.parseInt(preset.getDuration());
            hourPicker.setValue(duration / 3600);
            minutePicker.setValue(duration % 3600 / 60);
            secondPicker.setValue(duration % 3600 % 60);
        }
        // The tip is refreshed after 200 ms; the refresh is skipped if the dialog no longer has a
        // context, since updateTipText calls requireContext.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    refreshTip(CamMtlSetDialog.this);
                }

            }
        }, 200);
        modePicker.setOnValueChangedListenerRelativeToRaw(this);

        CameraStateViewModel cameraSession = ViewModelLocator.get(getActivity(), CameraStateViewModel.class);
        // Closes the dialog whenever bothReady reports false.
        cameraSession.bothReady.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isConnected) {
                if (!isConnected) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onContentViewCreated(View view) {
        // Assigns every view field used by the other methods; those fields stay null until this
        // runs.
        CamMtlSetDialogBinding binding = CamMtlSetDialogBinding.bind(view);

        rootLayout = binding.layoutRoot;
        titleView = binding.titleBar.tvTitle;
        modePicker = binding.pickerInterval;
        speedPicker = binding.pickerSpeed;
        hourPicker = binding.pickerH;
        minutePicker = binding.pickerM;
        secondPicker = binding.pickerS;
        tipView = binding.tvTip;
        saveSwitch = binding.switchSave;
        closeScreenSwitch = binding.switchCloseScreen;

        // 点击事件
        binding.camOk.setOnClickListener(this::onClick);
        binding.camClose.setOnClickListener(this::onClick);
    }
}
