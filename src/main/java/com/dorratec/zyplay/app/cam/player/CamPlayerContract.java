/*
 * Declares the two sides of a player screen that shows camera album media. Presenter takes the
 * album data, user actions, lifecycle, connectivity and download events, while View2 lists the
 * display operations a presenter can invoke. The presenter's only link back to the UI is through
 * View2, which is typed to this Presenter via BaseView.
 */
package com.dorratec.zyplay.app.cam.player;

import android.content.IntentSender;

import com.dorratec.net.api.entity.DownloadFile;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;

import com.dorratec.editor.base.BasePresenter;
import app.logging.BaseView;

import album.AlbumInfo;

public interface CamPlayerContract {

    interface Presenter extends BasePresenter {
        void setData(CamAlbumData data);
        void startDownload();
        void deleteFile();
        /**
         * Gets the path of the finished download, while onDownloadFail takes no argument, so any
         * failure cause is not passed through this interface.
         */
        void downloadSuccess(String filePath);
        void onDownloadFail();
        boolean onBackPressed();
        void onVisibilityChanged(int visibility);
        /**
         * These three callbacks take boxed Boolean, so null is a legal third value beside true and
         * false, and implementations must handle it.
         */
        void onWifiChanged(Boolean isConnected);
        void onDeviceConnectChanged(Boolean isConnected);
        void onHotspotChanged(Boolean isConnected);
        void pause();
        void clearTempFile();
        void onResume();
        void onDetach();
        void showDetail();
        boolean onInfo(int extraInfo);
        void onSwitching();
        boolean isVideo();
    }

    /**
     * Binding BaseView to this contract's Presenter keeps the view from being paired with an
     * unrelated presenter type.
     */
    interface View2 extends BaseView<Presenter> {
        void showReconnectDialog();
        void showImageFile(String filePath);
        void deleteCurrentFile();
        void showDeleteFailDialog();
        void showControls();
        void showThumbnail(String localFilePath);
        void showAlbumInfo(AlbumInfo albumInfo);
        void playVideoUrl(String url);
        void showConnectingDialog();
        void showImagePreview(String localFilePath);
        void dismissConnectingDialog();
        void dismissStatusDialog();
        void showTitleBar();
        void closePage();
        void onReconnectSuccess();
        void showRetryDialog();
        void showDownloadFailDialog();
        void showMessage(int stringRes);
        void hideLoadingView();
        void showDetailFailure();
        void dismissRetryDialog();
        void showLoadingView();
        void pausePlayback();
        void showDownloadDialog(DownloadFile downloadFile);
        void playLocalVideo(String videoPath);
        void resumePlayback();
        void hideControls();
        void showLoading();
        void hideLoading();
        void onVideoStopped();
        void hideTitleBar();
        void startPlayback();
        void launchIntentSender(IntentSender intentSender);
        /**
         * The only View2 method that returns a value; every other one is a void command.
         */
        boolean isPlaying();
        void showToastRes(int stringRes);
        void showPlayError();
        void showErrorRes(int stringRes);
    }
}
