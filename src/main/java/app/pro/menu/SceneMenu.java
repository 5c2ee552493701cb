/*
 * Drives the pro scene menu from the modes held by a SceneModeManager. Three built-in mode keys
 * are shown as localized labels with their own icons, while other modes appear under their raw
 * name, and the menu translates between keys and labels in both directions. Selecting a mode
 * stores it and, except for follow-device, subscribes to crane events, while previewing pushes the
 * checked modes to the PTZ scene manager.
 */
package app.pro.menu;

import android.text.TextUtils;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem.IconTextItem;

import app.camera.data.SceneModeManager;
import app.repository2.PtzSceneModeManager;

import java.util.List;

public class SceneMenu extends BaseMenu {

    public SceneModeManager sceneStore = new SceneModeManager();

    public SceneMenu(CameraView cameraView) {
        super(cameraView);
    }

    @Override
    public int getValueAt(int index) {
        // Values here are item icons, so this returns the drawable resource id of the item at
        // index.
        return buildItems().get(index).getIcon();
    }

    @Override
    public int getCurrentValue() {
        return 0;
    }

    @Override
    public int getSelectedIndex() {
        // The store keeps internal keys but items carry localized labels, so the three built-in
        // keys are converted before matching by text.
        String modeName = sceneStore.getCheckedModeName();
        if ("ptz_follow_device".equals(modeName)) {
            modeName = ResourceUtil.getString(cameraView,R.string.ptz_follow_device);
        } else if ("ptz_walking".equals(modeName)) {
            modeName = ResourceUtil.getString(cameraView,R.string.ptz_walking);
        } else if ("ptz_motion".equals(modeName)) {
            modeName = ResourceUtil.getString(cameraView,R.string.ptz_motion);
        }
        List<IconTextItem<Integer, String>> list = buildItems();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(modeName, list.get(i).getText())) {
                return i;
            }
        }
        // No match, including a null or unknown mode name, selects the first item.
        return 0;
    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(cameraView,R.string.pro_scene);
    }

    @Override
    public List<IconTextItem<Integer, String>> buildItems() {
        // Built once while the inherited list is empty; the store's order decides item order, and
        // custom modes keep their stored name as label.
        if (items.isEmpty()) {
            List<SceneModeAdapter.SceneMode2> modeList = sceneStore.getEasySceneModeList();
            for (int i = 0; i < modeList.size(); i++) {
                if ("ptz_follow_device".equals(modeList.get(i).getName())) {
                    items.add(new IconTextItem<>(R.drawable.ic_pro_scene_follow_device, ResourceUtil.getString(cameraView,R.string.ptz_follow_device)));
                } else if ("ptz_walking".equals(modeList.get(i).getName())) {
                    items.add(new IconTextItem<>(R.drawable.ic_pro_scene_walk, ResourceUtil.getString(cameraView,R.string.ptz_walking)));
                } else if ("ptz_motion".equals(modeList.get(i).getName())) {
                    items.add(new IconTextItem<>(R.drawable.ic_pro_scene_sport, ResourceUtil.getString(cameraView,R.string.ptz_motion)));
                } else {
                    items.add(new IconTextItem<>(R.drawable.ic_pro_scene_custom, modeList.get(i).getName()));
                }
            }

            // With no modes from the store the menu still shows walking and motion, so the list is
            // never empty after this method.
            if (items.isEmpty()) {
                items.add(new IconTextItem<>(R.drawable.ic_pro_scene_walk, ResourceUtil.getString(cameraView,R.string.ptz_walking)));
                items.add(new IconTextItem<>(R.drawable.ic_pro_scene_sport, ResourceUtil.getString(cameraView,R.string.ptz_motion)));
            }
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        return null;
    }

    @Override
    public void selectAt(int index) {
        if (index < 0 || index >= buildItems().size()) {
            return;
        }
        // Reverses the label mapping from buildItems; a custom mode whose name matches one of the
        // three labels is treated as that built-in key.
        String mode = buildItems().get(index).getText();
        if (TextUtils.equals(mode, ResourceUtil.getString(cameraView,R.string.ptz_follow_device))) {
            mode = "ptz_follow_device";
        } else if (TextUtils.equals(mode, ResourceUtil.getString(cameraView,R.string.ptz_walking))) {
            mode = "ptz_walking";
        } else if (TextUtils.equals(mode, ResourceUtil.getString(cameraView,R.string.ptz_motion))) {
            mode = "ptz_motion";
        }

        sceneStore.selectMode(mode);

        // Follow-device skips the crane event subscription; every other mode, custom ones
        // included, subscribes after the store is updated.
        if (!"ptz_follow_device".equals(mode)) {
            CameraUtils.subscribeCraneEvents();
        }
    }

    @Override
    public void previewAt(int index) {
        // index must lie within buildItems; the label is mapped back to a key the same way as in
        // selectAt.
        String mode = buildItems().get(index).getText();
        if (TextUtils.equals(mode, ResourceUtil.getString(cameraView,R.string.ptz_follow_device))) {
            mode = "ptz_follow_device";
        } else if (TextUtils.equals(mode, ResourceUtil.getString(cameraView,R.string.ptz_walking))) {
            mode = "ptz_walking";
        } else if (TextUtils.equals(mode, ResourceUtil.getString(cameraView,R.string.ptz_motion))) {
            mode = "ptz_motion";
        }
        sceneStore.selectMode(mode);
        // For modes other than follow-device, the store's checked modes, read after selectMode,
        // are sent to the PTZ scene manager.
        if (!"ptz_follow_device".equals(mode)) {
            PtzSceneModeManager.INSTANCE.setSceneMode(sceneStore.getCheckedModes());
        }
    }
}
