/*
 * Defines two view–presenter pairs for video screens. One is a full player, whose view covers
 * playback control, control visibility, dialogs, toasts and activity results. The other is a
 * smaller menu screen whose view has a subset of those calls. Each view extends MvpView typed by
 * its presenter, which is how presenters register themselves. Each view also extends
 * ContextProvider, which presenters use for string resources. Both presenters extend Playable,
 * which gives them start and release.
 */
package com.dorratec.zyplay.app.player;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import album.AlbumInfo;

import com.dorratec.zyplay.app.data.db.entities.MediaInfo;
import com.dorratec.zyplayer.VideoPlayer;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public interface PlayerContract {
    interface PlayerView extends MvpView<PlayerPresenter>, ContextProvider {
        void play();
        void stop();
        void pause();
        /**
         * Position in the units used by seekTo. VideoFragment reads and seeks the video view
         * directly.
         */
        int getCurrentPosition();
        boolean isPlaying();
        void setVideoUri(Uri videoUri);
        /**
         * In VideoFragment this sets the URI and then seeks to position 1. setVideoUri only sets
         * the URI.
         */
        void prepareVideo(Uri videoUri);
        void showDeleteConfirm(MediaInfo mediaInfo);
        void publishWorks(MediaInfo mediaInfo);
        void hideControls();
        void showControlsWithMargin();
        /**
         * VideoFragment shows only the control overlay here. showControlsWithMargin also shows the
         * bottom bar and applies a bottom margin.
         */
        void showControls();
        void hideControlsAndBar();
        void showVideoView();
        void showHint();
        void showCloseButton();
        void close();
        void showFixVideoDialog(Uri uri);
        void showAlbumInfoDialog(AlbumInfo info);
        /**
         * Starts a system prompt. When it returns RESULT_OK, VideoFragment calls presenter.share
         * again.
         */
        void launchIntentSender(IntentSender intentSender);
        void setResult(int resultCode, Intent data);
        void setTitle(String title);
        void seekTo(int position);
        void showLoading();
        void hideLoading();
        void showBottomBar();
        void hideBottomBar();
        void showToast(int text);
        boolean isSeekable();
    }

    interface PlayerPresenter extends Playable {
        void closeVideo();
        void requestDelete();
        void showAlbumInfo();
        void openVideo();
        /**
         * Receives the player controller's visibility value. VideoPresenter shows its own controls
         * and bottom bar on View.VISIBLE and hides them for any other value.
         */
        void onControllerVisibility(int visibility);
        void share();
        void pause();
        void resume();
        void onAlbumInfoClosed();
        void onVideoFixed(Uri uri);
        void publish();
        void onPlayerReady(VideoPlayer mediaPlayer);
        /**
         * VideoPresenter shows a failure toast and closes on any error, and returns true from both
         * of these callbacks.
         */
        boolean onError(VideoPlayer iMediaPlayer, int what, int extra);
        boolean onInfo(VideoPlayer iMediaPlayer, int what, int extra);
    }

    interface MenuView extends MvpView<MenuPresenter>, ContextProvider {
        void close();
        void showAlbumInfoDialog(AlbumInfo info);
        void launchIntentSender(IntentSender intentSender);
        void setResult(int resultCode, Intent data);
        void setVideoUri(Uri videoUri);
        void setTitle(String title);
        void showDeleteConfirm(MediaInfo mediaInfo);
        void publishWorks(MediaInfo mediaInfo);
        void showControlsWithMargin();
        void hideControlsAndBar();
        void showLoading();
        void hideLoading();
    }

    /**
     * Narrower than PlayerPresenter: it has no playback, pause/resume or player event callbacks.
     */
    interface MenuPresenter extends Playable {
        void close();
        void requestDelete();
        void share();
        void showAlbumInfo();
        void publish();
    }
}
