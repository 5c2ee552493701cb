/*
 * Configures a moving video: a horizontal waypoint list with an add button as its header, hour,
 * minute and second pickers for the duration, and loop, reverse and save-preset switches. Start
 * checks for 2 to 5 waypoints, applies the switch settings, checks the spacing between points,
 * converts the pickers to milliseconds and hands everything to SpcMainActivity, saving a preset if
 * asked. The preset button hides this dialog and opens a preset picker aimed back at this
 * fragment; onActivityResult shows it again and refills the waypoints and duration. Durations are
 * stored as six digits HHMMSS, written by formatDuration and parsed in onActivityResult. onResume
 * and onStop switch the activity's mode controls on and off.
 */
package com.dorratec.zyplay.app.sport.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;
import com.dorratec.zyplay.app.sport.main.SpcMainActivity;
import com.dorratec.zyplay.common.dialog.V7TimeLapsePresetDialog;

import app.databinding.DialogSpcMovingVideoBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import spc.WayPointAdapter;

import validation.DistanceValidator;

import app.muxer.Logger;
import app.muxer.NumberRangeUtils;
import utils.ToastUtil;

public class SpcMovingVideoDialog extends SpcBaseDialogFragment {

    public static final int REQUEST_PRESET = 1;

    public static SpcMovingVideoDialog newInstance() {
        SpcMovingVideoDialog dialog = new SpcMovingVideoDialog();
        return dialog;
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public void setWindowSize(Window window) {
        // Sits 10 dp below the top, centred horizontally, at a fixed 320 by 250 dp.
        window.getAttributes().y = DensityUtil.dpToPx(10);
        window.setLayout(DensityUtil.dpToPx(320), DensityUtil.dpToPx(250));
        window.setGravity(Gravity.CENTER | Gravity.TOP);
    }

    public RecyclerView waypointList;
    /**
     * Shared with AddWaypointListener, which reads its count and appends to it.
     */
    public WayPointAdapter waypointAdapter;
    public NumberPickerView hourPicker;
    public NumberPickerView minutePicker;
    public NumberPickerView secondPicker;
    public SwitchCompat loopSwitch;
    public SwitchCompat reverseSwitch;
    public SwitchCompat savePresetSwitch;

    /**
     * A 40 dp square with 12 dp padding on each side, leaving 16 dp for the icon.
     */
    public final View createAddButton() {
        ImageView action = new ImageView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DensityUtil.dpToPx(40), DensityUtil.dpToPx(40));
        action.setLayoutParams(lp);
        action.setPadding(DensityUtil.dpToPx(12), DensityUtil.dpToPx(12), DensityUtil.dpToPx(12), DensityUtil.dpToPx(12));
        action.setBackgroundResource(R.drawable.shape_spc_moving_video_item_bg);
        action.setImageResource(R.drawable.ic_mobile_photography_add);
        action.setImageTintList(ContextCompat.getColorStateList(getContext(), R.color.spc_checked_text));
        action.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return action;
    }

    public final void setupPicker(NumberPickerView picker, String[] array, int maxValue, int value) {
        picker.setDisplayedValues(array);
        picker.setMaxValue(maxValue);
        picker.setValue(value);
        picker.setContentTextTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void initView() {
        waypointList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        waypointAdapter = new WayPointAdapter();
        View action = createAddButton();
        waypointAdapter.addHeaderView(action, 0, LinearLayout.HORIZONTAL);
        waypointList.setAdapter(waypointAdapter);
        action.setOnClickListener(new AddWaypointListener(this));
        waypointAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // Only the delete child reacts; the row is removed only after the user confirms, and
            // the title letter comes from the position, so position 0 gives A and position 2 gives
            // C.
            if (view.getId() == R.id.delete) {
                String title = ResourceUtil.getString(getResources(), R.string.delete) + Character.toString((char) ('A' + position)) + " ?";
                WhiteDeleteDialog deleteDialog = WhiteDeleteDialog.createWithTitle(title);
                deleteDialog.deleteListener = () -> baseAdapter.removeAt(position);
                deleteDialog.showDialog(getFragmentManager());
            }
        });
        // Defaults to 0 h 5 min 0 s; hours run 0 to 99 and minutes and seconds 0 to 59.
        setupPicker(hourPicker, NumberRangeUtils.range(0, 99), 99, 0);
        setupPicker(minutePicker, NumberRangeUtils.range(0, 59), 59, 5);
        setupPicker(secondPicker, NumberRangeUtils.range(0, 59), 59, 0);
    }

    @Override
    public void onContentViewCreated(View view) {
        DialogSpcMovingVideoBinding binding = DialogSpcMovingVideoBinding.bind(view);
        waypointList = binding.waypointList;
        hourPicker = binding.hourPicker;
        minutePicker = binding.minutePicker;
        secondPicker = binding.secondPicker;
        loopSwitch = binding.loopSwitch;
        reverseSwitch = binding.reverseSwitch;
        savePresetSwitch = binding.savePresetSwitch;
        binding.close.setOnClickListener(this::onClick);
        binding.preset.setOnClickListener(this::onClick);
        binding.start.setOnClickListener(this::onClick);
    }

    /**
     * Zero-padded to two digits each, so 1 h 5 min 0 s becomes "010500"; every picker maximum fits
     * in two digits.
     */
    public final String formatDuration() {
        return String.format(Locale.getDefault(), "%02d%02d%02d", hourPicker.getValue(),
                minutePicker.getValue(), secondPicker.getValue());
    }

    public final void savePreset() {
        // Does nothing unless the save switch is on; the preset is named with the current local
        // time.
        if (!savePresetSwitch.isChecked()) {
            return;
        }
        TimeLapsePresetEntity entity = new TimeLapsePresetEntity();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        entity.setName(sdf.format(new Date()));
        entity.setWayPointsList(waypointAdapter.getData());
        entity.setDuration(formatDuration());
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(entity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shown again first, because opening the preset picker hid it; this happens even when no
        // data comes back.
        getDialog().show();
        if (data == null) {
            return;
        }
        TimeLapsePresetEntity entity = (TimeLapsePresetEntity)data.getSerializableExtra("timeLapseEntity");
        if (entity == null) {
            return;
        }
        // The chosen preset replaces the current waypoints rather than adding to them.
        waypointAdapter.getData().clear();
        waypointAdapter.addData(entity.getWayPointsList());
        String duration = entity.getDuration();
        // The duration is applied only when it has exactly six characters, so "010500" sets 1 h, 5
        // min and 0 s; parseInt throws on anything other than digits.
        if (TextUtils.isEmpty(duration) || duration.length() != 6) {
            return;
        }
        int hour = Integer.parseInt(duration.substring(0, 2));
        int min = Integer.parseInt(duration.substring(2, 4));
        int second = Integer.parseInt(duration.substring(4, 6));
        Logger.log("hour" + hour);
        Logger.log("min" + min);
        Logger.log("second" + second);
        hourPicker.setValue(hour);
        minutePicker.setValue(min);
        secondPicker.setValue(second);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.start) {
            List<WayPoints> wayPoints = waypointAdapter.getData();
            // Accepts only 2 to 5 waypoints, checked before any locks or spacing checks.
            if (wayPoints.size() > 5) {
                ToastUtil.showToast(v.getContext(), R.string.hint_move_location_sported_max);
                return;
            } else if (wayPoints.size() < 2) {
                ToastUtil.showToast(v.getContext(), R.string.hint_move_location_sported_min);
                return;
            } else {
                // The locks are applied before the spacing check, so the validator sees the
                // adjusted points.
                wayPoints = CameraUtils.applyWayPointLocks(wayPoints, reverseSwitch.isChecked(), loopSwitch.isChecked());
                if (!DistanceValidator.isValid(CameraUtils.toPointDataList(wayPoints))) {
                    ToastUtil.showToast(v.getContext(), R.string.hint_move_location_too_close);
                    return;
                }
                // Start moving video here.
                if (getActivity() != null && getActivity() instanceof SpcMainActivity) {
                    // Converted to milliseconds; for example 0 h 5 min 0 s is 300 s, or 300000 ms,
                    // and the largest value, 99:59:59, is 359999000 ms, which fits in an int.
                    int duration = hourPicker.getValue() * 60 * 60;
                    duration += minutePicker.getValue() * 60;
                    duration += secondPicker.getValue();
                    duration *= 1000;
                    // A zero duration is rejected before anything starts, and the dialog stays
                    // open.
                    if (duration == 0) {
                        ToastUtil.showToast(v.getContext(), R.string.moving_video_duration_tint);
                        return;
                    }
                    ((SpcMainActivity)getActivity()).startMovingVideo(wayPoints, duration);
                    // The preset is saved only after the start succeeded, and only on this branch.
                    savePreset();
                    dismissAllowingStateLoss();
                } else {
                    // When the host is not SpcMainActivity the dialog just closes without
                    // starting.
                    dismissAllowingStateLoss();
                }
            }
        } else if (id == R.id.preset) {
            V7TimeLapsePresetDialog dialog = V7TimeLapsePresetDialog.newInstance(10);
            dialog.setTargetFragment(this, REQUEST_PRESET);
            dialog.showDialog(getFragmentManager());
            // Hidden instead of dismissed, so that onActivityResult can show it again with its
            // current state.
            getDialog().hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((SpcMainActivity)getActivity()).setModeControlsEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            ((SpcMainActivity)getActivity()).setModeControlsEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_spc_moving_video;
    }

}
