/*
 * Defines the MVP contract for the PTZ menu. View2 lists the show, hide and update calls the
 * presenter makes on the dialog, and reads such as getCameraIndex. Presenter supplies the option
 * lists and receives the user choices that the view forwards. Because Presenter extends Playable,
 * the view drives its lifecycle: PtzDialogFragment calls start in onResume and release in onPause.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import androidx.annotation.StringRes;

import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.Strength;

import java.util.List;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public interface PtzContract {

    /**
     * The MVP view side, implemented by PtzDialogFragment; ContextProvider lets the presenter
     * obtain a Context from the view.
     */
    interface View2 extends MvpView<Presenter>, ContextProvider {

        void showSettingsButton();

        void showManufacturerList();

        void showSceneModes(List<SceneModeAdapter.SceneMode2> sceneModes);

        void openRockerScreen();

        void showRockerPanel();

        void selectTab(int position);

        void showStrengthList();

        void hideAddOption();

        void showGridOption();

        void updateManufacturer(CameraManufacturer manufacturer);

        void dismissCameraMenu();

        void showPairOption();

        void showModeList();

        void updateMode(int index);

        void showHintView();

        /**
         * In PtzDialogFragment this returns the host CameraActivity2's getMode value.
         */
        int getCameraIndex();

        void hideRecyclerView();

        /**
         * The mode is applied only if the user confirms the dialog that shows the tips string.
         */
        void showConfirmDialog(int mode, @StringRes int tips);

        void setTitle(@StringRes int titleResId);

        void updateStrength(Strength strength);

        void hideSettingsButton();

        void hideHintView();

        @Override
        void showMessage(@StringRes int resId);

        void showTip(@StringRes int text);

        void hideGridOption();

        void openSetupDialog(String productId, boolean isEdit);

        void closeDialog();

        void showUnitOption();

        void hidePairOption();

        void hideRockerPanel();

        void hideUnitOption();

        void showTagList();

        void updateTag(int selected);

        // The rows of the main list that PtzMenuPresenter.refreshView toggles. The dialog shows
        // every row as its layout gives them, so these do nothing unless a view overrides them.

        default void clearOptions() {
        }

        default void showTagOptions() {
        }

        default void showModeOptions() {
        }

        default void showCommonOptions() {
        }

        default void hideOptionalItems() {
        }

        default void showManufacturerItem() {
        }

        default void showStrengthItem() {
        }

        default void showSceneItem() {
        }
    }

    /**
     * The presenter side; each list getter is read when the view builds a fresh adapter for that
     * list.
     */
    interface Presenter extends Playable {

        List<PtzOptionAdapter.Option<CameraManufacturer>> getManufacturerItems();

        void onSceneLongPress(SceneModeAdapter a, int p);

        /**
         * id is the id of the clicked child view inside the row and p is the row position.
         */
        void onSceneClicked(SceneModeAdapter a, int id, int p);

        void onManufacturerSelected(CameraManufacturer data);

        void onDismissed();

        /**
         * Receives the id of the clicked option view; the rocker option arrives here only while
         * the device is connected.
         */
        void onOptionSelected(int id);

        void onStrengthSelected(Strength data);

        List<PtzOptionAdapter.Option<Strength>> getStrengthItems();

        List<PtzOptionAdapter.Option<Integer>> getTagItems();

        void onModeSelected(Integer data);

        void onTagSelected(int selected);

        List<PtzOptionAdapter.Option<Integer>> getModeItems();
    }
}
