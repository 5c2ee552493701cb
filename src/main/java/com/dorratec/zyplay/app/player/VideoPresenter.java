/*
 * Controls playback of one Media item for a PlayerView. start sets up the controls and title,
 * shows the fix entry and a first-start hint for older videos on Android 12 and later, and posts a
 * PlayerCompletionObserver to run after 50 ms. Flags record why playback stopped. pausedByUser
 * covers lifecycle pauses, which resume undoes. wasPlayingBeforeDialog and albumInfoOpen cover the
 * album info dialog. Together they ensure playback restarts only where this presenter stopped it.
 * share stops playback, hands the item to MediaExporter.deleteMedia, then sets a result and
 * closes. release sets released, so a later prepareAndPlay returns at once.
 */
package com.dorratec.zyplay.app.player;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;

import album.AlbumInfo;

import app.repository.MediaExporter;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;
import com.dorratec.zyplay.app.data.db.entities.MediaInfo;
import com.dorratec.zyplayer.VideoPlayer;

import java.util.Objects;

import java.util.ArrayList;

import app.player.util.FirstStartUtils;
import app.player.util.PlayerCompletionObserver;
import app.player.util.VideoFixHelper;

public class VideoPresenter implements PlayerContract.PlayerPresenter {
    public PlayerContract.PlayerView view;
    public Media media;
    public MediaExporter dataResource;
    /**
     * Set when deleteMedia needs a system prompt. It keeps onComplete from closing the screen
     * while that prompt is pending.
     */
    public boolean sharing = false;
    public boolean released = false;
    /**
     * Set when playback is paused for the album info dialog, including when rendering or buffering
     * ends while the dialog is open. onAlbumInfoClosed clears it and restarts playback.
     */
    public boolean wasPlayingBeforeDialog;
    /**
     * Set only when pause actually stopped a playing video, so resume restarts only what pause
     * stopped.
     */
    public boolean pausedByUser;
    /**
     * True between showAlbumInfo and onAlbumInfoClosed. onInfo reads it to pause playback that
     * begins under the dialog.
     */
    public boolean albumInfoOpen;

    public static final String TAG = "VideoPresenter";
    public static final boolean DEBUG = true;

    public VideoPresenter(PlayerContract.PlayerView view, Media media, @NonNull MediaExporter dataResource) {
        this.view = Objects.requireNonNull(view, "view == null");
        this.media = Objects.requireNonNull(media);
        this.view.setPresenter(this);
        this.dataResource = Objects.requireNonNull(dataResource);
    }

    /**
     * The name is the upper-cased file name from displayName, left unset when that name is empty.
     * The size is Size.toString, e.g. "1280x720".
     */
    private AlbumInfo buildAlbumInfo() {
        AlbumInfo albumInfo = new AlbumInfo(0);
        albumInfo.date = TimeUtil.formatTime(media.modifiedData);
        albumInfo.device = Build.MODEL;
        String fileName = FileUtils2.getFileName(media.displayName);
        if (!TextUtils.isEmpty(fileName)) {
            albumInfo.name = fileName.toUpperCase();
        }
        albumInfo.size = new Size(media.width, media.height).toString();
        return albumInfo;
    }

    /**
     * The duration is stored as the decimal text of media.duration, e.g. 15000 becomes "15000".
     * publishWorks passes it on to the publish page.
     */
    private MediaInfo buildMediaInfo() {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setOriginName(media.uri.toString());
        mediaInfo.setCreateDate(media.modifiedData);
        mediaInfo.setDevice(Build.MODEL);
        mediaInfo.setResolution(new Size(media.width, media.height).toString());
        mediaInfo.setDuration(String.valueOf(media.duration));
        return mediaInfo;
    }

    @Override
    public void start() {
        view.showControlsWithMargin();
        // The title comes from media.addDate, not modifiedData.
        view.setTitle(formatAddDate());
        // Stays false unless the fix entry is shown and this is the first start. It is then passed
        // to the delayed observer.
        boolean first = false;
        // 更新前的旧视频显示修复入口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && VideoFixHelper.getInstance().isOlderThanUpdate(media.modifiedData)) {
            view.showCloseButton();
            first = FirstStartUtils.isFirstStart();
            if (first) {
                view.showHint();
            }
        }
        // Posts an observer built from this presenter and the first-start flag, to run after 50
        // ms.
        CommonUtilHelper.postDelayed(50L, new PlayerCompletionObserver(this, first));
    }

    @Override
    public void release() {
        // released is set before stopping, so a prepareAndPlay that runs later returns without
        // preparing or starting playback.
        released = true;
        stopPlayer();
    }

    private void showControls() {
        view.showControls();
        view.showBottomBar();
    }

    private void hideControls() {
        view.hideControls();
        view.hideBottomBar();
    }

    private void pausePlayer() {
        view.pause();
    }

    private void startPlayer() {
        view.play();
    }

    /**
     * Stopping also brings back the controls and bottom bar.
     */
    private void stopPlayer() {
        view.stop();
        showControls();
    }

    @Override
    public void onVideoFixed(Uri newUri) {
        // The result action "fixed" is set before the new URI replaces media.uri. The video is
        // then reloaded at position 1 and started.
        Intent data = new Intent();
        data.setAction("fixed");
        view.setResult(Activity.RESULT_OK, data);
        media.uri = newUri;
        loadVideo();
        startPlayer();
    }

    @Override
    public void closeVideo() {
        view.stop();
        view.close();
    }

    @Override
    public void showAlbumInfo() {
        // Only a video that is actually playing is paused and remembered. That way, closing the
        // dialog does not start a video that was already paused.
        if (view.isPlaying()) {
            wasPlayingBeforeDialog = true;
            pausePlayer();
        }
        albumInfoOpen = true;
        view.showAlbumInfoDialog(buildAlbumInfo());
    }

    @Override
    public void requestDelete() {
        MediaInfo mediaInfo = buildMediaInfo();
        view.showDeleteConfirm(mediaInfo);
    }

    @Override
    public void openVideo() {
        // With a URI, playback pauses without setting pausedByUser, so resume will not restart it.
        // A null URI only shows the file_not_exist toast.
        if (media.uri != null) {
            pausePlayer();
            view.showFixVideoDialog(media.uri);
        } else {
            view.showToast(R.string.file_not_exist);
        }
    }

    @Override
    public void onControllerVisibility(int visibility) {
        // Any value other than View.VISIBLE, such as INVISIBLE or GONE, hides the controls and
        // bottom bar.
        if (visibility == View.VISIBLE) {
            showControls();
        } else {
            hideControls();
        }
    }

    @Override
    public void share() {
        // Playback is stopped before deletion starts. On completion without a prompt, the result
        // Intent carries the URI string as its action.
        stopPlayer();
        ArrayList<Media> items = new ArrayList<>();
        items.add(media);
        sharing = false;
        dataResource.deleteMedia(items, new MediaExporter.IntentSenderCallback() {
            @Override
            public void onIntentSenderRequired(Uri uri, IntentSender intentSender) {
                sharing = true;
                view.launchIntentSender(intentSender);
            }

            @Override
            public void onComplete() {
                // Skipped when a system prompt was launched. In that case, VideoFragment calls
                // share again after the user accepts.
                if (!sharing) {
                    Intent intent = new Intent();
                    intent.setAction(media.uri.toString());
                    view.setResult(Activity.RESULT_OK, intent);
                    view.close();
                }
            }
        });
    }

    @Override
    public void pause() {
        // Does nothing when the video is not playing, so pausedByUser stays false and resume will
        // not start it.
        if (view.isPlaying()) {
            pausedByUser = true;
            pausePlayer();
        }
    }

    @Override
    public void resume() {
        // The flag is cleared before restarting, so a second resume does nothing.
        if (pausedByUser) {
            pausedByUser = false;
            startPlayer();
        }
    }

    @Override
    public void onAlbumInfoClosed() {
        albumInfoOpen = false;
        // Restarts playback only if showAlbumInfo or onInfo paused it for the dialog.
        if (wasPlayingBeforeDialog) {
            wasPlayingBeforeDialog = false;
            startPlayer();
        }
    }

    public Uri getVideoUri() {
        return media.uri;
    }

    @Override
    public void publish() {
        MediaInfo mediaInfo = buildMediaInfo();
        view.publishWorks(mediaInfo);
    }

    @Override
    public void onPlayerReady(VideoPlayer mediaPlayer) {
    }

    @Override
    public boolean onError(VideoPlayer mediaPlayer, int what, int extra) {
        // Any error, whatever what and extra are, shows play_failed and finishes the activity.
        view.showToast(R.string.play_failed);
        view.close();
        return true;
    }

    @Override
    public boolean onInfo(VideoPlayer mediaPlayer, int what, int extra) {
        switch (what) {
            // 开始渲染
            case 3:
                // If the album info dialog was opened before playback got this far, the newly
                // started playback is paused and flagged so that closing the dialog resumes it.
                view.hideLoading();
                if (albumInfoOpen) {
                    wasPlayingBeforeDialog = true;
                    pausePlayer();
                }
                view.showVideoView();
                break;
            // 开始缓冲
            case 701:
                view.showLoading();
                break;
            // 缓冲结束
            case 702:
                view.hideLoading();
                // The same dialog check as at rendering start applies here, for playback that
                // resumes after buffering while the dialog is open.
                if (albumInfoOpen) {
                    wasPlayingBeforeDialog = true;
                    pausePlayer();
                }
        }
        // Every info code, handled or not, is reported as consumed.
        return true;
    }

    public String formatAddDate() {
        String pattern = ResourceUtil.getString(view.getNonNullContext(), R.string.player_date_format);
        // android.text.format.DateFormat reads addDate as milliseconds since the epoch.
        String format = DateFormat.format(pattern, media.addDate).toString();
        return format;
    }

    public final void loadVideo() {
        view.setVideoUri(getVideoUri());
        // Seeks to position 1 after setting the URI, matching the view's prepareVideo.
        view.seekTo(1);
    }

    /**
     * Returns at once after release. Otherwise it prepares the source by setting the URI and
     * seeking to 1. When passed is false, it also shows the loading indicator and starts playback,
     * and onInfo hides the indicator at rendering start or buffering end.
     */
    public static void prepareAndPlay(VideoPresenter videoPresenter, boolean passed) {
        if (videoPresenter.released) {
            return;
        }
        videoPresenter.view.prepareVideo(videoPresenter.getVideoUri());
        if (!passed) {
            videoPresenter.view.showLoading();
            videoPresenter.startPlayer();
        }
    }
}
