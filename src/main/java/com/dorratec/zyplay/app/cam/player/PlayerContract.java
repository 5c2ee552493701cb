/*
 * Declares the two-sided contract for a media player screen. The view takes display commands for
 * playback, images, loading indicators, dialogs, toasts, downloads and deletion. The presenter
 * receives user actions, playback events and connection-state changes. The view is tied to its
 * presenter through the BaseView type parameter, and the presenter also extends ManagedComponent.
 */
package com.dorratec.zyplay.app.cam.player;

import android.content.IntentSender;

import com.dorratec.net.api.entity.DownloadFile;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;

import app.logging.BaseView;
import app.logging.ManagedComponent;

import media.PhotoInfo;

/**
 * Groups both roles so implementations refer to them as PlayerContract.View2 and
 * PlayerContract.Presenter.
 */
public interface PlayerContract {
    /**
     * Parameterised with this contract's Presenter, so the view is paired with that presenter
     * type.
     */
    interface View2 extends BaseView<Presenter> {
        void hideTopBar();
        void updateOrientationLayout();
        void showPlayError();
        void showToastRes(int resId);
        void showFileDetailFail();
        void showDownloadFail();
        void showMessageRes(int message);
        void showErrorRes(int resId);
        void releaseVideo();
        void showAlbumInfo(PhotoInfo albumInfo);
        void showLocalImage(String filePath);
        void onReconnectSuccess();
        void showPreviewImage(String filePath);
        void showLoading();
        void playVideoUrl(String url);
        void showReconnectPrompt();
        void showConnectDialog();
        void resumeVideo();
        void showTopBar();
        void showPausedState();
        void onVideoReady();
        void showLoadRound();
        void showThumbnail(String url);
        void dismissConnectDialog();
        void showDownload(DownloadFile downloadFile);
        void showReconnectDialog();
        void playLocalVideo(String filePath);
        void hideLoadRound();
        /**
         * The only query on the view; every other view method is a void command.
         */
        boolean isPlaying();
        void hideControls();
        void dismissReconnectDialog();
        void showRetryDialog();
        void hideLoading();
        void dismissStateDialog();
        void onDeleteRequested();
        /**
         * Takes an Android IntentSender for the view to launch, since the request is started from
         * the UI side.
         */
        void launchDeleteIntent(IntentSender intentSender);
        void finishActivity();
    }

    interface Presenter extends ManagedComponent {
        void onDownloadCancel();
        void onPlayClick();
        void onVideoCompleted();
        void loadAlbum(CamAlbumData albumData);
        void onDownloadFail();
        void onControllerVisibilityChanged(int visibility);
        boolean onVideoInfo(int what);
        void resume();
        void toggleVideoMode();
        void onDeleteSuccess();
        void onDownloadDismissed();
        boolean onVideoError();
        /**
         * Takes a boxed Boolean, as the other two connection callbacks do, so implementations may
         * receive null as well as true or false.
         */
        void onUsbCameraConnectedChanged(Boolean connected);
        void downloadSuccess(String path);
        boolean isLandscape();
        void onSdcardOpenedChanged(Boolean opened);
        void pause();
        void onWifiConnectedChanged(Boolean connected);
    }
}
