/*
 * Pairs the pro capture screen with its presenter. The view receives device, battery, accessory
 * and save results and can start or stop bursts; the presenter supplies icons for the current
 * settings, tracks video and burst modes, and saves images and videos.
 */
package com.dorratec.zyplay.app.pro.ui;

import android.net.Uri;

import com.dorratec.android.CameraView;

import app.device.rx.DeviceInfo2;
import ui.MvpView;
import ui.Playable;

public interface ProContract {

    interface ProView extends MvpView<ProPresenterApi> {
        void refreshControls();

        void onSessionStarted();

        void onBurstLimitReached();

        void onDeviceReady(DeviceInfo2 deviceInfo);

        void showDisconnected();

        void updateAccessory(int level, int accessoryIcon);

        void showBattery(int level, int batteryIcon);

        void showVideoSaved(String filePath);

        void showSavedImage(Uri uri);

        /** Burst shooting from the screen: start and stop. */
        void startBurst();

        void stopBurst();

        /** The same device events under the names the screen gives them. */
        void onDeviceConnected(DeviceInfo2 deviceInfo);

        void onDeviceDisconnected();

        void onStateChanged(int state);
    }

    interface ProPresenterApi extends Playable {

        void applyPreviewSettings(CameraView cameraView);

        int getAccessoryIcon();

        void toggleVideoMode();

        int getDelayIcon();

        Uri getOutputUri();

        boolean isCameraReady();

        /**
         * True starts a burst and false ends it; in ProPresenter either call resets the saved-shot
         * count to zero.
         */
        void setBurstMode(boolean burstStart);

        void setAccessoryConnected(boolean connected);

        void deleteEmptyFile(String videoOutputFilePath);

        boolean isVideoMode();

        void capturePreview(CameraView cameraView);

        int getCaptureMenuIcon(int proCaptureMenuItem);

        int getFlashIcon();

        /**
         * ProPresenter ignores an empty path; otherwise the file is scanned before the view is
         * told.
         */
        void onVideoSaved(String videoOutputFilePath);

        void saveImage(byte[] bytes);
    }

}
