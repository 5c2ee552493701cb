/*
 * Declares the presenter and view pairs for a media viewer, one pair for video playback and one
 * for photos. Presenters take player events and user actions such as pause, delete and publish,
 * and views expose display calls for controls, loading state, titles, dialogs and the host's
 * result and finish. Each view is tied to its presenter through BaseView's type parameter and also
 * supplies a context through ContextProvider.
 */
package com.dorratec.zyplay.app.player;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

import com.dorratec.zyplayer.VideoPlayer;
import com.dorratec.zyplay.app.data.db.entities.MediaInfo;

import album.AlbumInfo;

public interface ViewerContract {
    /**
     * The player-event methods receive the VideoPlayer that raised the event together with its
     * what and extra codes.
     */
    interface VideoPresenter extends ManagedComponent {

        boolean onInfo(VideoPlayer mp, int what, int extra);

        void onControllerVisibility(int visibility);

        void onCompletion(VideoPlayer mp);

        boolean onError(VideoPlayer mp, int what, int extra);

        void pause();

        void resume();

        void close();

        void rotateScreen();

        void showInfo();

        void requestDelete();

        void publish();

        void delete();

        void onAlbumInfoDismissed();

        void onPathChanged(Uri newPath);
    }

    /**
     * Offers both setVideoUri and setVideoPath, each taking a Uri, alongside playback queries used
     * by seek logic.
     */
    interface VideoView extends BaseView<VideoPresenter>, ContextProvider {
        void showControls();

        void hideControls();

        void showFullscreenButton();

        void hideTopBar();

        void showTopBar();

        void hideBottomBar();

        void showBottomBar();

        void setVideoUri(Uri videoUri);

        void setVideoPath(Uri destUri);

        void showLoading();

        void hideLoading();

        int getCurrentPosition();

        void showMessage3(int msg);

        void showTitle(String title);

        boolean isPlaying();

        void seekTo(int pos);

        void setResult(int resultCode, Intent data);

        void finishHost();

        void launchIntentSender(IntentSender intentSender);

        void showDeleteConfirm(MediaInfo mediaInfo);

        void startPublish(MediaInfo mediaInfo);

        void showAlbumInfo(AlbumInfo albumInfo);

        void pause();

        void stop();

        void play();

        void showFixVideoDialog(Uri uri);

        boolean isSeekable();

        void animateFullscreenButton();
    }

    /**
     * Has no player-event methods, and each of its five methods also appears, with the same
     * signature, in the video presenter.
     */
    interface PhotoPresenter extends ManagedComponent {

        void close();

        void requestDelete();

        void showInfo();

        void publish();

        void delete();

    }

    /**
     * Every method here except showImage is also declared on the video view.
     */
    interface PhotoView extends BaseView<PhotoPresenter>, ContextProvider {

        void showControls();

        void hideControls();

        void showLoading();

        void hideLoading();

        void showTitle(String text);

        void launchIntentSender(IntentSender intentSender);

        void showDeleteConfirm(MediaInfo mediaInfo);

        void startPublish(MediaInfo mediaInfo);

        void showAlbumInfo(AlbumInfo albumInfo);

        void finishHost();

        void setResult(int resultCode, Intent data);

        void showImage(Uri uri);

    }
}
