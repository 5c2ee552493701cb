/*
 * Declares the two sides of the camera screen's presenter/view pair. The Presenter takes user and
 * sensor events such as rotation, zoom, live start and stop, and image or video saves, and the
 * View2 shows what the presenter works out. A View2 must return its CameraView, because
 * CameraPresenter reads the record size, renderer, live state and PCM source from it. Live results
 * come back to the view through onLiveStarted and onLiveError.
 */
package com.dorratec.zyplay.app.camera;

import android.graphics.RectF;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dorratec.android.CameraView;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public interface CameraContract {

    interface Presenter extends Playable {

        /**
         * 返回当前机身是否支持直播推流
         *
         * @return true：支持，false：不支持
         */
        boolean isLiveSupported();

        void syncPreviewOptions(CameraView cameraView);

        void onRotationChanged(int rotation);

        void onLandscapeChanged(boolean userChange, boolean customChange);

        void onVideoSaved(String filePath);

        void stopLive();

        /**
         * CameraPresenter treats a non-null roomId as the push URL and starts pushing at once. A
         * null roomId makes it create a session on the named platform and wait for that platform's
         * stream URL.
         */
        void startLive(String platform, @Nullable String roomId, @Nullable String title);

        void stopZoom();

        void startZoom(boolean in);

        /**
         * 根据拍摄类型（人像、视频、延时摄影等）获取相应的快门图标的资源id
         */
        @DrawableRes
        int getCaptureIconRes(int appMode, int mode, int type);

        /**
         * 计算对焦参数
         * */
        int[] computeFocusParams(RectF rect, Boolean[] modes, RectF room, boolean frontCam);

        void saveImage(byte[] data);

        int getFilterValue(int index);

        boolean isStreamReady();

        void startStorageTimer(CameraView cameraView);

        void stopStorageTimer(CameraView cameraView);

        void applyFilters(CameraView cameraView);
    }


    interface View2 extends MvpView<Presenter> {

        void setIconRes(@DrawableRes int icon);

        void setRotation(int rotation);

        void animateRotation(int from, int to);

        void setFilters(List<Integer> filters);

        /**
         * CameraPresenter calls this once per second with the elapsed tick count and its current
         * frame rate, video bitrate, audio sample rate and data rate.
         */
        void updateRecordInfo(long elapsed, int frame, int video, int audio, int data);

        void showStorage(String elapsed, String free);

        /**
         * May return null; CameraPresenter then refuses to start a live session.
         */
        CameraView getCameraView();

        void onLiveError(int code);

        void onLiveStarted();
    }

}
