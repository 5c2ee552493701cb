/*
 * Declares a time-lapse dialog contract made of two nested interfaces: the first extends BaseView,
 * typed by the second, and ContextProvider, while the second extends ManagedComponent. Only method
 * signatures appear, so shared state and call order are left to implementers.
 */
package com.dorratec.zyplay.app.device.dc.dialog;

import android.util.Pair;

import app.callback.ValueCallback2;

import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;

import device.connection.DeviceInfo2;

import java.util.List;

import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

import ptz.CameraState;

public interface DcTimeLapseContract {
    /**
     * Names DcTimeLapseView as BaseView's type argument, tying this side to the view interface
     * below.
     */
    interface DcTimeLapsePresenter extends BaseView<DcTimeLapseView>, ContextProvider {
        void selectPreset(int position);

        void showCameraInfo(DeviceInfo2 deviceInfo2);

        /**
         * Each option is a Pair of an Integer and a String.
         */
        void showOptions(List<Pair<Integer, String>> options);

        void startRecording();

        void setSelectedIndex(int videoSize);

        void setDuration(int duration);

        void setFixedMode(boolean selected);
        
        void showWayPoints(List<SceneModeAdapter.SceneMode2> sceneModes);

        void refreshPresets();

        void clearSelection();
    }

    interface DcTimeLapseView extends ManagedComponent {

        void showError();

        void showToast(String s);

        /**
         * Returns nothing; the CameraState.MediaSize value is handed back through the
         * ValueCallback2 instead.
         */
        void loadPresetDetail(int id, ValueCallback2<CameraState.MediaSize> callback);

        void clearPresetList();

        void showPresetList();

        /**
         * Takes an index and four boolean flags, all positional, so callers must keep the argument
         * order.
         */
        void applyPresetParams(int index, boolean needRefocus, boolean isInfinityFocus,
                               boolean isIndoor, boolean isNative);

        boolean isEditable();

        String getPresetName();

        void setProgress(int percent);

        void hideLoading();

        void showLoading();

        void setEditable(boolean editable);

        void showConfirmDialog();
    }
}
