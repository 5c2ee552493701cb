/*
 * Declares the contract between a settings view and its presenter. The view side, View2, renders
 * PTZ points, presets, resolution options, loading and progress, and recording state. The
 * presenter side handles preset deletion and refresh, time-lapse loading, parameter saving,
 * shutter selection, custom mode and starting and stopping recording. View2 is typed to this
 * Presenter, which ties the two halves together.
 */
package com.dorratec.zyplay.app.device.dc.dialog;

import android.util.Pair;

import app.device.rx.DeviceInfo2;

import app.ui.callback.ValueCallback2;

import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;

import config.CameraConfigs;

import java.util.List;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public interface DcSettingListener {
    interface View2 extends MvpView<Presenter>, ContextProvider {
        void showPtzPoints(List<SceneModeAdapter.SceneMode2> модель);

        void showPreset(DeviceInfo2 deviceInfo);

        void showResolutionOptions(List<Pair<Integer, String>> list);

        void showLoading();

        void showProgress(int i);

        void showIndex(int i);

        void selectPreset(int i);

        void showEmptyState();

        void onSaveSuccess();

        void setRecordingState(boolean recording);
    }

    public interface Presenter extends Playable {
        void deletePreset(String configName);

        String getCurrentName();

        void onAttach();

        void onBackPressed();

        void onDetach();

        /**
         * Returns nothing itself; the config for the given index reaches the caller through the
         * callback.
         */
        void loadTimeLapse(int index, ValueCallback2<CameraConfigs.CameraConfig> callback);

        void saveParams(int durationIndex, boolean startNow, boolean boxPosition, boolean collimation, boolean unlimited);

        void refreshPresets();

        void selectShutter(int position);

        void setCustomMode(boolean enabled);

        void onStartRecord();

        void onStopRecord();

        boolean isRecording();
    }
}
