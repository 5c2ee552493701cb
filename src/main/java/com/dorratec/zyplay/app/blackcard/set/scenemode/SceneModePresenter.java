/*
 * Loads the scene-mode list when started and remembers which mode was checked at that point. It
 * routes row child clicks to the matching view action. When the screen is destroyed it requests a
 * device flag only if the checked mode differs from the one recorded at start. This presenter
 * holds its own SceneModeManager, separate from the one the view creates.
 */
package com.dorratec.zyplay.app.blackcard.set.scenemode;

import app.camera.data.SceneModeManager;
import app.device.rx.BooleanCallback;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter.SceneMode2;

import java.util.Objects;

import java.util.List;

public class SceneModePresenter implements SceneModeContract.Presenter {

    public SceneModeContract.View2 view;
    public SceneModeManager sceneModel;
    /**
     * Snapshot taken in start, used as the baseline for reloadIfChanged.
     */
    public String checkedModeName;

    public SceneModePresenter(SceneModeContract.View2 view) {
        this.view = Objects.requireNonNull(view);
        view.setPresenter(this);
    }

    public static void onSceneSaved(Boolean success) {

    }

    public static void onSceneDeleted(Boolean success) {

    }

    @Override
    public void reloadIfChanged() {
        String newName = sceneModel.getCheckedModeName();
        // For example, with "A" checked at start and "B" checked now, a request is sent. If "A" is
        // still checked, or "ptz_follow_device" is now checked, nothing is sent. Objects.equals
        // also treats two null names as unchanged.
        if (!"ptz_follow_device".equals(newName) && !Objects.equals(checkedModeName, newName)) {
            BooleanCallback c = new BooleanCallback(0);
            DeviceManager.DeviceHolder.getInstance().requestFlag(c);
        }
    }

    @Override
    public void onItemChildClick(int viewId, int position) {
        // Ids that match none of these cases are ignored.
        switch (viewId) {
            case R.id.content_layout:
                view.selectScene(position);
                break;
            case R.id.ptz_scene_edit:
                view.showEditDialog(position);
                break;
            case R.id.ptz_scene_delete:
                view.confirmDelete(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void start() {
        // A new manager is built on each start, so the list and the baseline name reflect the
        // stored state at that moment.
        sceneModel = new SceneModeManager();
        List<SceneMode2> list = sceneModel.getEasySceneModeList();
        checkedModeName = sceneModel.getCheckedModeName();
        view.showSceneList(list);
    }

    @Override
    public void release() {

    }
}
