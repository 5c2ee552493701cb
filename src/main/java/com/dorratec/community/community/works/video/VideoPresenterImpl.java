/*
 * Drives video playback and its controls for a works item or a course, and keeps state in public
 * fields. setWorks and setCourse store the item, set videoFlag and worksUrl, clear urlLoaded and
 * call preparePlayback. loadVideoUrl then hands the URL to the view at most once per item. When
 * shouldAutoPlay is true, the code shows a play prompt and hides the controls in place of loading.
 * confirmPlay then loads the URL and records permission in the settings store. Seeking needs
 * onSeekStart, then repeated onSeek calls, then onSeekEnd.
 */
package com.dorratec.community.community.works.video;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import appstack.ActivityStack;
import data.resource.Resource;
import settings.SettingsStoreImpl;

public class VideoPresenterImpl implements VideoContract.VideoPresenter {

    /**
     * Shared settings singleton: isStreamEnabled feeds shouldAutoPlay, and confirmPlay writes
     * setUsageAllowed(true).
     */
    public final SettingsStoreImpl playerManager;
    public Works works;
    public Course course;
    public VideoContract.VideoView view;
    /**
     * True for a course or for works whose isVideo() is true; when false, loadVideoUrl does
     * nothing and onVisible/onPlayerReady stop the player.
     */
    public boolean videoFlag = false;
    public String worksUrl;
    /**
     * Cleared for each new works or course so loadVideoUrl passes the URL to the view only once.
     */
    public boolean urlLoaded = false;
    /**
     * Offset units per second of seek: offset 40 moves 40/20 = 2 s.
     */
    public int seekSensitivity = 20;
    public int startPosition;
    public int progress;

    public VideoPresenterImpl(VideoContract.VideoView view) {
        this.view = view;
        // Registers this presenter with the view, so the view can call back as soon as
        // construction ends.
        view.setPresenter(this);
        playerManager = SettingsStoreImpl.getInstance();
    }

    private void startPlayback() {
        view.showPlayer();
        view.setBackgroundColor(R.color.com_color_black);
        view.start();
    }

    /**
     * The player is stopped before it is released.
     */
    private void stopPlayback() {
        view.setBackgroundColor(R.color.com_color_transparent);
        view.hidePlayer();
        view.stop();
        view.releasePlayer();
    }

    /**
     * Does not start playback itself; it only leaves full screen and shows the controls when no
     * play prompt is needed.
     */
    @Override
    public void start() {
        view.exitFullScreen();
        if (shouldAutoPlay()) {
            view.setControlsVisible(false);
        } else {
            view.setControlsVisible(true);
        }
    }

    /**
     * Called after urlLoaded has been cleared, so in the non-prompt branch loadVideoUrl really
     * passes the new URL.
     */
    @Override
    public void preparePlayback() {
        view.hideLoading();
        view.resetState();

        if (shouldAutoPlay()) {
            view.setControlsVisible(false);
            view.showPlayPrompt();
        } else {
            view.setControlsVisible(true);
            loadVideoUrl();
        }
    }

    /**
     * A view becoming visible resumes a loaded video; in prompt mode it starts only if the URL was
     * already confirmed and loaded.
     */
    @Override
    public void onVisible() {
        view.resetState();
        if (!videoFlag) {
            stopPlayback();
            return;
        }

        if (shouldAutoPlay()) {
            view.setControlsVisible(false);

            if (urlLoaded) {
                startPlayback();
            }
        } else {
            view.setControlsVisible(true);
            loadVideoUrl();
            startPlayback();
        }
    }

    /**
     * Follows a user's acceptance of the prompt: the URL loads now, and the setting is stored for
     * later.
     */
    @Override
    public void confirmPlay() {
        view.hidePlayButton();
        view.setControlsVisible(true);
        loadVideoUrl();
        playerManager.setUsageAllowed(true);
        view.dismissPlayPrompt();
    }

    @Override
    public void release() {
        stopPlayback();
    }

    @Override
    public void pause() {
        view.pause();
    }

    @Override
    public void showDetails() {
        // An unready view shows the load failure even when works or course data exist; otherwise
        // both may be shown.
        if (view.isReady()) {
            if (works != null) {
                view.showWorks(works);
            }

            if (course != null) {
                view.showCourse(course);
            }
        } else {
            view.showLoadFailed();
        }
    }

    @Override
    public void onPlayClick() {
        if (view.isPlaying()) {
            view.pausePlayback();
        } else {
            if (shouldAutoPlay()) {
                view.showPlayPrompt();
            } else {
                view.resumePlayback();
            }
        }
    }

    @Override
    public void onClose() {
        view.showPlayButton();

        // With more than one activity on the stack the screen closes outright; otherwise it stays
        // and only pauses if a URL was loaded.
        if (ActivityStack.getInstance().getCount() > 1) {
            view.close();
            return;
        }

        if (urlLoaded) {
            view.pausePlayback();
        }
    }

    @Override
    public void onSeek(float offset) {
        // Target is startPosition + offset / seekSensitivity seconds, clamped to [0, duration].
        // Example: startPosition 10000, offset 40 gives 12000 ms; offset -300 gives -5000, clamped
        // to 0.
        view.cancelAutoHide();
        int lastProgress = progress;
        int duration = view.getDuration();
        // Returning here leaves progress unchanged and avoids dividing by zero below.
        if (duration <= 0) return;
        // 按滑动偏移量换算目标播放位置（毫秒）
        if (offset > 0) {
            progress = (int) (offset / seekSensitivity * 1000.0F + startPosition);
            if (progress > duration) {
                progress = duration;
            }
        } else {
            progress = (int) (offset / seekSensitivity * 1000.0F + startPosition);
            if (progress < 0) {
                progress = 0;
            }
        }
        view.updateSeekPanel();
        // Direction compares with the previous onSeek result, not with startPosition, so it flips
        // as soon as the finger reverses.
        boolean backward = this.progress < lastProgress;
        view.setRewindIcon(backward);
        view.setRewindHint(this.progress < lastProgress);
        // Integer division truncates to whole seconds: 12999 ms shows as 12 s.
        view.setSeekTimeText(TimeUtil.formatDuration(progress / 1000));
        view.setDurationText(TimeUtil.formatDuration(duration / 1000));

        // Percentage of duration, e.g. 12000 * 100 / 60000 = 20.
        view.setSeekProgress(progress * 100 / duration);
        view.setSeekPanelVisible(true);
        // Seeks on every move so the picture follows the gesture; onSeekEnd then applies it and
        // hides the panel.
        view.seekTo(progress);
    }

    @Override
    public void onSeekEnd() {
        view.applySeek();
        view.setSeekPanelVisible(false);
    }

    @Override
    public void onSeekStart() {
        view.cancelAutoHide();
        // Base for every following onSeek in this gesture.
        startPosition = view.getCurrentPosition();
    }

    @Override
    public void checkPlayConfirmation() {
        // Playing is interrupted when confirmation is required, and the prompt is shown.
        if (view.isPlaying() && shouldAutoPlay()) {
            view.setControlsVisible(false);
            view.pausePlayback();
            view.showPlayPrompt();
        }
    }

    @Override
    public void ensurePlaying() {
        if (view.isPlaying()) {
            return;
        }
        view.resumePlayback();
    }

    @Override
    public void onPrepared(com.dorratec.zyplayer.VideoPlayer player) {
        // Playback resumes right after preparation, whatever the prompt mode.
        view.hideLoading();
        view.resumePlayback();
    }

    @Override
    public boolean onError(com.dorratec.zyplayer.VideoPlayer player, int what, int extra) {
        view.showError();
        view.hideLoading();
        // True tells the player the error was handled.
        return true;
    }

    @Override
    public void onPlayerReady(com.dorratec.zyplayer.VideoPlayer player) {
        if (shouldAutoPlay()) {
            view.setControlsVisible(false);
            // Starts then immediately pauses, so the player is visible but held under the prompt.
            startPlayback();
            view.pausePlayback();
            view.showPlayPrompt();
        } else {
            view.setControlsVisible(true);
            if (videoFlag) {
                if (view.isPrepared()) {
                    startPlayback();
                } else {
                    stopPlayback();
                }
            } else {
                stopPlayback();
            }
        }
    }

    @Override
    public boolean onInfo(com.dorratec.zyplayer.VideoPlayer player, int what, int extra) {
        // 701: 开始缓冲，702: 缓冲结束
        switch (what) {
            case 701:
                view.showLoading();
                break;
            case 702:
                view.hideLoading();
                break;
        }
        return true;
    }

    @Override
    public void onPlayStateChanged(boolean playWhenReady) {
        if (playWhenReady) {
            view.hidePlayButton();
        } else {
            view.hideLoading();
            view.showPlayButton();
        }
    }

    @Override
    public void onWorksChanged(Integer worksId) {
        // Only a different, non-zero id stops the player: with current works 5, id 7 stops it,
        // while 5, 0 or null do nothing. urlLoaded and works are left as they were.
        if (urlLoaded && worksId != null && worksId.intValue() != 0 && works != null && worksId.intValue() != works.getId()) {
            view.hidePlayButton();
            view.stop();
            view.releasePlayer();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any non-landscape orientation, including undefined, exits full screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.setLandscape(true);
            view.enterFullScreen();
        } else {
            view.setLandscape(false);
            view.exitFullScreen();
        }

        if (videoFlag) {
            view.cancelAutoHide();
        }
    }

    public final boolean isAvailable() {
        return true;
    }

    public final boolean shouldAutoPlay() {
        // True when the view requires confirmation and streaming is not enabled in settings.
        return view.requiresPlayConfirmation() && !playerManager.isStreamEnabled();
    }

    public final void loadVideoUrl() {
        // A null or empty worksUrl leaves urlLoaded false.
        if (!urlLoaded && videoFlag && !TextUtils.isEmpty(worksUrl)) {
            view.setVideoUrl(worksUrl);
            urlLoaded = true;
        }
    }

    @Override
    public void setWorks(Resource<Works> resource) {
        // Clearing works does not stop playback or change videoFlag or course.
        if (resource == null || resource.data == null) {
            works = null;
            return;
        }

        // The same id only refreshes the data, so playback continues uninterrupted.
        if (works != null && works.getId() == resource.data.getId()) {
            works = resource.data;
            return;
        }

        // For works that are not video, worksUrl and urlLoaded keep earlier values, but videoFlag
        // false blocks loading.
        stopPlayback();
        works = resource.data;
        videoFlag = works.isVideo();
        if (videoFlag) {
            worksUrl = resource.data.getWorksUrl();
            urlLoaded = false;
            preparePlayback();
        }
    }

    @Override
    public void setCourse(Resource<Course> resource) {
        // The same course id refreshes data without restarting; status is not checked in this
        // branch.
        if (course != null && resource != null && resource.data != null && course.getId() == resource.data.getId()) {
            course = resource.data;
            return;
        }

        stopPlayback();
        // Playback is already stopped here. Only a SUCCESS result with data replaces course and
        // prepares a new URL. Any other result clears course.
        if (resource != null && resource.data != null && resource.status == Status.SUCCESS) {
            course = resource.data;
            videoFlag = true;
            worksUrl = resource.data.getWorksUrl();
            urlLoaded = false;
            preparePlayback();
        } else {
            course = null;
        }
    }

}
