/*
 * Declares the two halves of the album player's view and presenter pair. PlayerView lists what the
 * screen can render: video and photo display, toolbar and play button, loading and progress,
 * connection-loss messages and download prompts. PlayerPresenter lists the events the screen
 * reports back: player info codes, lifecycle, visibility, connectivity changes and user actions
 * such as download, delete and info. AlbumPlayerPresenter implements PlayerPresenter and registers
 * itself on the view through setPresenter.
 */
package com.dorratec.zyplay.app.cam.player;

import android.content.IntentSender;

import com.dorratec.net.api.entity.DownloadFile;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;

import album.AlbumInfo;
import ui.MvpView;
import ui.Playable;

public interface AlbumPlayerContract {
    /**
     * Implemented by the screen; AlbumPlayerPresenter changes playback, controls and dialogs only
     * through these calls.
     */
    interface PlayerView extends MvpView<PlayerPresenter> {
        void playVideo(String path);

        void stopPlayer();

        void showPhoto(String url);

        void downloadFile(DownloadFile downloadFile);

        void startIntentSender(IntentSender sender);

        void showFileInfo(AlbumInfo info);

        void showToolbar();

        void hideToolbar();

        void showPlayPauseButton();

        void hidePlayPauseButton();

        void pausePlayback();

        void playUrl(String url);

        void showThumbnail(String url);

        void showLoading();

        void hideLoading();

        void showLoadFailed();

        /**
         * 显示视频加载失败
         */
        void showFailure();

        /**
         * 显示图片文件
         */
        void showImageFile(String path);

        void showPlaceholder();

        void startPlayback();

        void close();

        /**
         * The presenter checks this before pausing, resuming or deleting, so it must report the
         * player's current state.
         */
        boolean isPlaying();

        void finishAfterDelete();

        void setProgress(int progress);

        void showBuffering();

        void hideProgress();

        void showErrorMessage(int msgRes);

        void showMessage(int msgRes);

        void showDeviceLost();

        void showDeviceRestored();

        void showWifiLost();

        void showWifiRestored();

        void showHotspotLost();

        void showHotspotRestored();

        void hideDisconnectState();

        void showContinueDownload();

        void showNotEnoughSpace();
    }

    /**
     * Extends Playable, whose start and release the presenter implements alongside these event
     * handlers.
     */
    interface PlayerPresenter extends Playable {
        boolean handleError();

        void startDownload();

        void onHotspotChanged(Boolean connect);

        void onDeviceChanged(Boolean connect);

        void pause();

        void cancelDownload();

        void onWifiChanged(Boolean connect);

        void clearPendingDownload();

        void downloadSuccess(String path);

        void bindAlbumData(CamAlbumData albumData);

        /**
         * Receives the player's info code; AlbumPlayerPresenter reacts to 3, 701 and 702 and
         * returns true for every code.
         */
        boolean onPlayerInfo(int what);

        void onPlaybackPrepared();

        void onResumed();

        void showInfo();

        void deleteFile();

        void onViewStopped();

        boolean isLocalSource();

        void onVisibilityChanged(int visibility);

    }
}
