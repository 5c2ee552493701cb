/*
 * Backs a camera settings dialog whose pages are a main settings page plus video quality, zoom
 * sensitivity, grid, PTZ parameter and camera info pages, tracked in currentMode. Methods that
 * open a page set currentMode and hand that page's content to the collaborator held in view.
 * loadPresetDetail then routes a tapped list position to the handler for the current page, and
 * showLoading steps back to the main page. applyPresetParams must run before the option pages open
 * because it builds their lists, and start must run before any PTZ call because it creates
 * ptzModel. Chosen settings are written to the camera preferences singletons.
 */
package com.dorratec.zyplay.app.device.dc.dialog;

import android.util.Pair;
import android.util.Size;

import app.callback.ValueCallback2;

import app.camera.CameraPreferences;
import app.camera.Q2CameraPreferences;
import app.camera.SceneModeManager;

import app.repository2.PtzSceneModeManager;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import device.connection.BooleanNoopSubscriber;

import gimbal.util.StabilizerPrefs;

import ptz.CameraState;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CameraSettingDialogPresenter implements DcTimeLapseContract.DcTimeLapseView {

    // Which settings page is currently shown
    public static final int MODE_SETTINGS = 0;
    public static final int MODE_VIDEO_QUALITY = 1;
    public static final int MODE_ZOOM_SENSITIVITY = 2;
    public static final int MODE_GRID = 3;
    public static final int MODE_PTZ_PARAMS = 4;
    public static final int MODE_CAMERA_INFO = 5;

    /**
     * Starts on the main page; page-opening methods overwrite it, and loadPresetDetail and
     * showLoading branch on it.
     */
    public int currentMode = MODE_SETTINGS;
    public int facing;
    /**
     * Holds a QUALITY_ constant, not a position in videoQualityItems; it is set from saved
     * preferences or from the chosen list entry.
     */
    public int videoQualityIndex;
    public boolean supportLowQuality, supportMiddleQuality, supportHighQuality,
            supportQuality4K;
    public String currentPtzMode;
    /**
     * Null until start runs, so the PTZ methods depend on start having been called first.
     */
    public SceneModeManager ptzModel;
    /**
     * Filled only by loadPtzParams, so applyPtzMode needs the PTZ page to have been opened first.
     */
    public List<SceneModeAdapter.SceneMode2> ptzParams;
    public List<Pair<Integer, String>> videoQualityItems;
    public List<Pair<Integer, String>> zoomSensitivityItems;
    public List<Pair<Integer, String>> gridItems;
    /**
     * Despite the name, this is the collaborator that receives page content and selections; the
     * constructor registers this object with it.
     */
    public DcTimeLapseContract.DcTimeLapsePresenter view;
    /**
     * Holds the persisted grid type value from the first element of a gridItems pair, which can
     * differ from that entry's list position.
     */
    public int gridIndex;

    public static final int QUALITY_LOW = 0;
    public static final int QUALITY_MIDDLE = 1;
    public static final int QUALITY_HIGH = 2;
    public static final int QUALITY_4K = 3;

    public static final int SENSITIVITY_HIGH = 0;
    public static final int SENSITIVITY_MIDDLE = 1;
    public static final int SENSITIVITY_LOW = 2;

    public CameraSettingDialogPresenter(DcTimeLapseContract.DcTimeLapsePresenter presenter) {
        this.view = presenter;
        // Registers back with the collaborator so it can forward dialog events to this object.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        this.ptzModel = new SceneModeManager();
    }

    @Override
    public void showLoading() {
        // Acts as a back action: from the main page it asks the collaborator to refresh, and from
        // any sub-page it returns to the main page.
        int i = this.currentMode;
        if (i == MODE_SETTINGS) {
            this.view.refreshPresets();
        } else if (i == MODE_PTZ_PARAMS) {
            currentMode = MODE_SETTINGS;
            view.startRecording();
            view.selectPreset(R.string.pro_setting);
            // Leaving the PTZ page compares the now checked scene mode with the one recorded when
            // the page opened.
            checkPtzModeChanged();
        } else if (i != MODE_CAMERA_INFO) {
            currentMode = MODE_SETTINGS;
            view.startRecording();
            view.selectPreset(R.string.pro_setting);
        } else {
            currentMode = MODE_SETTINGS;
            // The camera info page is left through clearSelection rather than startRecording,
            // unlike the other sub-pages.
            view.clearSelection();
            view.selectPreset(R.string.pro_setting);
        }
    }

    @Override
    public void hideLoading() {
        currentMode = MODE_VIDEO_QUALITY;
        view.selectPreset(R.string.camera_resolution_video);
        view.showOptions(videoQualityItems);
        // Passes the stored QUALITY_ constant as the selection, e.g. QUALITY_HIGH gives 2 even
        // when only middle, high and 4K are listed and high sits at position 1.
        view.setDuration(videoQualityIndex);
    }

    @Override
    public void showPresetList() {
        currentMode = MODE_GRID;
        view.selectPreset(R.string.camera_base_line);
        view.showOptions(gridItems);
        // Passes the grid type, e.g. type 4 (diagonal) although that entry is at list position 2.
        view.setDuration(gridIndex);
    }

    @Override
    public void clearPresetList() {
        currentMode = MODE_ZOOM_SENSITIVITY;
        view.selectPreset(R.string.camera_zoom_sensitivity);
        view.showOptions(zoomSensitivityItems);
    }

    @Override
    public void showError() {
        currentMode = MODE_PTZ_PARAMS;
        view.selectPreset(R.string.ptz_params);
        loadPtzParams();
        view.showWayPoints(ptzParams);
    }

    @Override
    public void showToast(String name) {
        Stabilizer stabilizer = DeviceManager.Companion.getInstance().getStabilizer();
        // Nothing is saved when no stabilizer is connected or the name is null.
        if (stabilizer != null && name != null) {
            StabilizerPrefs.saveValue(AppContextHolder.getInstance().getContext(), stabilizer, name);
        }
    }

    @Override
    public void setProgress(int index) {
        applyPtzMode(index);
    }

    @Override
    public void showConfirmDialog() {
        currentMode = MODE_CAMERA_INFO;
        if (DeviceManager.isConnected()) {
            view.showCameraInfo(DeviceManager.Companion.getInstance().getCameraInfo());
        } else {
            // With no device connected, the mode still switches to camera info but only a
            // disconnect toast is shown.
            ToastUtils.show(ResourceUtils.getString(view.getNonNullContext(), R.string.disconnect_device), 0, 0);
        }
    }

    @Override
    public void loadPresetDetail(int index, ValueCallback2<CameraState.MediaSize> callback) {
        // The index is a position in the list shown for the current page; the main, PTZ and camera
        // info pages ignore it here.
        int mode = this.currentMode;
        if (mode == MODE_VIDEO_QUALITY) {
            applyVideoQuality(index, callback);
        } else if (mode == MODE_ZOOM_SENSITIVITY) {
            applyPtzSensitivity(index);
        } else if (mode == MODE_GRID) {
            // On the grid page the grid handler applyZoomSensitivity is the one used, and it
            // writes the grid type.
            applyZoomSensitivity(index);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public String getPresetName() {
        DeviceManager deviceManager = DeviceManager.Companion.getInstance();
        if (deviceManager.getStabilizer() != null) {
            return StabilizerPrefs.getSavedValue(AppContextHolder.getInstance().getContext(), deviceManager.getStabilizer());
        }
        // Returns an empty string when no stabilizer is connected.
        return "";
    }

    @Override
    public void setEditable(boolean enable) {
        Q2CameraPreferences.Companion.getInstance().setStabilize(enable);
        // Persists the stabilize flag first, then tells the collaborator so the view reflects it.
        view.setFixedMode(enable);
    }

    @Override
    public boolean isEditable() {
        return Q2CameraPreferences.Companion.getInstance().isStabilize();
    }

    @Override
    public void applyPresetParams(int facing, boolean isSupportLow, boolean isSupportMiddle, boolean isSupportHigh,
            boolean isSupport4K) {
        this.facing = facing;
        this.supportLowQuality = isSupportLow;
        this.supportMiddleQuality = isSupportMiddle;
        this.supportHighQuality = isSupportHigh;
        this.supportQuality4K = isSupport4K;
        // Rebuilds all three option lists, so it must run again if facing or supported qualities
        // change.
        buildVideoQualityItems();
        buildPtzSensitivityItems();
        buildGridItems();
    }

    public final void applyZoomSensitivity(int index) {
        // Maps list position to grid type: positions 0 to 4 give types 0, 1, 4, 3, 2, so tapping
        // position 2 stores type 4.
        int gridType = this.gridItems.get(index).first;
        Q2CameraPreferences.Companion.getInstance().setGridType(gridType);
        this.view.setSelectedIndex(gridType);
        this.gridIndex = gridType;
    }

    public final void applyVideoQuality(int index, ValueCallback2<CameraState.MediaSize> callback) {
        Size size;
        CameraState.MediaSize mediaSize;
        // The list holds only supported levels, e.g. without low support it is [MIDDLE, HIGH, 4K],
        // so index 0 selects QUALITY_MIDDLE.
        Pair<Integer, String> pair = this.videoQualityItems.get(index);
        this.videoQualityIndex = pair.first;
        // Levels map to 720P at 30 fps, 1080P at 30 fps, 1080P at 60 fps and 4K at 30 fps; each
        // one is persisted before the callback sees the size.
        if (this.videoQualityIndex != QUALITY_LOW) {
            switch (videoQualityIndex) {
                case QUALITY_MIDDLE:
                    applyResolution(1920, 1080, 30);
                    size = new Size(1920, 1080);
                    mediaSize = new CameraState.MediaSize(size, "1080P");
                    break;
                case QUALITY_HIGH:
                    applyResolution(1920, 1080, 60);
                    size = new Size(1920, 1080);
                    mediaSize = new CameraState.MediaSize(size, "1080P");
                    break;
                case QUALITY_4K:
                    applyResolution(3840, 2160, 30);
                    size = new Size(3840, 2160);
                    mediaSize = new CameraState.MediaSize(size, "4K");
                    break;
                default:
                    mediaSize = null;
                    break;
            }
        } else {
            applyResolution(1280, 720, 30);
            size = new Size(1280, 720);
            mediaSize = new CameraState.MediaSize(size, "720P");
        }
        // The callback runs only for a known level; a value outside the four constants leaves
        // mediaSize null and skips it.
        if (callback != null && mediaSize != null) {
            callback.call(mediaSize);
        }
    }

    public final void applyPtzSensitivity(int index) {
        // The list always has three entries, so index must be 0 to 2.
        Pair<Integer, String> pair = this.zoomSensitivityItems.get(index);
    }

    public final void applyPtzMode(int index) {
        SceneModeAdapter.SceneMode2 sceneMode2 = this.ptzParams.get(index);
        // The checked mode name is set before its configs are read, so getCheckedModeConfigs
        // returns the configs of the newly chosen mode.
        this.ptzModel.setCheckedMode(sceneMode2.getName());
        Map<String, ThreeAxis> checkedModeConfigs = this.ptzModel.getCheckedModeConfigs();
        // The follow-device mode is recorded as checked but its configs are not sent through
        // PtzSceneModeManager.
        if (!"ptz_follow_device".equals(sceneMode2.getName())) {
            PtzSceneModeManager.getInstance().applySceneMode(checkedModeConfigs);
        }
    }

    public final void buildVideoQualityItems() {
        // Entries are added in ascending quality order and only for supported levels, so list
        // positions shift when a level is missing.
        this.videoQualityItems = new ArrayList();
        if (this.supportLowQuality) {
            this.videoQualityItems.add(new Pair<>(QUALITY_LOW, ResourceUtils.getString(this.view.getNonNullContext(), R.string.camera_video_quality_low)));
        }
        if (this.supportMiddleQuality) {
            this.videoQualityItems.add(new Pair<>(QUALITY_MIDDLE, ResourceUtils.getString(this.view.getNonNullContext(), R.string.camera_video_quality_mid)));
        }
        if (this.supportHighQuality) {
            this.videoQualityItems.add(new Pair<>(QUALITY_HIGH, ResourceUtils.getString(this.view.getNonNullContext(), R.string.camera_video_quality_high)));
        }
        if (this.supportQuality4K) {
            this.videoQualityItems.add(new Pair<>(QUALITY_4K, ResourceUtils.getString(this.view.getNonNullContext(), R.string.camera_video_quality_4K)));
        }
        Size size = Q2CameraPreferences.Companion.getInstance().getVideoSizeConfig(this.facing).size;
        int videoFps = Q2CameraPreferences.Companion.getInstance().getVideoFps(this.facing);
        // With no saved size, middle quality is assumed.
        if (size == null) {
            this.videoQualityIndex = QUALITY_MIDDLE;
            return;
        }
        int height = size.getHeight();
        if (height == 720) {
            this.videoQualityIndex = QUALITY_LOW;
        } else if (height == 2160) {
            this.videoQualityIndex = QUALITY_4K;
        } else if (height != 1080 || videoFps != 60) {
            this.videoQualityIndex = QUALITY_MIDDLE;
        } else {
            this.videoQualityIndex = QUALITY_HIGH;
        }
    }

    public final void buildPtzSensitivityItems() {
        // Always holds three entries with high sensitivity first, so position 0 is
        // SENSITIVITY_HIGH.
        this.zoomSensitivityItems = new ArrayList();
        this.zoomSensitivityItems.add(new Pair<>(SENSITIVITY_HIGH, ResourceUtils.getString(this.view.getNonNullContext(), R.string.ptz_sensitivity_high)));
        this.zoomSensitivityItems.add(new Pair<>(SENSITIVITY_MIDDLE, ResourceUtils.getString(this.view.getNonNullContext(), R.string.ptz_sensitivity_mind)));
        this.zoomSensitivityItems.add(new Pair<>(SENSITIVITY_LOW, ResourceUtils.getString(this.view.getNonNullContext(), R.string.ptz_sensitivity_low)));
    }

    public final void buildGridItems() {
        this.gridItems = new ArrayList();
        this.gridItems.add(new Pair<>(0, ResourceUtils.getString(this.view.getNonNullContext(), R.string.grid_none)));
        this.gridItems.add(new Pair<>(1, ResourceUtils.getString(this.view.getNonNullContext(), R.string.grid_grid)));
        // The order on screen differs from the type values, so positions 2 and 4 carry types 4 and
        // 2.
        this.gridItems.add(new Pair<>(4, ResourceUtils.getString(this.view.getNonNullContext(), R.string.grid_diagonal)));
        this.gridItems.add(new Pair<>(3, ResourceUtils.getString(this.view.getNonNullContext(), R.string.grid_center_point)));
        this.gridItems.add(new Pair<>(2, ResourceUtils.getString(this.view.getNonNullContext(), R.string.grid_grid_diagonal_plus)));
        // Restores the persisted grid type as the current selection.
        this.gridIndex = Q2CameraPreferences.Companion.getInstance().getGridType();
    }

    public final void loadPtzParams() {
        ptzParams = new ArrayList();
        this.ptzParams = this.ptzModel.getEasySceneModeList();
        // Records the mode that was checked when the page opened; checkPtzModeChanged later
        // compares against it.
        this.currentPtzMode = this.ptzModel.getCheckedModeName();
    }

    public final void applyResolution(int width, int height, int fps) {
        // Fps and size are stored for the current facing, while the bitrate setter takes no
        // facing.
        Q2CameraPreferences.Companion.getInstance().setVideoFps(fps, this.facing);
        Q2CameraPreferences.Companion.getInstance().setVideoSize(width, height, this.facing);
        String videoQuality = CameraPreferences.Companion.getInstance().getVideoQuality();
        // The bitrate is derived from the new width, height and fps together with the current
        // video quality preference.
        int computeVideoBitrate = BitRateCalculator.calculate(new ResolutionAdapter.ResolutionBean(width, height, fps), videoQuality);
        Q2CameraPreferences.Companion.getInstance().setVideoBitrate(computeVideoBitrate);
    }

    public final void checkPtzModeChanged() {
        String checkedModeName = this.ptzModel.getCheckedModeName();
        // The follow-device mode never triggers the subscribe call.
        if ("ptz_follow_device".equals(checkedModeName)) {
            return;
        }
        if (!Objects.equals(this.currentPtzMode, checkedModeName)) {
            // Subscribes a no-op boolean subscriber on the device manager only when the checked
            // mode differs from the recorded one.
            DeviceManager.Companion.getInstance().subscribe(new BooleanNoopSubscriber());
        }
    }

    public static void onVideoQualityCallback(Boolean bool) {
    }

    public static void onGridCallback(Boolean bool) {
    }
}
