/*
 * Presenter for the setup dialog: it turns tab, scene, video quality, RTMP and axis actions from
 * the view into calls on the device, the scene store and the camera, and pushes results back to
 * the view. It keeps one axisSettings map, filled by loadScene or loadDefaultSettings, which
 * saveScene, setAxisValue, getAxis and the reverse toggle then read, so a scene must be loaded
 * before those are used. Device queries answer through callbacks and may update the view again
 * after it was first shown.
 */
package com.dorratec.zyplay.app.camera.menus.setup;

import android.text.TextUtils;

import app.camera.data.SceneModeManager;
import app.camera.data.SettingsPreferences;
import app.callback2.ValueCallback2;
import app.device.rx.DeviceInfo2;
import app.device.rx.PtzScene;
import app.repository.CameraConfigStore;
import app.repository.DefaultCameraConfigStore;
import app.repository2.PtzSceneModeManager;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SetupDialogPresenter implements SetupContract.Presenter {
    public static final String TAG = "SetupDialogPresenter";
    public static final String RTMP_PREFIX = "rtmp://";
    /**
     * Supplies fillOptions, which builds the picker columns for configureAxis.
     */
    public CameraConfigStore subscriptions;
    /**
     * Map from tag to per-axis values, shared by the scene and axis methods; null until a scene is
     * loaded.
     */
    public Map<String, ThreeAxis> axisSettings;
    public SceneModeManager settingsStore;
    public SetupContract.View view;

    public SetupDialogPresenter(SetupContract.View view) {
        this.subscriptions = DefaultCameraConfigStore.getInstance();
        this.view = Objects.requireNonNull(view, "view == null");
        // Registers itself with the view at once, so the view can call back as soon as the
        // presenter exists.
        view.setPresenter(this);
        settingsStore = new SceneModeManager();
    }

    @Override
    public void resetSettings() {
        settingsStore.close();
    }

    @Override
    public void applyVideoQuality(ResolutionAdapter.ResolutionBean resolution, String quality) {
        int bitrate = BitRateCalculator.calculate(resolution, quality);
        // When no bit rate is found, the default bit rate 7M is used
        bitrate = bitrate == 0 ? 7000000 : bitrate;
        // The bit rate goes to the camera first, then the quality is stored, and only then is the
        // view refreshed so it reflects both.
        view.getCameraView().getRecordBitRate().set(bitrate);
        SettingsPreferences.Holder.INSTANCE.setVideoQuality(quality);
        view.refreshCameraSettings();
    }

    @Override
    public void loadScene(String name) {
        if (TextUtils.isEmpty(name)) {
            // If you do not specify a name to read the default data shown to user
            axisSettings = settingsStore.getCheckedModes();
            // In follow-device mode the stored map is shown at once at the end of the method, and
            // the device's own scene replaces it when the query returns, so the view is shown
            // twice.
            if ("ptz_follow_device".equals(settingsStore.getCheckedModeName())) {
                // Loaded directly from the device
                DeviceManager.DeviceHolder.getInstance().queryPtzScene(new ValueCallback2<PtzScene>() {
                    @Override
                    public void onError2(Throwable e) {

                    }

                    @Override
                    public void call(PtzScene scene) {
                        Map<String, ThreeAxis> map = PtzSceneModeManager.toThreeAxisMap(scene);
                        axisSettings = map;
                        // Shown again here because the call at the end of the method has already
                        // run with the stored map.
                        view.showScenes(map);
                        // Store the device's scene under the follow-device mode
                        SceneModeManager store = settingsStore;
                        if (store != null) {
                            store.updateMode("ptz_follow_device", map);
                        }
                    }
                });
            }
        } else {
            // Otherwise, load the named scene
            axisSettings = settingsStore.getModes(name);
        }
        // Shows the stored data immediately in both branches, without waiting for any device
        // query.
        view.showScenes(axisSettings);
    }

    @Override
    public void loadDefaultSettings() {
        axisSettings = settingsStore.getWalkingModes();
        view.showScenes(axisSettings);
    }

    @Override
    public void saveScene(String name, boolean isEdit) {
        if (isEdit) {
            // Editing pushes the map to the device scene manager and the store and highlights the
            // id the store returns; a new scene instead opens the details view with the current
            // map.
            PtzSceneModeManager.INSTANCE.setSceneMode(axisSettings);
            int modeId = settingsStore.updateMode(name, axisSettings);
            view.highlightScene(modeId);
        } else {
            view.showSceneDetails(axisSettings);
        }
    }

    @Override
    public void checkRtmpUrl(String url) {
        // Verify that the URL starts with rtmp://
        if (TextUtils.isEmpty(url) || !url.startsWith(RTMP_PREFIX)) {
            view.showMessage(R.string.live_url_error);
            return;
        }
        view.onUrlValid();
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    public final void refreshGeneralSettings() {
        // Clears the general fields before filling them from the device info held by the device
        // manager.
        view.clearGeneral();
        DeviceInfo2 info = DeviceManager.DeviceHolder.getInstance().getDeviceInfo();
        view.showSerial(info.name);
        view.showDeviceName(info.model.getName());
        view.showBitrate(String.valueOf(info.version));
        view.showStatus(info.makeInfo);
    }

    @Override
    public void configureAxis(String tag, String axis) {
        ArrayList<Integer> options1Items = new ArrayList<>();
        ArrayList<List<Integer>> options2Items = new ArrayList<>();
        ArrayList<List<List<Integer>>> options3Items = new ArrayList<>();
        // Each tag passes its own numeric arguments to fillOptions, which fills the three lists
        // before they reach the view; tags not listed do nothing.
        switch (tag) {
            case "follow":
                subscriptions.fillOptions(options1Items, 0, 1, options2Items, 0, 9, 2, options3Items, 0, 9, 0);
                view.showAxisParams(tag, axis, options1Items, options2Items, options3Items);
                break;
            case "dead":
                subscriptions.fillOptions(options1Items, 0, 0, options2Items, 0, 3, 3, options3Items, 0, 9, 0);
                view.showAxisParams(tag, axis, options1Items, options2Items, options3Items);
                break;
            case "control":
                subscriptions.fillOptions(options1Items, 0, 1, options2Items, 0, 9, 0, options3Items, 0, 9, 0);
                view.showAxisParams(tag, axis, options1Items, options2Items, options3Items);
                break;
            case "smoothness":
                subscriptions.fillOptions(options1Items, 0, 2, options2Items, 0, 9, 0, options3Items, 0, 9, 0);
                view.showAxisParams(tag, axis, options1Items, options2Items, options3Items);
                break;
            case "trimming":
                subscriptions.fillOptions(options1Items, 0, 0, options2Items, 0, 0, 0, options3Items, -5, 5, 5);
                view.showAxisParams(tag, axis, options1Items, options2Items, options3Items);
                break;
            case "reverse":
                // reverse needs no picker: a stored 0 becomes 1 and any other value becomes 0, so
                // both 1 and 2 turn into 0.
                setAxisValue(tag, axis, ThreeAxis.getValue(axisSettings.get(tag), axis) == 0 ? 1 : 0);
                break;
        }
    }

    @Override
    public void showTab(String tag) {
        // Unknown tags are ignored; general re-reads the device info on every visit.
        switch (tag) {
            case "general":
                refreshGeneralSettings();
                break;
            case "ptz":
                view.showPtzTab();
                break;
            case "camera":
                view.showCameraTab();
                break;
            case "live":
                view.showLiveTab();
                break;
            case "calibration":
                view.showCalibrationTab();
                break;
        }
    }

    @Override
    public String[] splitTags(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // split takes a regular expression, so the pipe is escaped; "follow|dead" gives two tags.
        String[] tags = tag.split("\\|");
        return tags;
    }

    @Override
    public void setAxisValue(String tag, String axis, int value) {
        ThreeAxis axes = axisSettings.get(tag);
        // A missing tag or a null axis leaves the map untouched without any error.
        if (axes == null || axis == null) {
        } else {
            ThreeAxis.setValue(axes, axis, value);
        }
    }

    @Override
    public ThreeAxis getAxis(String tag) {
        // Returns null for a tag that is not in the map.
        return axisSettings.get(tag);
    }

    @Override
    public String axisLabel(String tag, String axis) {
        // Unknown tags fall back to the follow-rate text and unknown axes to the tilt text; for
        // dead and yaw the result is the dead-zone text, a newline and the pan text.
        int stringRes;
        switch (tag) {
            case "trimming":
                stringRes = R.string.ptz_trimming;
                break;
            case "dead":
                stringRes = R.string.ptz_dead_zone;
                break;
            case "smoothness":
                stringRes = R.string.ptz_smooth_deg;
                break;
            case "follow":
                stringRes = R.string.ptz_foll_rate;
                break;
            case "control":
                stringRes = R.string.ptz_control_rate;
                break;
            default:
                stringRes = R.string.ptz_foll_rate;
                break;
        }
        int axisRes;
        switch (axis) {
            case "pitch":
                axisRes = R.string.ptz_tilt;
                break;
            case "roll":
                axisRes = R.string.ptz_roll;
                break;
            case "yaw":
                axisRes = R.string.ptz_pan;
                break;
            default:
                axisRes = R.string.ptz_tilt;
                break;
        }
        return ResourceUtil.getText(view.getCameraView(), stringRes)
                + "\n" + ResourceUtil.getText(view.getCameraView(), axisRes);
    }
}
