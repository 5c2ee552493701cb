/*
 * Runs a camera settings dialog with several pages. onStartRecord, onDetach, onAttach,
 * onStopRecord and refreshPresets each set `state` and tell the view which option list to show:
 * video resolution, zoom sensitivity, grid overlay, PTZ scene modes or device presets.
 * loadTimeLapse then sends a picked position to the handler for the current state, and the
 * handlers write the choice into the AppSettings singleton. saveParams must run before the pages
 * are shown, because it stores the camera facing and capability flags and builds the option lists.
 * start must run before any PTZ method, because it creates ptzRepository.
 */
package com.dorratec.zyplay.app.device.dc.dialog;

import android.util.Pair;
import android.util.Size;

import app.device.rx.BooleanCallback;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import app.ui.callback.ValueCallback2;

import app.camera.data.AppSettings;
import app.camera.data.SettingsPreferences;
import app.camera.data.SceneModeManager;

import app.repository2.PtzSceneModeManager;

import config.CameraConfigs;

import appcontext.AppContextHolder;

import gimbal.util.StabilizerPrefs;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CameraSettingsPresenter implements DcSettingListener.Presenter {
    public DcSettingListener.View2 view;
    public static final int SENSITIVITY_HIGH = 0;
    public static final int SENSITIVITY_MIDDLE = 1;
    public static final int SENSITIVITY_LOW = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_RESOLUTION = 1;
    public static final int STATE_ZOOM = 2;
    public static final int STATE_BASE_LINE = 3;
    public static final int STATE_PTZ = 4;
    public static final int STATE_PRESET = 5;
    /**
     * Holds one of the STATE_* values and starts at STATE_IDLE (0). loadTimeLapse and
     * onBackPressed both switch on it, so each page method sets it before the user can pick an
     * item.
     */
    public int state;

    // resolution
    public List<Pair<Integer, String>> videoQualityItems;
    /**
     * Set by saveParams. Each true flag adds one entry to videoQualityItems, so when some flags
     * are false a list position no longer equals a VIDEO_QUALITY_* code.
     */
    public boolean supportsLow;
    public boolean supportsMiddle;
    public boolean supportsHigh;
    public boolean supports4K;
    public int facing;
    public static final int VIDEO_QUALITY_720P = 0;
    public static final int VIDEO_QUALITY_1080P_30 = 1;
    public static final int VIDEO_QUALITY_1080P_60 = 2;
    public static final int VIDEO_QUALITY_4K = 3;
    /**
     * Holds a VIDEO_QUALITY_* code, not a list position.
     */
    public int selectedVideoQuality;

    // zoom
    public List<Pair<Integer, String>> zoomSensitivityItems;

    // baseline
    public List<Pair<Integer, String>> gridItems;
    /**
     * Holds a grid type code from 0 to 4, read from settings, not a position in gridItems.
     */
    public int selectedGrid;

    // ptz
    public List<SceneModeAdapter.SceneMode2> ptzItems;

    // preset config
    public SceneModeManager ptzRepository;

    /**
     * 进入云台参数时选中的模式名
     */
    public String lastPtzFollowKey;

    /**
     * Registers itself with the view at once, so view must be non-null; ptzRepository stays null
     * until start.
     */
    public CameraSettingsPresenter(DcSettingListener.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    // Empty result callbacks
    public static void ignoreFollowResult(Boolean result) {}

    public static void ignoreBooleanResult(Boolean result) {}

    @Override
    public void start() {
        // loadPtzItems, applyPtzPreset and sendFollowCommandIfChanged all dereference this, so
        // start has to come first.
        ptzRepository = new SceneModeManager();
    }

    @Override
    public void release() {

    }

    /**
     * 重置流程
     */
    private void reset() {
        state = STATE_IDLE;
        view.showEmptyState();
        view.selectPreset(R.string.pro_setting);
    }

    /**
     * Each list entry pairs a VIDEO_QUALITY_* code with its label. For example, with only
     * supportsMiddle and supportsHigh true, position 0 carries code 1 (1080P_30) and position 1
     * carries code 2. For that reason applyVideoResolution reads `.first` rather than trusting the
     * position.
     */
    public final void loadTimeLapseQualities() {
        videoQualityItems = new ArrayList<>();
        if (supportsLow) {
            videoQualityItems.add(new Pair<>(VIDEO_QUALITY_720P, ResourceUtil.getString(view.getNonNullContext(), R.string.camera_video_quality_low)));
        }
        if (supportsMiddle) {
            videoQualityItems.add(new Pair<>(VIDEO_QUALITY_1080P_30, ResourceUtil.getString(view.getNonNullContext(), R.string.camera_video_quality_mid)));
        }
        if (supportsHigh) {
            videoQualityItems.add(new Pair<>(VIDEO_QUALITY_1080P_60, ResourceUtil.getString(view.getNonNullContext(), R.string.camera_video_quality_high)));
        }
        if (supports4K) {
            videoQualityItems.add(new Pair<>(VIDEO_QUALITY_4K, ResourceUtil.getString(view.getNonNullContext(), R.string.camera_video_quality_4K)));
        }
        // 当前分辨率
        AppSettings settings = AppSettings.SettingsHolder.INSTANCE;

        // Size and fps are read for the current `facing`. A missing size falls back to 1080p at 30
        // fps.
        Size size = settings.getVideoSize(facing).size;
        int frameRate = settings.getVideoFps(facing);
        if (size == null) {

            selectedVideoQuality = VIDEO_QUALITY_1080P_30;
            return;
        }
        // Only the height and fps decide the code. A 1080 height at 60 fps gives 1080P_60, while
        // 1080 at any other fps gives 1080P_30. Any height other than 720, 1080 or 2160 also falls
        // back to 1080P_30.
        switch (size.getHeight()) {
            case 720:
                selectedVideoQuality = VIDEO_QUALITY_720P;
                break;
            case 2160:
                selectedVideoQuality = VIDEO_QUALITY_4K;
                break;
            case 1080:
                if (frameRate == 60) {
                    selectedVideoQuality = VIDEO_QUALITY_1080P_60;
                } else {
                    selectedVideoQuality = VIDEO_QUALITY_1080P_30;
                }
                break;
            default:
                selectedVideoQuality = VIDEO_QUALITY_1080P_30;
                break;
        }
    }

    public final void buildZoomSensitivityItems() {
        zoomSensitivityItems = new ArrayList<>();
        zoomSensitivityItems.add(new Pair<>(SENSITIVITY_HIGH, ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_sensitivity_high)));
        zoomSensitivityItems.add(new Pair<>(SENSITIVITY_MIDDLE, ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_sensitivity_mind)));
        zoomSensitivityItems.add(new Pair<>(SENSITIVITY_LOW, ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_sensitivity_low)));
    }

    /**
     * The grid types are not in position order. Position 2 holds type 4 and position 4 holds type
     * 2, so callers convert through `.first`.
     */
    public final void buildGridItems() {
        gridItems = new ArrayList<>();
        gridItems.add(new Pair<>(0, ResourceUtil.getString(view.getNonNullContext(), R.string.grid_none)));
        gridItems.add(new Pair<>(1, ResourceUtil.getString(view.getNonNullContext(), R.string.grid_grid)));
        gridItems.add(new Pair<>(4, ResourceUtil.getString(view.getNonNullContext(), R.string.grid_diagonal)));
        gridItems.add(new Pair<>(3, ResourceUtil.getString(view.getNonNullContext(), R.string.grid_center_point)));
        gridItems.add(new Pair<>(2, ResourceUtil.getString(view.getNonNullContext(), R.string.grid_grid_diagonal_plus)));
        selectedGrid = AppSettings.SettingsHolder.INSTANCE.getGridType();
    }

    public final void loadPtzItems() {
        ptzItems = new ArrayList<>();
        ptzItems = ptzRepository.getEasySceneModeList();
        // Records the checked mode when the PTZ page opens. sendFollowCommandIfChanged compares
        // against it when the page is left.
        lastPtzFollowKey = ptzRepository.getCheckedModeName();
    }

    @Override
    public String getCurrentName() {
        // Returns the value saved for the current stabilizer, or "" when there is no stabilizer.
        DeviceManager device = DeviceManager.DeviceHolder.get();
        if (device.getStabilizer() != null)
            return StabilizerPrefs.getSavedValue(AppContextHolder.getInstance().getContext(), device.getStabilizer());
        else return "";
    }

    @Override
    public void loadTimeLapse(int position, ValueCallback2<CameraConfigs.CameraConfig> consumer) {
        // Only the resolution, zoom and grid pages are handled here. Picks on the PTZ page arrive
        // through selectShutter instead.
        switch (state) {
            case STATE_RESOLUTION:
                applyVideoResolution(position, consumer);
                break;
            case STATE_ZOOM:
                applyZoomSensitivity(position);
                break;
            case STATE_BASE_LINE:
                applyGrid(position);
                break;
            default:

                break;
        }
    }

    public final void applyZoomSensitivity(int position) {
        Pair<Integer, String> pair = zoomSensitivityItems.get(position);
    }

    public final void applyVideoResolution(int position, ValueCallback2<CameraConfigs.CameraConfig> consumer) {
        CameraConfigs.CameraConfig res = null;
        // The position indexes the filtered videoQualityItems, and `.first` turns it into the code
        // the switch expects.
        selectedVideoQuality = videoQualityItems.get(position).first;
        switch (selectedVideoQuality) {
            case VIDEO_QUALITY_720P:
                // Each case first stores fps, size and bitrate through applyVideoConfig, then
                // builds the config passed to the consumer. Both 1080 cases produce the same
                // 1920x1080 "1080P" config and differ only in stored fps.
                applyVideoConfig(1280, 720, 30);
                res = new CameraConfigs.CameraConfig(new Size(1280, 720), "720P");
                break;
            case VIDEO_QUALITY_1080P_30:
                applyVideoConfig(1920, 1080, 30);
                res = new CameraConfigs.CameraConfig(new Size(1920, 1080), "1080P");
                break;
            case VIDEO_QUALITY_1080P_60:
                applyVideoConfig(1920, 1080, 60);
                res = new CameraConfigs.CameraConfig(new Size(1920, 1080), "1080P");
                break;
            case VIDEO_QUALITY_4K:
                applyVideoConfig(3840, 2160, 30);
                res = new CameraConfigs.CameraConfig(new Size(3840, 2160), "4K");
                break;
            default:
                break;

        }
        // notify resolution change
        if (consumer != null && res != null)
            consumer.accept(res);
    }

    /**
     * Stores fps and size for the current facing. The bitrate is then computed from width, height
     * and fps together with the video quality string from SettingsPreferences.
     */
    public final void applyVideoConfig(int width, int height, int frameRate) {
        AppSettings set = AppSettings.SettingsHolder.INSTANCE;
        set.setVideoFps(frameRate, facing);
        set.setVideoSize(width, height, facing);
        String videoQuality = SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getVideoQuality();
        set.setVideoBitrate(BitRateCalculator.calculate(new ResolutionAdapter.ResolutionBean(width, height, frameRate), videoQuality));
    }

    public final void applyGrid(int position) {
        // Converts position to grid type before saving. For example, position 2 stores type 4, and
        // the same type goes to the view and to selectedGrid.
        int type = gridItems.get(position).first;
        AppSettings.SettingsHolder.INSTANCE.setGridType(type);
        view.showProgress(type);
        selectedGrid = type;
    }

    public final void applyPtzPreset(int position) {
        SceneModeAdapter.SceneMode2 item = ptzItems.get(position);
        // Selects the mode by name in the repository, then sends all checked modes to
        // PtzSceneModeManager. The "ptz_follow_device" mode is the exception and is not sent.
        ptzRepository.selectMode(item.getName());
        Map<String, ThreeAxis> checkedModes = ptzRepository.getCheckedModes();
        // not send follow
        if (!"ptz_follow_device".equals(item.getName())) {
            PtzSceneModeManager.instance.setSceneMode(checkedModes);
        }
    }

    /**
     * 选中的模式不是「ptz_follow_device」且与进入时不同时，通知设备.
     */
    public final void sendFollowCommandIfChanged() {
        // Objects.equals handles a null snapshot. The device command is skipped for
        // "ptz_follow_device" and whenever the checked mode is the same as when the page opened.
        String current = ptzRepository.getCheckedModeName();
        if ("ptz_follow_device".equals(current) || Objects.equals(lastPtzFollowKey, current)) {
            return;
        }
        DeviceManager.DeviceHolder.get().applySceneMode(new BooleanCallback(0));
    }

    @Override
    public boolean isRecording() {
        // Reports the stabilize flag from AppSettings, which setCustomMode writes.
        return AppSettings.SettingsHolder.INSTANCE.isStabilize();
    }

    @Override
    public void onStartRecord() {
        // `state` is set before the list is shown, so later picks go to applyVideoResolution.
        state = STATE_RESOLUTION;
        view.selectPreset(R.string.camera_resolution_video);
        view.showResolutionOptions(videoQualityItems);
        view.showIndex(selectedVideoQuality);
    }

    @Override
    public void onDetach() {
        // No showIndex call is made here, so this list opens with no preselected item.
        state = STATE_ZOOM;
        view.selectPreset(R.string.camera_zoom_sensitivity);
        view.showResolutionOptions(zoomSensitivityItems);
    }

    @Override
    public void onAttach() {
        state = STATE_BASE_LINE;
        view.selectPreset(R.string.camera_base_line);
        view.showResolutionOptions(gridItems);
        view.showIndex(selectedGrid);
    }

    @Override
    public void onStopRecord() {
        state = STATE_PTZ;
        view.selectPreset(R.string.ptz_params);
        // The PTZ list is reloaded every time this page opens, which also refreshes
        // lastPtzFollowKey.
        loadPtzItems();
        view.showPtzPoints(ptzItems);
    }

    @Override
    public void selectShutter(int position) {
        // The position indexes ptzItems as of the last loadPtzItems call.
        applyPtzPreset(position);
    }

    @Override
    public void setCustomMode(boolean follow) {
        AppSettings.SettingsHolder.INSTANCE.setStabilize(follow);
        view.setRecordingState(follow);
    }

    @Override
    public void saveParams(int facing, boolean supportsLow, boolean supportsMiddle, boolean supportsHigh, boolean supports4K) {
        // Stores facing and the capability flags, then rebuilds all three lists. The lists must be
        // rebuilt after the flags are stored, because loadTimeLapseQualities reads them.
        this.facing = facing;
        this.supportsLow = supportsLow;
        this.supportsMiddle = supportsMiddle;
        this.supportsHigh = supportsHigh;
        this.supports4K = supports4K;

        loadTimeLapseQualities();
        buildZoomSensitivityItems();
        buildGridItems();
    }

    @Override
    public void refreshPresets() {
        // `state` becomes STATE_PRESET even when no device is connected, so a back press still
        // returns to the idle page.
        state = STATE_PRESET;
        if (DeviceManager.isConnected()) {
            view.showPreset(DeviceManager.DeviceHolder.INSTANCE.getPresetConfigs());
        } else
            ToastUtil.show(ResourceUtil.getString(view.getNonNullContext(), R.string.disconnect_device), 0, 0);
    }

    @Override
    public void deletePreset(String configName) {
        Stabilizer stabilizer = DeviceManager.DeviceHolder.get().getStabilizer();
        // Saves configName as the stabilizer's stored value. A null name or no stabilizer leaves
        // the stored value untouched.
        if (stabilizer != null && configName != null)
            StabilizerPrefs.saveValue(AppContextHolder.getInstance().getContext(), stabilizer, configName);
    }

    @Override
    public void onBackPressed() {
        // On the idle page, back goes to view.onSaveSuccess. On the PTZ page, the dialog returns
        // to idle and then may notify the device. Every other page just returns to idle.
        switch (state) {
            case STATE_IDLE:
                view.onSaveSuccess();
                return;
            case STATE_PTZ:
                reset();
                sendFollowCommandIfChanged();
                return;
            case STATE_PRESET:
                state = STATE_IDLE;
                view.showEmptyState();
                view.selectPreset(R.string.pro_setting);
                return;
            default:
                reset();
                return;
        }
    }

}
