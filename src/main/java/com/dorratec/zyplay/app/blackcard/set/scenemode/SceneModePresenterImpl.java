/*
 * Shows the saved scenes and forwards taps on a row's content, delete and edit views to the view
 * by position. start must run first, because it creates the repository and records the scene in
 * force on opening. applySceneMode later sends an ApplyEvent to the device only if the current
 * scene differs from that one.
 */
package com.dorratec.zyplay.app.blackcard.set.scenemode;

import app.camera.store.SceneRepository;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;

import java.util.List;
import java.util.Objects;

import event.ApplyEvent;

public class SceneModePresenterImpl implements SceneModeContract.SceneModePresenter {

    /**
     * Null until start runs, so calling applySceneMode before start throws NullPointerException.
     */
    public SceneRepository sceneStore;

    public String initialScene;

    public SceneModeContract.SceneModeView view;

    public SceneModePresenterImpl(SceneModeContract.SceneModeView view) {
        Objects.requireNonNull(view);
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onItemChildClick(int id, int pos) {
        switch (id) {
            case R.id.content_layout:
                view.onSceneSelected(pos);
                break;
            case R.id.ptz_scene_delete:
                view.confirmDeleteScene(pos);
                break;

            case R.id.ptz_scene_edit:
                view.onEditScene(pos);
                break;
            default:
                break;
        }
    }

    @Override
    public void start() {
        sceneStore = new SceneRepository();
        final List<SceneModeAdapter.SceneMode2> scenes = sceneStore.loadScenes();
        initialScene = sceneStore.getCurrentSceneName();
        view.showScenes(scenes);
    }

    @Override
    public void applySceneMode() {
        final String currentScene = sceneStore.getCurrentSceneName();

        // The follow-device scene never triggers an apply, even when it differs from the initial
        // one.
        if ("ptz_follow_device".equals(currentScene)) {
            return;
        }

        // Objects.equals tolerates null on either side: initial "A" and current "B" send one
        // event, while both null send none.
        if (!Objects.equals(initialScene, currentScene)) {
            DeviceManager
                    .getInstance()
                    .send(new ApplyEvent());
        }
    }

    @Override
    public void release() {
    }

    public static void onSaveResult(final Boolean ignored) {
    }

    public static void onDeleteResult(final Boolean ignored) {
    }
}
