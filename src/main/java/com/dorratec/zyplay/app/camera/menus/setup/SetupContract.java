/*
 * Declares the two sides of the setup dialog: a View whose show methods display device info, tabs,
 * axis pickers and scene settings, and a Presenter that reacts to user actions such as tab
 * switches, video quality, loading and saving scenes, RTMP address checks and axis edits.
 */
package com.dorratec.zyplay.app.camera.menus.setup;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.List;
import java.util.Map;

import ui.MvpView;
import ui.Playable;

public class SetupContract {
    public interface View extends MvpView<Presenter> {
        void showDeviceName(String name);

        void showSerial(String serial);

        void showStatus(String status);

        void showBitrate(String bitrate);

        void showCameraTab();

        void showPtzTab();

        void showLiveTab();

        void showCalibrationTab();

        /**
         * Receives three nested option lists, one per picker column, built by the presenter for
         * the given tag and axis.
         */
        void showAxisParams(String tag, String axis, List<Integer> options1Items, List<List<Integer>> options2Items, List<List<List<Integer>>> options3Items);

        void showScenes(Map<String, ThreeAxis> axisSettings);

        void refreshCameraSettings();

        void highlightScene(int modeId);

        CameraView getCameraView();

        void showSceneDetails(Map<String, ThreeAxis> axisSettings);

        void showName(String name);

        void onUrlValid();

        void clearGeneral();
    }

    public interface Presenter extends Playable {
        void resetSettings();

        void showTab(String tag);

        void applyVideoQuality(ResolutionAdapter.ResolutionBean bean, String quality);

        void loadScene(String name);

        void loadDefaultSettings();

        void saveScene(String name, boolean isEdit);

        void checkRtmpUrl(String url);

        void configureAxis(String tag, String axis);

        /**
         * Returns null for an empty tag rather than an empty array.
         */
        String[] splitTags(String tag);

        void setAxisValue(String tag, String axis, int value);

        ThreeAxis getAxis(String tag);

        String axisLabel(String tag, String axis);
    }
}
