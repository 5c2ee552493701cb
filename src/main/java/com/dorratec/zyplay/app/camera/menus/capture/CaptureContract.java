/*
 * Pairs a view and a presenter for the capture screen. The presenter takes interval picks, start
 * and stop taps and resume and pause calls, and drives the view. The view exposes the camera
 * activity and camera view, shows presets with a frame rate, reports whether it is recording and
 * shows messages, progress and loading.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import androidx.annotation.StringRes;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.data.db.entities.CaptureOption;

import java.util.List;

import app.camera.ui.CaptureOptionAdapter;
import app.logging.BaseView;
import app.logging.ManagedComponent;

/**
 * 拍摄
 */
public interface CaptureContract {

    interface View2 extends BaseView<Presenter> {

        CameraActivity2 getCameraActivity();

        CameraView getCameraView();

        /**
         * The frame rate arrives beside the option list rather than inside it.
         */
        void showPresets(List<CaptureOption> options, int fps);

        void onCaptureDone();

        void resetCapture();

        void showMessage(String msg);

        boolean isRecording();

        void setTitle(@StringRes int titleId);

        void showProgress();

        void setPreviewMode(int mode);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends ManagedComponent {

        void onIntervalChanged(int position);

        void onStartCapture();

        void onStopCapture();

        void onResume();

        void onPause();

        void showCaptureOption(CaptureOptionAdapter adapter, int mode);
    }

}
