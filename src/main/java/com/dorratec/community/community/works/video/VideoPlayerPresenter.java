/*
 * Drives a video player view from work and course loads, gestures, network changes and player
 * callbacks, deciding when to set the video path, play, pause or ask before playing over mobile
 * data. The load handlers store the item, set worksUrl and clear urlPlayed, then go through
 * onCloseRequested, which either asks for confirmation or calls playWorksUrl. State is shared
 * across calls through hasVideo, urlPlayed and worksUrl, plus the mobile-data permission kept in
 * AppPreferences. onTouchDown must run before onSeekScroll, since it records the position that
 * scrolling offsets from.
 */
package com.dorratec.community.community.works.video;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;
import com.dorratec.zyplayer.VideoPlayer;

import preference.AppPreferences;
import activity.ActivityStack;
import app.resource.Resource;

public class VideoPlayerPresenter implements WorksVideoContract.Presenter {
    public WorksVideoContract.PlayerView view;
    public final AppPreferences config;
    public boolean hasVideo = false;
    /**
     * Set once worksUrl has been handed to the view; playWorksUrl then does nothing, so the path
     * is set at most once until a load clears this flag.
     */
    public boolean urlPlayed = false;
    public String worksUrl;
    public Works works;
    public Course course;
    /**
     * Last target computed by onSeekScroll; kept so the next scroll step can tell whether the seek
     * moved backward.
     */
    public int seekPosition;
    /**
     * Scroll distance per 1000 position units; a larger value makes each scroll move the position
     * less.
     */
    public int seekScale = 20;
    /**
     * Recorded by onTouchDown; each scroll step offsets from it rather than adding to the previous
     * step.
     */
    public int startPosition;

    public VideoPlayerPresenter(WorksVideoContract.PlayerView view) {
        this.view = view;
        this.view.setPresenter(this);
        config = AppPreferences.getInstance();
    }

    @Override
    public void cancelMobileDataPlay() {
        view.showCover();
        // With more than one activity on the stack the screen is closed; otherwise it stays and is
        // paused only if a path was already set.
        if (ActivityStack.getInstance().getActivityCount() > 1) {
            view.onFinishRequested();
        } else if (urlPlayed) {
            view.clickPauseButton();
        }
    }

    @Override
    public void confirmMobileDataPlay() {
        view.hideCover();
        view.setShouldBuffering(true);
        playWorksUrl();
        // Storing the permission makes isPlaybackActive false from now on, so later prepares and
        // taps play without asking again.
        config.setAllowMobileDataPlay(true);
        view.clickPlayButton();
    }

    @Override
    public void onNetworkChanged() {
        // Interrupts only playback already running that would still need confirmation; a stopped
        // player is left alone.
        if (view.isPlaying() && isPlaybackActive()) {
            view.setShouldBuffering(false);
            view.clickPauseButton();
            view.showMobileNetworkConfirm();
        }
    }

    @Override
    public boolean onPlayerError(VideoPlayer iMediaPlayer, int what, int extra) {
        view.showBottomBar();
        view.hideLoadingSpinner();
        // Returning true tells the player the error has been handled.
        return true;
    }

    @Override
    public void onCloseRequested() {
        view.hideLoadingSpinner();
        view.hideBottomBar();
        // Entry to playback after a load: asks for confirmation when it is needed, otherwise sets
        // the path directly.
        if (isPlaybackActive()) {
            view.setShouldBuffering(false);
            view.showMobileNetworkConfirm();
        } else {
            view.setShouldBuffering(true);
            playWorksUrl();
        }
    }

    public final void showPlayer() {
        view.showVideo();
        view.setBackgroundColor(R.color.com_color_black);
        view.start();
    }

    public final boolean isPlaybackActive() {
        // True when the view reports a network and mobile-data playback has not been allowed in
        // preferences; callers treat true as needing the confirmation prompt before playing.
        return view.isNetworkAvailable() && !config.isAllowMobileDataPlay();
    }

    public final boolean canPlay() {
        return true;
    }

    public final void playWorksUrl() {
        // Example: after a load sets worksUrl and clears urlPlayed, the first call sets the path;
        // a second call does nothing until the next load.
        if (canPlay() && !urlPlayed && hasVideo && !TextUtils.isEmpty(worksUrl)) {
            view.setVideoPath(worksUrl);
            urlPlayed = true;
        }
    }

    @Override
    public void onProgressChanged(Integer worksId) {
        // A non-null, non-zero id that differs from the current work means another item took over,
        // so this player is stopped and released; null and zero are ignored.
        if (urlPlayed && worksId != null && worksId != 0 && works != null && worksId.intValue() != works.getId()) {
            view.hideCover();
            view.stop();
            view.releasePlayer();
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        if (playWhenReady) {
            view.hideCover();
        } else {
            view.hideLoadingSpinner();
            view.showCover();
        }
    }

    @Override
    public void togglePlayPause() {
        view.hideBottomBar();
        if (hasVideo) {
            // The prompt is shown only once a path has been set; before that the tap just turns
            // buffering off.
            if (isPlaybackActive()) {
                view.setShouldBuffering(false);
                if (urlPlayed) {
                    view.showVideo();
                    view.setBackgroundColor(R.color.com_color_black);
                    view.showMobileNetworkConfirm();
                }
            } else {
                view.setShouldBuffering(true);
                playWorksUrl();
                showPlayer();
            }
        } else {
            stopPlayer();
        }
    }

    @Override
    public void onTouchDown() {
        view.hideController();
        startPosition = view.getCurrentPosition();
    }

    @Override
    public void onPrepared(VideoPlayer iMediaPlayer) {
        // When confirmation is needed the player is shown but paused at once, so the prompt
        // appears over the first frame.
        if (isPlaybackActive()) {
            view.setShouldBuffering(false);
            showPlayer();
            view.clickPauseButton();
            view.showMobileNetworkConfirm();
        } else {
            view.setShouldBuffering(true);
            // Plays only if the item has video and the view reports a play request; otherwise the
            // player is released.
            if (hasVideo && view.isPlayRequested()) {
                showPlayer();
            } else {
                stopPlayer();
            }
        }
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.setLikeSelected(true);
            view.showControlBackground();
        } else {
            view.setLikeSelected(false);
            view.showIntroBackground();
        }
        if (hasVideo) {
            view.hideController();
        }
    }

    @Override
    public void onSingleTap() {
        // isLiked decides between toggling the like and sending the user to login.
        if (view.isLiked()) {
            if (works != null) {
                view.toggleWorksLike(works);
            }
            if (course != null) {
                view.toggleCourseLike(course);
            }
        } else {
            view.navigateToLogin();
        }
    }

    @Override
    public void pauseOnGesture() {
        view.hideProgressPanel();
        view.setVideoPositionChange(false);
    }

    @Override
    public void onCourseLoaded(Resource<Course> data) {
        // The same course id only replaces the stored object, leaving the player untouched.
        if (course != null && data != null && data.data != null && course.getId() == data.data.getId()) {
            course = data.data;
            return;
        }
        // The player is stopped for any other result, even a failed or empty one, but state
        // changes only on SUCCESS.
        stopPlayer();
        if (data != null && data.data != null && data.status == Status.SUCCESS) {
            course = data.data;
            hasVideo = true;
            worksUrl = data.data.getWorksUrl();
            urlPlayed = false;
            onCloseRequested();
        }
    }

    public final void stopPlayer() {
        view.setBackgroundColor(R.color.com_color_transparent);
        view.hideVideo();
        view.stop();
        view.releasePlayer();
    }

    @Override
    public void onSeekScroll(float delta) {
        view.hideController();
        int oldPosition = seekPosition;
        int duration =  view.getVideoDuration();
        // A zero or negative duration would break the percentage division below, so scrolling is
        // ignored until a duration is known.
        if (duration <= 0) return;
        if (delta > 0) {
            // Example: startPosition 10000, delta 40, seekScale 20 gives 10000 + 2 * 1000 = 12000,
            // then clamped to the duration.
            seekPosition = (int) ((startPosition + (delta / seekScale) * 1000));
            if (seekPosition > duration) {
                seekPosition = duration;
            }
        } else {
            seekPosition = (int) ((startPosition + (delta / seekScale) * 1000));
            if (seekPosition < 0) {
                seekPosition = 0;
            }
        }
        view.showProgressPanel();
        // Direction is judged against the previous scroll step, not against startPosition.
        view.setCollectSelected(seekPosition < oldPosition);
        view.setSeekBackward(seekPosition < oldPosition);
        view.setCurrentTimeText(TimeUtil.formatDuration(seekPosition / 1000));
        view.setDurationText(TimeUtil.formatDuration(duration / 1000));
        // Example: 12000 of 60000 gives 20 on a 0 to 100 scale.
        view.setProgress(seekPosition * 100 / duration);
        view.setVideoPositionChange(true);
        view.seekTo(seekPosition);
    }

    @Override
    public void onGestureEnd() {
        // Works as a toggle: pause when playing, ask if confirmation is needed, otherwise play.
        if (view.isPlaying()) {
            view.clickPauseButton();
        } else if (isPlaybackActive()) {
            view.showMobileNetworkConfirm();
        } else {
            view.clickPlayButton();
        }
    }

    @Override
    public void start() {
        view.showIntroBackground();
        if (isPlaybackActive()) {
            view.setShouldBuffering(false);
        } else {
            view.setShouldBuffering(true);
        }
    }

    @Override
    public void onCompletion(VideoPlayer mp) {
        view.hideLoadingSpinner();
        view.clickPlayButton();
    }

    @Override
    public boolean onInfo(VideoPlayer mp, int what, int extra) {
        // 701: buffering started, 702: buffering ended
        switch (what) {
            case 701:
                view.showLoadingSpinner();
                break;
            case 702:
                view.hideLoadingSpinner();
                break;
        }
        // Every info event is reported as handled, including codes other than the two above.
        return true;
    }

    @Override
    public void onSeekComplete() {
        view.clickPlayButton();
    }

    @Override
    public void onWorksLoaded(Resource<Works> data) {
        // A missing payload clears works but leaves the player and the other fields as they are.
        if (data == null || data.data == null) {
            works = null;
            return;
        }

        if (works != null && works.getId() == data.data.getId()) {
            works = data.data;
            return;
        }

        // A new item always stops the current playback; an item without video leaves the player
        // stopped and worksUrl at its old value.
        stopPlayer();
        works = data.data;

        hasVideo = works.isVideo();

        if (hasVideo) {
            worksUrl = data.data.getWorksUrl();
            urlPlayed = false;
            onCloseRequested();
        }
    }

    @Override
    public void pause() {
        view.pause();
    }

    @Override
    public void release() {
        stopPlayer();
    }
}
