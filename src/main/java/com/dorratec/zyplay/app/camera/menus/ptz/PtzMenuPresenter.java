/*
 * Drives the PTZ settings menu: each menu option shows one sub-list (strength, camera
 * manufacturer, input mode, handwheel tag or scene modes), or opens the rocker panel. Strength and
 * manufacturer are kept in pairs: the value read from the device and the latest user choice. Each
 * choice is written to the device at once. When the menu is dismissed, the pairs are compared,
 * along with the scene name captured when the scene list opened, to decide whether to ask the
 * device to save. Scene modes go through one lazily created SceneModeManager, which release()
 * closes, and through PtzSceneModeManager for non-follow scenes.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import app.repository.PlayerControlImpl;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import app.callback2.ValueCallback2;

import app.camera.data.SceneModeManager;
import app.camera.data.SettingsPreferences;

import app.repository2.PtzSceneModeManager;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.muxer.Logger;

public class PtzMenuPresenter implements PtzContract.Presenter {

    public PtzContract.View2 view;
    public PlayerControlImpl settings = PlayerControlImpl.getInstance();

    /**
     * Value last read from the device, or set through setStrength; onDismissed treats a difference
     * from pendingStrength as a change that needs saving.
     */
    public Strength strength;
    /**
     * Latest strength the user picked; it equals strength until onStrengthSelected runs.
     */
    public Strength pendingStrength;
    public CameraManufacturer manufacturer;
    public CameraManufacturer pendingManufacturer;
    public SceneModeManager sceneStore;
    /**
     * Stays null until the scene option has been opened, and while it is null onDismissed never
     * counts a scene change.
     */
    public String savedSceneName;


    /**
     * The view must be non-null, or requireNonNull throws with the message "view == null"; the
     * presenter then registers itself with the view.
     */
    public PtzMenuPresenter(PtzContract.View2 view) {
        this.view = Objects.requireNonNull(view, "view == null");
        this.view.setPresenter(this);
    }


    @Override
    public void release() {
        // Goes through getSceneStore, so a store is created just to be closed if the scene list
        // was never opened.
        getSceneStore().close();
    }

    @Override
    public void start() {
        refreshView();
    }

    @Override
    public void onOptionSelected(int id) {
        // All four panels are hidden first, so only the section for the chosen id ends up visible;
        // an id that matches no case leaves every panel hidden.
        view.hideRecyclerView();
        view.hideAddOption();
        view.hideHintView();
        view.hideRockerPanel();

        switch (id) {
            // The title-bar back button returns to the top-level PTZ title and hides the settings
            // button.
            case R.id.title_leftBtn:
                view.setTitle(R.string.ptz);
                view.hideSettingsButton();
                break;

            case R.id.ptz_strength:
                view.showSettingsButton();
                view.setTitle(R.string.ptz_strength);
                view.showStrengthList();
                // The device read is asynchronous, so the list may show before its current value
                // is marked.
                loadStrength();
                break;

            case R.id.ptz_camera_manufacturer:
                view.showSettingsButton();
                view.setTitle(R.string.ptz_camera_manufacturer);
                view.showManufacturerList();
                loadManufacturer();
                break;

            case R.id.ptz_rocker_option:
                view.openRockerScreen();
                view.showRockerPanel();
                break;

            case R.id.ptz_application_mode:
                view.showSettingsButton();
                view.setTitle(R.string.ptz_application_mode);
                view.showModeList();
                applyInputMode();
                break;

            case R.id.ptz_camera_activate_wheel:
                view.showSettingsButton();
                view.setTitle(R.string.ptz_camera_handwheel_control);
                view.showTagList();
                applyWheelSetting();
                break;
            case R.id.ptz_scene_option:
                view.showSettingsButton();
                view.setTitle(R.string.ptz_scene_mode);
                view.showSceneModes(getSceneStore().getEasySceneModeList());
                // Snapshot of the checked scene, taken as the list opens, which onDismissed later
                // compares with the current checked name.
                savedSceneName = getSceneStore().getCheckedModeName();
                break;
        }
    }

    /**
     * The stored value uses the tag values from getTagItems, 0 for open and 1 for close.
     */
    public final void applyWheelSetting() {
        int activateWheel = SettingsPreferences.Holder.INSTANCE.getActivateWheel();
        view.updateTag(activateWheel);
    }

    @Override
    public void onStrengthSelected(Strength strength) {
        // The device write passes a null callback, so its outcome is not observed here; only
        // pendingStrength records the choice for onDismissed.
        pendingStrength = strength;
        DeviceManager.DeviceHolder.getInstance().setStrength(strength, null);
    }

    /**
     * On error both fields fall back to LOW, and on success both take the device value. Setting
     * them equal means onDismissed sees no change until the user picks something.
     */
    public final void loadStrength() {
        DeviceManager.DeviceHolder.getInstance().getStrength(new ValueCallback2<Strength>() {
            @Override
            public void onError2(Throwable err) {
                Strength s = Strength.LOW;
                PtzMenuPresenter.this.strength = s;
                PtzMenuPresenter.this.pendingStrength = s;
                view.updateStrength(s);
            }

            @Override
            public void call(Strength val) {
                PtzMenuPresenter.this.strength = val;
                PtzMenuPresenter.this.pendingStrength = val;
                view.updateStrength(val);
            }
        });
    }

    @Override
    public void onModeSelected(Integer mode) {
        // Mode values come from getModeItems: 1 is the phone-control entry and gets the control
        // tips, and any other value gets the camera tips. updateMode runs right after the dialog
        // is shown, in the same call.
        if (mode == 1) {
            view.showConfirmDialog(mode, R.string.ptz_control_mode_tips);
        } else {
            view.showConfirmDialog(mode, R.string.ptz_camera_mode_tips);
        }
        view.updateMode(mode);
    }

    @Override
    public void onTagSelected(int tag) {
        // Stored in preferences at once rather than through the device save in onDismissed.
        SettingsPreferences.Holder.INSTANCE.setActivateWheel(tag);
        view.selectTab(tag);
    }

    /**
     * Saves only if something changed. For example, if strength was loaded as LOW and the user
     * picked HIGH, strengthUnchanged is false and save runs. A scene change counts only when
     * savedSceneName is set, the current name is not ptz_follow_device, and it differs:
     * "ptz_motion" to "ptz_walking" saves, but "ptz_motion" to "ptz_follow_device" does not.
     */
    @Override
    public void onDismissed() {
        boolean strengthUnchanged = Objects.equals(strength, pendingStrength);
        boolean manufacturerUnchanged = Objects.equals(manufacturer, pendingManufacturer);
        String modeName = getSceneStore().getCheckedModeName();
        boolean sceneChanged = savedSceneName != null && !"ptz_follow_device".equals(modeName) && !Objects.equals(savedSceneName, modeName);
        if (strengthUnchanged && manufacturerUnchanged && !sceneChanged) {
            return;
        }
        Logger.i("Save");
        // The save result is handed to ignoreFlag, which discards it.
        DeviceManager.DeviceHolder.getInstance().save(PtzMenuPresenter::ignoreFlag);
    }

    @Override
    public List<PtzOptionAdapter.Option<Strength>> getStrengthItems() {
        String low = ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_strength_low);
        String middle = ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_strength_mind);
        String high = ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_strength_high);
        List<PtzOptionAdapter.Option<Strength>> options = new ArrayList<>();
        options.add(new PtzOptionAdapter.Option<>(low, Strength.LOW));
        options.add(new PtzOptionAdapter.Option<>(middle, Strength.MEDIUM));
        options.add(new PtzOptionAdapter.Option<>(high, Strength.HIGH));
        return options;
    }

    @Override
    public List<PtzOptionAdapter.Option<Integer>> getModeItems() {
        String ptzCameraModel = ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_phone_camera);
        String ptzControlModel = ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_phone_control);
        List<PtzOptionAdapter.Option<Integer>> options = new ArrayList<>();
        // Values 0 and 1 are the ones onModeSelected branches on.
        options.add(new PtzOptionAdapter.Option<>(ptzCameraModel, 0));
        options.add(new PtzOptionAdapter.Option<>(ptzControlModel, 1));
        return options;
    }

    @Override
    public List<PtzOptionAdapter.Option<Integer>> getTagItems() {
        List<PtzOptionAdapter.Option<Integer>> options = new ArrayList<>();
        // Value 0 is open and 1 is close; applyWheelSetting and onTagSelected use these numbers.
        options.add(new PtzOptionAdapter.Option<>(ResourceUtil.getString(view.getNonNullContext(), R.string.open), 0));
        options.add(new PtzOptionAdapter.Option<>(ResourceUtil.getString(view.getNonNullContext(), R.string.close), 1));
        return options;
    }


    @Override
    public List<PtzOptionAdapter.Option<CameraManufacturer>> getManufacturerItems() {
        // Canon is offered only when the model is neither CRANE nor CRANE_M, so the list has four
        // entries or three.
        Model model = DeviceManager.DeviceHolder.getInstance().getDeviceState().model;
        boolean accessory = model != Model.CRANE && model != Model.CRANE_M;

        String close = ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_camera_manufacturer_none);
        String canon = ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_camera_manufacturer_canon);
        String sony = ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_camera_manufacturer_sony);
        String panasonic = ResourceUtil.getString(view.getNonNullContext(), R.string.ptz_camera_manufacturer_panasonic);

        List<PtzOptionAdapter.Option<CameraManufacturer>> options = new ArrayList<>();
        options.add(new PtzOptionAdapter.Option<>(close, CameraManufacturer.CLOSE));
        if (accessory) {
            options.add(new PtzOptionAdapter.Option<>(canon, CameraManufacturer.CANON));
        }
        options.add(new PtzOptionAdapter.Option<>(sony, CameraManufacturer.SONY));
        options.add(new PtzOptionAdapter.Option<>(panasonic, CameraManufacturer.PANASONIC));
        return options;
    }

    @Override
    public void onManufacturerSelected(CameraManufacturer manufacturer) {
        pendingManufacturer = manufacturer;
        DeviceManager.DeviceHolder.getInstance().setCameraManufacturer(manufacturer,null);
    }

    public final void loadManufacturer() {
        // Same pattern as loadStrength, with CLOSE as the fallback on error so the two
        // manufacturer fields start out equal.
        DeviceManager.DeviceHolder.getInstance().getCameraManufacturer(new ValueCallback2<CameraManufacturer>() {
            @Override
            public void onError2(Throwable err) {
                PtzMenuPresenter.this.manufacturer = CameraManufacturer.CLOSE;
                PtzMenuPresenter.this.pendingManufacturer = CameraManufacturer.CLOSE;
                view.updateManufacturer(CameraManufacturer.CLOSE);
            }

            @Override
            public void call(CameraManufacturer value) {
                PtzMenuPresenter.this.manufacturer = value;
                PtzMenuPresenter.this.pendingManufacturer = value;
                view.updateManufacturer(value);
            }
        });
    }


    public final void applyInputMode() {
        // The mode index comes from the view's camera index, not from the device.
        int mode = view.getCameraIndex();
        view.updateMode(mode);
    }

    /**
     * Rebuilds the option list: the manufacturer and strength items are added only when the device
     * state reports support, and the scene item is always added last.
     */
    public final void refreshView() {
        view.clearOptions();
        view.showTagOptions();
        view.showModeOptions();
        view.showCommonOptions();
        if (hasCameraSupport()) {
            view.hideOptionalItems();
            view.showManufacturerItem();
        }
        if (hasCameraSupport()) {
            view.hideOptionalItems();
            view.showStrengthItem();
        }

        view.hideOptionalItems();
        view.showSceneItem();
    }

    /**
     * Sets both fields, so the given value becomes the baseline that onDismissed compares against.
     */
    public final void setStrength(Strength strength) {
        this.strength = strength;
        this.pendingStrength = strength;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final void setManufacturer(CameraManufacturer manufacturer) {
        this.manufacturer = manufacturer;
        this.pendingManufacturer = manufacturer;
    }

    private boolean hasCameraSupport() {
        return DeviceManager.DeviceHolder.getInstance().getDeviceState().hasSupport();
    }


    /**
     * Lazily creates one store that every scene call shares; the same instance is closed in
     * release.
     */
    public final SceneModeManager getSceneStore() {
        if (sceneStore == null) {
            sceneStore = new SceneModeManager();
        }
        return sceneStore;
    }

    @Override
    public void onSceneClicked(SceneModeAdapter listAdapter, int id, int position) {
        // A tap on the row content is treated as selecting that scene. Otherwise the edit button
        // opens the setup dialog for the item's name, and any other child id deletes it.
        if (id == R.id.content_layout) {
            onSceneLongPress(listAdapter, position);
            return;
        }
        SceneModeAdapter.SceneMode2 item = listAdapter.getItem(position);

        // Returns without action if the adapter yields no item at this position.
        if (item == null) return;

        if (id == R.id.ptz_scene_edit) {
            view.openSetupDialog(item.getName(), true);

        } else {
            // The mode is removed from the store before the row is removed from the list.
            getSceneStore().deleteMode(item.getName());
            listAdapter.removeAt(position);

            // If the deleted row was the selected one, the store is reset and the first row is
            // marked checked and selected. For example, deleting selected row 2 leaves row 0
            // checked.
            if (listAdapter.getSelectedIndex() == position) {
                getSceneStore().resetMode();
                listAdapter.setSelectedIndex(0);
                listAdapter.getItem(0).setChecked(1);
                listAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void onSceneLongPress(SceneModeAdapter listAdapter, int position) {
        // Re-selecting the current row does nothing, which avoids a redundant refresh and store
        // write.
        if (listAdapter.getSelectedIndex() == position) {
            return;
        }
        listAdapter.setSelectedIndex(position);
        List<SceneModeAdapter.SceneMode2> data = listAdapter.getData();
        // Every row is cleared first, so exactly one row is left with checked set to 1.
        for (SceneModeAdapter.SceneMode2 mode : data) {
            mode.setChecked(0);
        }
        data.get(position).setChecked(1);
        listAdapter.notifyDataSetChanged();

        applySceneName(data.get(position).getName());
    }

    /**
     * The store always records the selection. The three-axis map is pushed to PtzSceneModeManager
     * only for scenes other than ptz_follow_device.
     */
    public final void applySceneName(String selectName) {
        getSceneStore().selectMode(selectName);
        if (!"ptz_follow_device".equals(selectName)) {
            Map<String, ThreeAxis> modes = getSceneStore().getCheckedModes();
            PtzSceneModeManager.INSTANCE.setSceneMode(modes);
        }
    }

    /**
     * Callback for the device save that discards its Boolean result.
     */
    public static void ignoreFlag(Boolean val) {

    }
}
