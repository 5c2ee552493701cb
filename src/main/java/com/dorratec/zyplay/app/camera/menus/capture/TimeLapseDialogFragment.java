/*
 * Lets the user configure a time-lapse recording with interval, speed, duration and save-mode
 * pickers, plus a custom time wheel. Every duration update goes through formatDuration. It caches
 * shutterInterval and videoDuration, which later picker changes, speed-value rebuilding and the
 * confirm step all read. Confirm hands these values and the way points to CameraActivity2 to start
 * recording, may insert a preset into the database, and dismisses. The selected speed index is
 * persisted on dismiss only after a confirm. Views are bound in initView, picker listeners are
 * attached in initExtras, and argument values are restored in a posted restoreSelections call.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.camera.data.SettingsPreferences;
import app.databinding.TimeLapseDialogBinding;

@SuppressLint("ValidFragment")
public class TimeLapseDialogFragment extends BaseMenuDialogFragment {

    public static final String INTERVAL_KEY = "interval";
    public static final String SPEED_KEY = "speed";
    public static final String DURATION_KEY = "duration";
    public static final String SAVE_MODE_KEY = "save_mode";

    public TimeLapseDialogBinding binding;
    public HoriPicker intervalPicker;
    public HoriPicker speedPicker;
    public HoriPicker durationPicker;
    public HoriPicker savePicker;
    public TextView durationText;
    public LinearLayout contentLayout;
    public float shutterInterval;
    public int videoDuration;
    public boolean confirmed;
    /**
     * Filled only by the list constructors. An empty list hides the preset switch and skips the
     * connection check on confirm.
     */
    public List<WayPoints> wayPoints = new ArrayList<>();
    public CustomTimePickerView customTimePicker;
    public SwitchCompat presetSwitch;
    public Button confirmButton;

    public TimeLapseDialogFragment() {
    }

    public TimeLapseDialogFragment(List<WayPoints> moveAngles) {
        wayPoints.addAll(moveAngles);
    }

    public static TimeLapseDialogFragment newInstance() {
        return new TimeLapseDialogFragment();
    }

    public static TimeLapseDialogFragment newInstance(List<WayPoints> moveAngles) {
        return new TimeLapseDialogFragment(moveAngles);
    }

    /**
     * Stores picker display strings in the arguments. restoreSelections later matches them against
     * each picker's values by exact text.
     */
    public static TimeLapseDialogFragment newInstance(List<WayPoints> moveAngles, String interval,
                                                      String speed, String duration, String saveMode) {
        Bundle args = new Bundle();
        args.putString(INTERVAL_KEY, interval);
        args.putString(SPEED_KEY, speed);
        args.putString(DURATION_KEY, duration);
        args.putString(SAVE_MODE_KEY, saveMode);
        TimeLapseDialogFragment fragment = new TimeLapseDialogFragment(moveAngles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_time_lapse;
    }

    @Override
    public void initView(View view) {
        binding = TimeLapseDialogBinding.bind(view);
        intervalPicker = binding.intervalPicker;
        speedPicker = binding.speedPicker;
        durationPicker = binding.durationPicker;
        savePicker = binding.savePicker;
        durationText = binding.durationText;
        contentLayout = binding.contentLayout;
        customTimePicker = binding.customTimePicker;
        presetSwitch = binding.presetSwitch;
        confirmButton = binding.confirmButton;

        binding.cancelButton.setOnClickListener(this::onCancelClick);

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a completed confirm saves the shutter speed, and what it saves is the picker index
        // rather than its text.
        if (confirmed) {
            SettingsPreferences.Holder.INSTANCE.setShutterSpeed(speedPicker.getSelectedItem());
        }
    }

    @Override
    public void initExtras(View view) {
        intervalPicker.setOnItemSelectedListener(new HoriPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDurationText();
                // Intervals below one second get a save-picker refresh before the speed values are
                // rebuilt.
                if (shutterInterval < 1) {
                    savePicker.refresh();
                }
                updateSpeedValues();
            }
        });
        durationPicker.setOnItemSelectedListener(new HoriPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The custom entry reveals the time wheel and leaves the text to the wheel's own
                // listener. Any other entry recomputes the text from the picker.
                if (ResourceUtil.getStringFromView(view, R.string.ptz_custom).equals(durationPicker.getSeletedValue())) {
                    customTimePicker.setVisibility(View.VISIBLE);
                } else {
                    customTimePicker.setVisibility(View.INVISIBLE);
                    updateDurationText();
                }
            }
        });
        customTimePicker.setOnTimeSelectedListener(new CustomTimePickerView.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int time) {
                float intervalValue = parseIntervalValue();
                String durationText = formatDuration(intervalValue, time);
                showDurationText(durationText);
            }
        });
        savePicker.setOnItemSelectedListener(new HoriPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The refresh only happens for a sub-second interval combined with save-picker
                // index 1.
                if (shutterInterval < 1 && index == 1) {
                    savePicker.refresh();
                }
                updateSpeedValues();
            }
        });
        // Selects interval index 1 first, then posts the restore so argument values can override
        // this default.
        intervalPicker.setSelectedItem(1);
        intervalPicker.post(this::restoreSelections);
    }

    @Override
    public void initListeners(View view) {
        setCancelable(false);
        // In MODE_CAMERA the save picker is reduced to a single video entry, so its selected index
        // can only be 0.
        if (getActivity() != null && ((CameraActivity2) getActivity()).getMode() == CameraActivity2.MODE_CAMERA) {
            savePicker.setValues(new CharSequence[]{ResourceUtil.getStringFromView(view, R.string.video)});
        }
        // Seeds the text and the cached state as if a 0.5 s interval over 30 s were chosen, which
        // gives a 2 second video.
        showDurationText(formatDuration(0.5f, 30));
        if (!hasWayPoints()) {
            presetSwitch.setVisibility(View.GONE);
        }
    }

    public final boolean hasWayPoints() {
        return !wayPoints.isEmpty();
    }

    /**
     * Selects the first value whose text equals value and returns its index. It returns -1 and
     * leaves the selection unchanged when nothing matches, including a null value.
     */
    public final int selectValue(HoriPicker picker, String value) {
        CharSequence[] values = picker.getValues();
        for (int i = 0; i < values.length; i++) {
            CharSequence v = values[i];
            if (TextUtils.equals(v, value)) {
                picker.setSelectedItem(i);
                return i;
            }
        }
        return -1;
    }

    public final void restoreSelections() {
        if (getArguments() != null) {
            final String interval = getArguments().getString(INTERVAL_KEY);
            String speed = getArguments().getString(SPEED_KEY);
            String duration = getArguments().getString(DURATION_KEY);
            String saveMode = getArguments().getString(SAVE_MODE_KEY);
            selectValue(intervalPicker, interval);
            selectValue(speedPicker, speed);
            // The save-mode selection is applied 800 ms later than the other pickers.
            savePicker.postDelayed(() -> selectValue(savePicker, saveMode), 800);

            int index = selectValue(durationPicker, duration);
            // A duration that matches no preset selects the picker's last entry and loads the
            // string into the custom wheel.
            if (index == -1) {
                durationPicker.setSelectedItem(durationPicker.getValues().length - 1);
                customTimePicker.setVisibility(View.VISIBLE);
                customTimePicker.setWheelSelectedByStringTime(duration);
            }

        }
    }

    private void showDurationText(String durationText) {
        this.durationText.setText(ResourceUtil.getFormattedString(requireContext(), R.string.generate_video_duration,
                new Object[]{durationText}));
    }

    private void onCancelClick(View view) {
        onCancel();
    }

    public void onCancel() {
        confirmed = false;
        dismiss();
    }

    private void onConfirmClick(View view) {
        onConfirm();
    }

    /**
     * With way points but no connected device, only a toast is shown and the dialog stays open.
     * Otherwise the settings are applied before the preset is saved and the dialog is dismissed.
     */
    public void onConfirm() {
        if (hasWayPoints() && !DeviceManager.isConnected()) {
            ToastUtil.show(requireContext(), R.string.camera_hint_unconnected, orientation);
        } else {
            applyRecordSettings();
            savePreset();
            dismiss();
        }
    }

    private void savePreset() {
        // Saves only when the switch is shown and checked. The preset is named with the current
        // local date and time.
        if (presetSwitch.getVisibility() == View.GONE || !presetSwitch.isChecked()) {
            return;
        }
        TimeLapsePresetEntity entity = new TimeLapsePresetEntity();
        // Any exception while filling the entity skips the insert entirely. The insert itself runs
        // on the calling thread.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            entity.setName(sdf.format(new Date()));
            entity.setWayPointsList(wayPoints);
            entity.setShutterInterval(intervalPicker.getSeletedValue());
            entity.setShutterSpeed(speedPicker.getSeletedValue());
            // A visible custom wheel means its time string replaces the picker's value.
            if (customTimePicker.getVisibility() == View.VISIBLE) {
                entity.setDuration(customTimePicker.getStringTime());
            } else {
                entity.setDuration(durationPicker.getSeletedValue());
            }
            entity.setSaveMode(savePicker.getSeletedValue());
        } catch (Exception ignored) {
            return;
        }
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(entity);
    }

    /**
     * While the custom wheel has no height yet, the content is hidden and no size is applied.
     * Orientations 0 and 2 stack the content vertically, 1 and 3 put it side by side at the start
     * or end edge, and any other value sets height 0. For example, a 2000x1000 window with
     * orientation 1 gives a width of 1333 and a height of 900.
     */
    @Override
    public void applyWindowGravity(Window window, int margin) {
        //CustomTimePickerView 高度为0时先隐藏内容
        if (customTimePicker.getHeight() == 0) {
            contentView.setVisibility(View.INVISIBLE);
            return;
        }
        // Content is shown again once the wheel has been measured.
        contentView.setVisibility(View.VISIBLE);
        Size windowsSize;
        windowsSize = Windows.getWindowSize(getActivity());
        int screenHeight = (int) (windowsSize.getHeight() * 0.9);
        int gravity = Gravity.CENTER;
        int width = 0, height = screenHeight;
        if (orientation == 0) {
            window.getAttributes().x = -100;
            width = customTimePicker.getHeight() + screenHeight;
            height = windowsSize.getWidth() / 3;
            setVerticalLayout();
        } else if (orientation == 1) {
            gravity = Gravity.START;
            window.getAttributes().x = margin;
            width = windowsSize.getWidth() * 2 / 3;
            setHorizontalLayout();
        } else if (orientation == 2) {
            window.getAttributes().x = -100;
            width = customTimePicker.getHeight() + screenHeight;
            height = windowsSize.getWidth() / 3;
            setVerticalLayout();
        } else if (orientation == 3) {
            gravity = Gravity.END;
            window.getAttributes().x = margin;
            width = windowsSize.getWidth() * 2 / 3;
            setHorizontalLayout();
        } else {
            // The width stays 0 here as well.
            height = 0;
        }
        window.setGravity(gravity);
        window.setLayout(width, height);
    }

    /**
     * The wheel and the content share the row equally by weight. A 12 px gap separates them.
     */
    public final void setHorizontalLayout() {
        if (contentView instanceof LinearLayout) {
            ((LinearLayout) contentView).setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(0, -2, 1);
            params0.rightMargin = 12;
            customTimePicker.setLayoutParams(params0);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * The wheel takes its own height above the content with a 12 px gap, and the content fills the
     * rest.
     */
    public final void setVerticalLayout() {
        if (contentView instanceof LinearLayout) {
            ((LinearLayout) contentView).setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params0.bottomMargin = 12;
            customTimePicker.setLayoutParams(params0);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Caches both inputs for later steps. Confirm is enabled only when the recording lasts at
     * least one interval. The result is the output length at 30 fps. For example, 0.5 s over 30 s
     * gives 60 frames, which is 2 seconds. A 1/30 interval returns the recording time unchanged.
     */
    public final String formatDuration(float interval, int videoDuration) {
        shutterInterval = interval;
        this.videoDuration = videoDuration;
        confirmButton.setEnabled(videoDuration != 0 && videoDuration >= interval);
        int realDuration;
        if (shutterInterval != 1F / 30) {
            realDuration = (int) Math.ceil(videoDuration / 30f / shutterInterval);
        } else {
            realDuration = videoDuration;
        }
        return TimeUtil.formatSeconds(realDuration);
    }

    public final void applyRecordSettings() {
        final CameraActivity2 activity = (CameraActivity2) getActivity();
        if (activity == null) {
            return;
        }
        // The capture rate is 1/interval, for example 2.0 for 0.5 s. It is set only in
        // MODE_CAMERA, while a 1/30 interval always sets 30.0.
        if (shutterInterval != 1F / 30) {
            if (activity.getMode() == CameraActivity2.MODE_CAMERA) {
                activity.getCameraView().getRecordCapture().set(1.0 / shutterInterval);
            }
        }
        if (shutterInterval == 1F / 30) {
            activity.getCameraView().getRecordCapture().set(30.0);
        }
        // Seconds are converted to milliseconds, so 0.5 s becomes an interval of 500.
        long duration = videoDuration * 1000;
        long interval = (long) (shutterInterval * 1000);
        // The save-picker index is passed as the recording format.
        int format = savePicker.getSelectedItem();
        activity.startWaypointRecording(wayPoints, interval, (int) duration, format);
        activity.setControlsEnabled(true);
        confirmed = true;
    }

    /**
     * Preset values end in a unit letter: "30s" gives 30, "5m" gives 300 and "1h" gives 3600. An
     * unrecognised unit yields 0. The custom entry reads the wheel's time instead.
     */
    public final int parseDurationSeconds() {
        int duration = 0;
        String selectValue = durationPicker.getSeletedValue();
        Context context = requireContext();
        if (ResourceUtil.getString(context, R.string.ptz_custom).equals(selectValue)) {
            duration = customTimePicker.getTime();
        } else {
            String durationValue = selectValue.substring(0, selectValue.length() - 1);
            char durationUnit = selectValue.charAt(selectValue.length() - 1);
            switch (durationUnit) {
                case 's':
                case 'S':
                    duration = Integer.valueOf(durationValue);
                    break;
                case 'm':
                case 'M':
                    duration = 60 * Integer.valueOf(durationValue);
                    break;
                case 'h':
                case 'H':
                    duration = 3600 * Integer.valueOf(durationValue);
                    break;
            }
        }
        return duration;
    }

    /**
     * Strips "s", so "1/30s" gives 1/30, "1/2s" gives 0.5 and "5s" gives 5. Unparsable text falls
     * back to 1/30.
     */
    public final float parseIntervalValue() {
        String intervalValue = intervalPicker.getSeletedValue();
        try {
            intervalValue = intervalValue.replace("s", "");
            if ("1/30".equals(intervalValue)) {
                return 1f / 30;
            } else if ("1/2".equals(intervalValue)) {
                return 0.5f;
            } else {
                return Float.parseFloat(intervalValue);
            }
        } catch (NumberFormatException e) {
            return 1f / 30;
        }
    }

    public final void updateDurationText() {
        float interval = parseIntervalValue();
        int realDuration = parseDurationSeconds();
        showDurationText(formatDuration(interval, realDuration));
    }

    /**
     * Uses the cached interval. For example, 5 s yields "0" to "4", and 2.5 s truncates to 1 and
     * yields "0" and "1".
     */
    public final String[] buildSpeedValues() {
        int startCount = 1;
        int maxValue = (int) (shutterInterval - startCount);
        String[] noLLStringArray = new String[maxValue + 1];
        for (int i = 0; i <= maxValue; i++) {
            noLLStringArray[i] = String.valueOf(i);
        }
        return noLLStringArray;
    }

    public final void updateSpeedValues() {
        if (getContext() == null || isDetached()) {
            return;
        }
        // Save index 0 or a sub-second interval limits the speed picker to a greyed "0".
        if (savePicker.getSelectedItem() == 0 || !(shutterInterval >= 1f)) {
            speedPicker.setValues(new String[]{"0"});
            speedPicker.setTextColor(getResources().getColorStateList(R.color.com_color_darker_gray));
        } else {
            speedPicker.setValues(buildSpeedValues());
            speedPicker.setTextColor(getResources().getColorStateList(R.color.com_selector_color_gray_yellow));
        }
        speedPicker.refresh();
    }


}
