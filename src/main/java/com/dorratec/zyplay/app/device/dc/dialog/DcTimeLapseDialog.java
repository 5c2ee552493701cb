/*
 * Runs a two-step time-lapse setup dialog. The first step lists presets from the database: default
 * PTZ presets, then presets for the connected camera model, then untyped ones. The second step
 * offers shutter and duration choices built for the chosen preset. Each shutter or duration tap is
 * checked against the other value, and every accepted change recomputes the frame-count tip from
 * the video frame rate passed in the arguments. The action button moves from presets to parameters
 * and then, if a device is connected, optionally saves the preset, hands TimeLapseParams to the
 * confirm listener and dismisses.
 */
package com.dorratec.zyplay.app.device.dc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ShutterAdapter;
import app.ui.adapter.TimeLapsePresetAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.Preset;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;
import com.dorratec.zyplay.app.device.dc.widget.RotationRecyclerView;

import databinding.DcMoveTimeBinding;

import app.muxer.Logger;

import app.camera.repository.PresetRepositoryImpl;

import app.camera.data.AppSettings;

import camera.timelapse.TimeLapseParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DcTimeLapseDialog extends TimeLapseBaseDialogFragment {

    public static final String VIDEO_FPS_KEY = "video_fps";

    public DcMoveTimeBinding binding;

    public OnTimeLapseConfirmListener confirmListener;
    public AppDatabase database;

    /**
     * Frames per second of the output video. It is -1 when the argument is absent, which turns the
     * frame-count tip off.
     */
    public int videoFps = 0;

    /**
     * Record modes sent in TimeLapseParams. Custom mode reduces the shutter and duration lists to
     * the preset's own stored values.
     */
    private static final int MODE_STANDARD = 1;
    private static final int MODE_CUSTOM = 4;

    public List<String> shutterOptions;
    public List<String> durationOptions;

    public RotationRecyclerView presetRecyclerView;
    public RotationRecyclerView shutterRecyclerView;
    public RotationRecyclerView durationRecyclerView;
    public ShutterAdapter shutterAdapter;
    public ShutterAdapter durationAdapter;

    public ConstraintLayout presetPanel;
    public Button actionButton;
    public ConstraintLayout paramsLayout;
    public ImageView backButton;
    public ImageView helpButton;
    public TextView titleText;
    public TextView tipsText;

    /**
     * Positions into shutterOptions and durationOptions. The getters parse the option at these
     * positions, so each index must stay in range of its current list.
     */
    public int durationIndex = 0;
    public int shutterIndex = 0;

    public SwitchCompat saveParamsSwitch;
    public SwitchCompat returnCenterSwitch;

    public List<TimeLapsePresetEntity> presetList;
    public TimeLapsePresetAdapter presetAdapter;
    public TimeLapsePresetEntity selectedPreset;

    /**
     * stepState is 0 on the preset list and 1 on the parameter step. recordMode and isCustomMode
     * are set together when the parameter step opens.
     */
    public int recordMode;
    public int stepState = 0;
    public boolean isCustomMode;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dc_move_time;
    }

    @Override
    public void initView(View view) {
        binding = DcMoveTimeBinding.bind(view);
        backButton = binding.backButton;
        titleText = binding.titleText;
        helpButton = binding.helpButton;
        presetRecyclerView = binding.presetRecyclerView;
        tipsText = binding.tipsText;
        actionButton = binding.actionButton;
        paramsLayout = binding.paramsLayout;
        shutterRecyclerView = binding.shutterRecyclerView;
        durationRecyclerView = binding.durationRecyclerView;
        saveParamsSwitch = binding.saveParamsSwitch;
        returnCenterSwitch = binding.returnCenterSwitch;
        presetPanel = binding.presetPanel;

        // The back icon opens the preset panel or, on the parameter step, returns to the preset
        // list. The help icon closes the dialog.
        backButton.setOnClickListener(v -> togglePanel());
        helpButton.setOnClickListener(v -> onBackClick());
        actionButton.setOnClickListener(v -> onNextClick());
        presetPanel.setOnClickListener(v -> hidePanel());
    }

    @Override
    public void initData() {
        // Without arguments there is no frame rate to read, so the dialog closes before any list
        // or adapter is built.
        if (getArguments() == null) {
            dismiss();
            return;
        }

        database = AppDatabase.getDefaultInstance();
        videoFps = getArguments().getInt(VIDEO_FPS_KEY, -1);

        shutterOptions = new ArrayList<>();
        durationOptions = new ArrayList<>();

        // Presets are loaded before the adapters are built because the preset adapter wraps
        // presetList directly.
        selectInitialPreset();
        initAdapters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void initExtras(View rootView) {
        // These listeners dereference the adapters, so they rely on initData having created them.
        // Tapping a preset also stores its position in AppSettings.
        presetAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    presetAdapter.setSelectedPosition(position);
                    selectedPreset = presetAdapter.getData().get(position);
                    AppSettings.SettingsHolder.INSTANCE.setMovingPresetIndex(position);
                });

        shutterAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    // A shutter longer than the current duration is refused with a toast and
                    // shutterIndex is left unchanged. For example, with a 30s duration, tapping
                    // 60s only shows the warning.
                    double selectedShutter = parseShutterSeconds(shutterAdapter.getData().get(position));
                    if (selectedShutter > getDurationSeconds()) {
                        ToastUtil.showAtView(rootView, R.string.shutter_time_more_than_duration_time, orientation);
                        return;
                    }

                    shutterIndex = position;
                    shutterAdapter.setSelectedPosition(position);
                    updateFrameCount();
                });

        durationAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    // The mirror check: a duration shorter than the current shutter is refused.
                    // For example, 30s is refused while the shutter is 45s.
                    double shutterDuration = getShutterSeconds();
                    int selectDuration = parseDurationSeconds(durationAdapter.getData().get(position));
                    if (selectDuration < shutterDuration) {
                        ToastUtil.showAtView(rootView, R.string.duration_time_less_than_shutter_time, orientation);
                        return;
                    }

                    durationIndex = position;
                    durationAdapter.setSelectedPosition(position);
                    updateFrameCount();
                });
    }

    @Override
    public void onRotationChanged(int currentRotation) {
        super.onRotationChanged(currentRotation);
        // The base class rotates the whole root; the three lists are also set directly to the
        // current rotation value.
        durationRecyclerView.setRotation(currentRotation);
        shutterRecyclerView.setRotation(currentRotation);
        presetRecyclerView.setRotation(currentRotation);
    }

    private void initAdapters() {
        presetAdapter = new TimeLapsePresetAdapter(presetList);
        presetRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        presetRecyclerView.setAdapter(presetAdapter);
        // Position 0 matches selectInitialPreset, which picks the first loaded preset.
        presetAdapter.setSelectedPosition(0);

        shutterAdapter = new ShutterAdapter(R.layout.item_time_lapse_with_background, shutterOptions);
        shutterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        shutterRecyclerView.setAdapter(shutterAdapter);

        durationAdapter = new ShutterAdapter(R.layout.item_time_lapse_with_background, durationOptions);
        durationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        durationRecyclerView.setAdapter(durationAdapter);
    }

    public static DcTimeLapseDialog newInstance(int videoFps) {
        // The frame rate travels in the arguments under VIDEO_FPS_KEY and is read back in
        // initData.
        Bundle b = new Bundle();
        b.putInt(VIDEO_FPS_KEY, videoFps);

        DcTimeLapseDialog dialog = new DcTimeLapseDialog();
        dialog.setArguments(b);
        return dialog;
    }

    public void onBackClick() {
        this.dismiss();
    }

    public void onNextClick() {
        // On the preset step the button only opens the parameters. On the parameter step it needs
        // a connected device, then confirms and closes.
        if (stepState == 0) {
            showParamsStep();
        } else {
            if (!DeviceManager.isConnected()) {
                ToastUtil.showText(ResourceUtil.getString(getResources(), R.string.camera_hint_unconnected), orientation, 0);
                return;
            }
            confirmRecord();
            this.dismiss();
        }
    }

    private static final String FORMAT_S = "s";
    private static final String FORMAT_M = "m";
    private static final String FORMAT_H = "h";

    private static final int SECONDS_PER_HOUR = 3600;
    private static final int SECONDS_PER_MINUTE = 60;

    // The 1/30 s shutter option, kept with float precision.
    private static final double FASTEST_SHUTTER_SECONDS = 0.03333333507180214;

    /**
     * Throws if durationOptions is empty or the index is out of range, so the result is meaningful
     * only after refreshDurationOptions has run.
     */
    public final int getDurationSeconds() {
        String durationStr = durationOptions.get(durationIndex);
        return parseDurationSeconds(durationStr);
    }

    // Parses strings like "1h2m3s", "5m" or "30s" into seconds.
    public final int parseDurationSeconds(final String timeStr) {
        // Each unit is peeled off in turn. "1h2m3s" splits on h into 1 and "2m3s", then on m into
        // 2 and "3s", giving 3600 + 120 + 3 = 3723. For "5m" the split leaves one element, so rest
        // becomes empty and the result is 300. A number with no unit letter yields 0, and a
        // non-numeric piece throws NumberFormatException.
        String rest = timeStr;
        int hours = 0;
        if (rest.contains(FORMAT_H)) {
            String[] split = rest.split(FORMAT_H);
            hours = Integer.valueOf(split[0]);
            rest = (split.length == 2) ? split[1] : "";
        }

        int minutes = 0;
        if (rest.contains(FORMAT_M)) {
            String[] split = rest.split(FORMAT_M);
            minutes = Integer.valueOf(split[0]);
            rest = (split.length == 2) ? split[1] : "";
        }

        int seconds = 0;
        if (rest.contains(FORMAT_S)) {
            seconds = Integer.parseInt(rest.replace(FORMAT_S, ""));
        }

        int durationTime = hours * SECONDS_PER_HOUR + minutes * SECONDS_PER_MINUTE + seconds;
        Logger.log("durationTime = " + durationTime);
        return durationTime;
    }

    /**
     * Returns the index of value, appending it and refreshing the adapter when it is absent. For
     * example, "1m30s" is not a standard duration, so it is added after the 61 standard entries,
     * at index 61.
     */
    public final int addOrFindOption(String value, List<String> options, BaseQuickAdapter adapter) {
        if (options.contains(value)) {
            return options.indexOf(value);
        }

        options.add(value);
        adapter.notifyDataSetChanged();
        return options.size() - 1;
    }

    /**
     * Produces text in the units the lists use: 45 gives "45s", 120 gives "2m", 90 gives "1m30s",
     * and 3600 gives "60m", since hours are never produced.
     */
    public final String formatDuration(int durationSeconds) {
        if (durationSeconds < SECONDS_PER_MINUTE) {
            return durationSeconds + "s";
        }

        int minutes = durationSeconds / SECONDS_PER_MINUTE;
        int remainingSeconds = durationSeconds % SECONDS_PER_MINUTE;

        if (remainingSeconds == 0) {
            return minutes + "m";
        }

        return minutes + "m" + remainingSeconds + "s";
    }

    /**
     * Only these four preset names run in custom mode; any other name, including null, gets the
     * standard mode.
     */
    public final int getModeForPreset(String presetType) {
        ArrayList<String> customModePresets = new ArrayList<>();
        customModePresets.add("ptz_default_g_seven");
        customModePresets.add("ptz_default_h_eight");
        customModePresets.add("ptz_default_i_nine");
        customModePresets.add("ptz_default_j_ten");

        return customModePresets.contains(presetType) ? MODE_CUSTOM : MODE_STANDARD;
    }

    public final List<WayPoints> buildWayPoints() {
        // Copies the stored list so the inserts below never change the preset's own way points.
        // Presets of any other device type get their stored points unchanged.
        List<WayPoints> waypoints = new ArrayList<>(selectedPreset.getWayPointsList());

        String deviceType = selectedPreset.getDeviceType();

        if (!"PTZ_DEFAULT_TIMELAPSE_PRESET".equals(deviceType)) {
            return waypoints;
        }
        String presetName = selectedPreset.getName();
        WayPoints newWaypoint = new WayPoints();
        newWaypoint.setPitchAngle(0.0f);
        newWaypoint.setRollAngle(0.0f);
        newWaypoint.setYawAngel(0.0f);

        // Default presets get extra centered way points between their stored ones.
        switch (presetName) {
            case "ptz_default_e_five":
                // For e_five, stored [A, B, C] becomes [A, center, B, center, C]; the second
                // insert at 3 counts the first one. This needs at least two stored points, and the
                // same centered instance is inserted both times.
                waypoints.add(1, newWaypoint);
                waypoints.add(3, newWaypoint);
                break;
            case "ptz_default_a_one":
            case "ptz_default_c_three":
                waypoints.add(1, newWaypoint);
                break;
            default:
                break;
        }

        return waypoints;
    }

    public final double getShutterSeconds() {
        String shutterStr = shutterOptions.get(shutterIndex);
        return parseShutterSeconds(shutterStr);
    }

    /**
     * Only "1/30s" and "1/2s" are parsed as fractions. Every other option is read as whole
     * seconds, so "5s" gives 5.0, and any other fraction would throw NumberFormatException.
     */
    public final double parseShutterSeconds(final String shutterStr) {
        double shutterTime;

        switch (shutterStr.replace(FORMAT_S, "")) {
            case "1/30":
                shutterTime = FASTEST_SHUTTER_SECONDS;
                break;
            case "1/2":
                shutterTime = 0.5;
                break;
            default:
                shutterTime = Integer.valueOf(shutterStr.replace(FORMAT_S, ""));
                break;
        }

        Logger.log("shutterTime = " + shutterTime);
        return shutterTime;
    }

    public final List<TimeLapsePresetEntity> loadPresetList() {
        // The order matters: defaults come first, then presets matching the connected model's
        // name, then presets with no type. selectInitialPreset takes the first entry of this
        // combined list.
        List<TimeLapsePresetEntity> presets = database.getTimeLapsePresetDao().getPtzDefaultPresets();
        String cameraName = DeviceManager.Holder.getInstance().getCurrentDevice().getModel().getName();
        List<TimeLapsePresetEntity> brandPresets = database.getTimeLapsePresetDao().getPresetsByDeviceType(cameraName);
        List<TimeLapsePresetEntity> customPresets = database.getTimeLapsePresetDao().getNullTypePresetsAll();

        if (brandPresets.size() != 0)
            presets.addAll(brandPresets);

        if (customPresets.size() != 0)
            presets.addAll(customPresets);

        return presets;
    }

    public final void refreshDurationOptions() {
        durationOptions.clear();

        if (isCustomMode) {
            // Custom mode offers only the preset's stored duration. Otherwise the list is 30s
            // followed by 1m through 60m, 61 entries in all.
            durationOptions.add(selectedPreset.getDuration() + "s");
        } else {
            durationOptions.add("30s");
            for (int i = 1; i < 61; i++) {
                durationOptions.add(i + "m");
            }
        }
        durationAdapter.notifyDataSetChanged();
    }

    public final void selectInitialPreset() {
        presetList = loadPresetList();
        // Throws when no preset is loaded, since the first entry is taken without a size check.
        selectedPreset = presetList.get(0);
    }

    public final void refreshShutterOptions() {
        shutterOptions.clear();

        if (isCustomMode) {
            // Custom mode offers only the preset's own interval, which restoreSelection then finds
            // at index 0. Otherwise the list is 1/30s, 1/2s, then 1s to 60s, 62 entries in all.
            shutterOptions.add(selectedPreset.getShutterInterval() + "s");
        } else {
            shutterOptions.add("1/30s");
            shutterOptions.add("1/2s");
            for (int i = 0; i < 60; i++)
                shutterOptions.add((i + 1) + "s");
        }
        shutterAdapter.notifyDataSetChanged();
    }

    public final boolean isValidPresetName(String name) {
        ArrayList<String> presetNames = new ArrayList<>();
        return true;
    }

    public final void saveSelectedPreset() {
        // Stores the duration as plain seconds and the shutter without its s. For example, "1m30s"
        // and "5s" become "90" and "5", the forms restoreSelection converts back.
        selectedPreset.setDuration(String.valueOf(getDurationSeconds()));
        String shutter = shutterOptions.get(shutterIndex).replace("s", "");
        selectedPreset.setShutterInterval(shutter);

        database.getTimeLapsePresetDao().insertPreset(selectedPreset);
    }

    public final void restoreSelection() {
        // Maps the preset's stored values back to list positions. A parse failure is only logged,
        // so the repository and scrolling steps below still run.
        try {
            String shutterStr = selectedPreset.getShutterInterval();
            String shutterFormatted = shutterStr.contains("s") ? shutterStr : shutterStr + "s";
            shutterIndex = addOrFindOption(shutterFormatted, shutterOptions, shutterAdapter);

            String durationStr = selectedPreset.getDuration();

            // A bare number counts as seconds, so "90" becomes "1m30s". Values that already carry
            // a unit letter are looked up unchanged.
            if (!durationStr.contains("h") && !durationStr.contains("s") && !durationStr.contains("m")) {
                int durationSeconds = Integer.valueOf(durationStr);

                // A six-digit duration without a device type is stored as HHMMSS.
                if (selectedPreset.getDeviceType() == null && durationStr.length() == 6) {
                    // For example, "012030" gives 1*3600 + 20*60 + 30 = 4830 seconds, formatted as
                    // "80m30s".
                    int hours = Integer.valueOf(durationStr.substring(0, 2));
                    int minutes = Integer.valueOf(durationStr.substring(2, 4));
                    int seconds = Integer.valueOf(durationStr.substring(4));

                    durationSeconds = hours * 3600 + minutes * 60 + seconds;
                }
                durationStr = formatDuration(durationSeconds);
            }
            durationIndex = addOrFindOption(durationStr, durationOptions, durationAdapter);
        } catch (Exception e) {
            Logger.log(e.toString());
            e.printStackTrace();
        }

        // Indices held in the repository's current preset override the values above only once.
        // Each one is reset to -1 and written back, so the next opening falls back to the preset's
        // own values.
        Preset preset = PresetRepositoryImpl.getInstance().captureCurrentPreset();
        if (preset.getDurationIndex() != -1) {
            durationIndex = preset.getDurationIndex();
            preset.setDurationIndex(-1);
            PresetRepositoryImpl.getInstance().applyPreset(preset);
        }

        if (preset.getShutterIndex() != -1) {
            shutterIndex = preset.getShutterIndex();
            preset.setShutterIndex(-1);
            PresetRepositoryImpl.getInstance().applyPreset(preset);
        }

        // Highlights each list's selected entry and scrolls it to the start. The casts rely on the
        // LinearLayoutManagers set in initAdapters.
        shutterAdapter.setSelectedPosition(shutterIndex);
        RecyclerView.LayoutManager shutterLayoutManager = shutterRecyclerView.getLayoutManager();
        Objects.requireNonNull(shutterLayoutManager);
        ((LinearLayoutManager) shutterLayoutManager)
                .scrollToPositionWithOffset(shutterIndex, 0);
        durationAdapter.setSelectedPosition(durationIndex);
        RecyclerView.LayoutManager durationLayoutManager = durationRecyclerView.getLayoutManager();
        Objects.requireNonNull(durationLayoutManager);
        ((LinearLayoutManager) durationLayoutManager)
                .scrollToPositionWithOffset(durationIndex, 0);

        // Saving parameters defaults to on for standard presets and off for custom ones.
        saveParamsSwitch.setChecked(!this.isCustomMode);
    }

    public void setConfirmListener(OnTimeLapseConfirmListener listener) {
        confirmListener = listener;
    }

    public final void confirmRecord() {
        // The preset is written before the listener is called, so the saved shutter and duration
        // match the ones sent.
        if (saveParamsSwitch.isChecked()) {
            saveSelectedPreset();
        }
        if (confirmListener != null) {
            // Shutter and duration go in as milliseconds. The cast truncates, so the 1/30 shutter
            // becomes 33 ms and 1/2 becomes 500.
            TimeLapseParams timeLapseParams = new TimeLapseParams(
                    recordMode, buildWayPoints(), (long)(getShutterSeconds() * 1000),
                    getDurationSeconds() * 1000L, 1, true);
            boolean shouldReturnToCenter = returnCenterSwitch.isChecked();
            if(recordMode != MODE_CUSTOM){
                ToastUtil.show(requireContext(), R.string.returning_center, orientation);
            }
            // The way point count passed is the stored list size, not the size after
            // buildWayPoints adds centered points.
            confirmListener.onConfirm(timeLapseParams, selectedPreset.getWayPointsList().size(), shouldReturnToCenter, recordMode == MODE_CUSTOM);
        }
    }

    public interface OnTimeLapseConfirmListener {
        void onConfirm(TimeLapseParams params, int totalWayPoints, boolean shouldReturnToCenter, boolean isCustomMode);
    }

    public static final int STEP_PRESET = 0;
    public static final int STEP_PARAMS = 1;

    public final void showParamsStep() {
        // A stepState of 1 makes the next action-button press confirm instead of advancing.
        stepState = 1;
        presetRecyclerView.setVisibility(View.GONE);
        presetPanel.setVisibility(View.GONE);
        paramsLayout.setVisibility(View.VISIBLE);
        actionButton.setText(ResourceUtil.getString(getResources(), R.string.start_time_lapse_record));
        titleText.setText(ResourceUtil.getString(getResources(), R.string.time_lapse_set_params));
        backButton.setImageResource(R.drawable.btn_return_normal);
        tipsText.setVisibility(View.VISIBLE);

        // The mode is set first because both refresh methods read isCustomMode. The selection is
        // then restored before updateFrameCount reads the indices.
        recordMode = getModeForPreset(selectedPreset.getName());
        isCustomMode = (recordMode == MODE_CUSTOM);

        refreshShutterOptions();
        refreshDurationOptions();
        restoreSelection();
        updateFrameCount();
    }

    public final void showPresetStep() {
        // Resetting stepState means the next press of the action button rebuilds the parameter
        // lists for whichever preset is then selected.
        stepState = 0;
        presetRecyclerView.setVisibility(View.VISIBLE);
        paramsLayout.setVisibility(View.GONE);
        actionButton.setText(ResourceUtil.getString(getResources(), R.string.next));
        titleText.setText(ResourceUtil.getString(getResources(), R.string.choose_pre_set_plan));
        backButton.setImageResource(R.drawable.btn_tips_normal);
        tipsText.setText(ResourceUtil.getString(getResources(), R.string.pre_set_plan_tips));
        tipsText.setVisibility(View.GONE);
    }

    public void togglePanel() {
        // On the preset step this shows the overlay panel, which hides itself when tapped. On the
        // parameter step it goes back to the preset list.
        if (stepState == 0)
            presetPanel.setVisibility(View.VISIBLE);
        else
            showPresetStep();
    }

    public void hidePanel() {
        presetPanel.setVisibility(View.GONE);
    }

    public final void updateFrameCount() {
        // -1 means no frame rate was passed, so the tip text is left as it is.
        if (videoFps == -1)
            return;

        int durationSeconds = getDurationSeconds();
        double shutterDuration = getShutterSeconds();
        // With the 1/30 shutter the count equals the duration in seconds; otherwise it is duration
        // / fps / shutter, rounded up. For example, 60 s at 30 fps gives ceil(1.0) = 1 with a 2 s
        // shutter and ceil(4.0) = 4 with a 1/2 s shutter. The exact comparison works because
        // getShutterSeconds returns this same constant.
        int frameCount = (shutterDuration == FASTEST_SHUTTER_SECONDS) ? durationSeconds
                : (int) Math.ceil(durationSeconds / 1.0 / videoFps / shutterDuration);

        String formattedTime = TimeUtil.formatNumber(frameCount);
        tipsText.setText(ResourceUtil.getFormattedString(getResources(), R.string.generate_video_frames, formattedTime));
    }
}
