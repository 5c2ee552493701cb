/*
 * Defines the camera-menu contract between a Presenter, which reacts to menu choices identified by
 * int ids, and a view, which exposes a CameraView and many setters for titles, icons, indicators,
 * panels and size lists. The view hands out its CameraView through getCameraView, and the
 * presenter receives one through bindCameraView. View2 is typed as BaseView<Presenter>, which ties
 * each view to this contract's Presenter.
 */
package com.dorratec.zyplay.app.camera.menus.camera;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dorratec.android.CameraView;

import java.util.List;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Holds only nested interfaces, with no state or behavior of its own.
 */
public interface CameraContract {

    interface Presenter extends BasePresenter {

        /**
         * Gives the presenter the CameraView it will work with; the call returns nothing, so the
         * caller gets no report of success.
         */
        void bindCameraView(CameraView cameraView);

        void applySizeSelection(CameraMenuOptions.Resolution selectedSize, int type);

        /**
         * Each onXSelected callback takes a bare int id with no shared enum, so callers and
         * implementations must agree on the id values.
         */
        void onSettingSelected(int id);

        void onDetailSelected(int id);

        void onFormatSelected(int id);

        void onColorSelected(int id);

        void onModeSelected(int id);
    }

    interface View2 extends BaseView<Presenter> {

        CameraView getCameraView();

        void setTitle(@StringRes int title);

        void setCameraIcon(@DrawableRes int iconRes);

        void showMessage(@StringRes int message);

        /**
         * Exposure, like several settings here, has a boolean indicator setter and a separate
         * enable/disable pair; the contract does not link them, so each must be set on its own.
         */
        void setExposureIndicator(boolean enable);

        void enableExposure();

        void disableExposure();

        void setSharpnessIndicator(boolean enable);

        void setContrastIndicator(boolean enable);

        void setSaturationIndicator(boolean enable);

        void setHueIndicator(boolean enable);

        void setToneIndicator(boolean enable);

        void setWhiteBalanceIndicator(boolean enable);

        void enableWhiteBalance();

        void disableWhiteBalance();

        void setIsoIndicator(boolean enable);

        void enableIso();

        void disableIso();

        void setFrameRateIndicator(boolean enable);

        void enableFrameRate();

        void disableFrameRate();

        void setDenoiseIndicator(boolean enable);

        void setCodecIndicator(boolean enable);

        void enableCodec();

        void disableCodec();

        void setFocusIndicator(boolean enable);

        void enableFocus();

        void disableFocus();

        void setManualEnabled(boolean enable);

        void setManualIcon(@DrawableRes int iconRes);

        void setPhotoEnabled(boolean enable);

        void setPhotoIcon(@DrawableRes int iconRes);

        void setVideoEnabled(boolean enable);

        void setVideoIcon(@DrawableRes int iconRes);

        void setAutoEnabled(boolean enable);

        void setAutoIcon(@DrawableRes int iconRes);

        void setPresetEnabled(boolean enable);

        void setPresetIcon(@DrawableRes int iconRes);

        void setRatioIndicator(boolean enable);

        void enableRatio();

        void disableRatio();

        void setResolutionIndicator(boolean enable);

        void enableResolution();

        void disableResolution();

        void setFormatIndicator(boolean enable);

        void enableFormat();

        void disableFormat();

        /**
         * The resolutions and the icon ids arrive as two separate lists.
         */
        void showPhotoSizes(List<CameraMenuOptions.Resolution> photoSizes, List<Integer> icons);

        void showVideoSizes(List<CameraMenuOptions.Resolution> videoSizes, List<Integer> icons);

        void setStatusBarVisible(boolean visible);

        void showBackButton();

        void hideBackButton();

        void showProgress();

        void hideProgress();

        void hideSettingsContainer();

        void showSettingsContainer();

        void hideSettingsPanel();

        void showSettingsPanel();

        void hideAdvancedPanel();

        void showAdvancedPanel();

        void hideRecordPanel();

        void showRecordPanel();

        void hideSceneView();

        void showSceneView();

        void setStabilizeChecked(boolean checked);

        /**
         * Returns the camera type as a bare int rather than a typed value.
         */
        int getCameraType();
    }
}
