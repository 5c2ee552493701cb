/*
 * Defines how the scene-mode presenter and view split the work. The presenter loads the list,
 * routes row clicks, and reports a changed selection to the device. The view owns the adapter and
 * the dialogs.
 */
package com.dorratec.zyplay.app.blackcard.set.scenemode;

import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter.SceneMode2;

import java.util.List;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public interface SceneModeContract {

    interface Presenter extends Playable {

        /**
         * Notifies the device when the checked scene mode has changed.
         */
        void reloadIfChanged();

        /**
         * viewId is the id of the clicked child view inside a row, and position is that row's
         * adapter position.
         */
        void onItemChildClick(int viewId, int position);
    }

    /**
     * ContextProvider lets the presenter ask for a non-null Context.
     */
    interface View2 extends MvpView<Presenter>, ContextProvider {
        void showEditDialog(int position);

        void deleteScene(int position);

        void showSceneList(List<SceneMode2> list);

        void selectScene(int position);

        void confirmDelete(int position);
    }
}
