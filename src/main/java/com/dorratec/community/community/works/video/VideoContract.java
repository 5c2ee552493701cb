/*
 * Defines the MVP contract for a video screen that shows either a works item or a course. The
 * presenter receives three kinds of input: data resources, user gestures (play, close, seek start,
 * seek, seek end), and player and configuration callbacks. It answers by driving the view's player
 * controls and UI toggles. It also reads view state such as isPlaying, isPrepared, isReady and
 * getDuration to choose each branch. Each side holds the other: the view through MvpView's
 * presenter type, and the presenter through the view it receives.
 */
package com.dorratec.community.community.works.video;

import android.content.res.Configuration;

import androidx.annotation.ColorRes;

import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;
import ui.MvpView;
import ui.Playable;

public class VideoContract {

    /**
     * Extends Playable, so in VideoPresenterImpl the Playable start and release also take part:
     * start sets full-screen and control visibility, and release stops and frees the player.
     */
    public interface VideoPresenter extends Playable {

        void setWorks(Resource<Works> resource);

        void setCourse(Resource<Course> resource);

        void showDetails();

        void onPlayClick();

        void onClose();

        /**
         * In VideoPresenterImpl the offset is measured from the position captured by onSeekStart,
         * so onSeekStart must come first for each gesture.
         */
        void onSeek(float offset);

        /**
         * 播放器回调
         */
        void onPrepared(com.dorratec.zyplayer.VideoPlayer player);

        /**
         * VideoPresenterImpl returns true for every error, after showing the error state.
         */
        boolean onError(com.dorratec.zyplayer.VideoPlayer player, int what, int extra);

        void onPlayerReady(com.dorratec.zyplayer.VideoPlayer player);

        boolean onInfo(com.dorratec.zyplayer.VideoPlayer player, int what, int extra);

        void onPlayStateChanged(boolean playWhenReady);

        void onWorksChanged(Integer worksId);

        /**
         * 横竖屏切换
         */
        void onConfigurationChanged(Configuration newConfig);

        void onSeekStart();

        void checkPlayConfirmation();

        void preparePlayback();

        void ensurePlaying();

        void confirmPlay();

        void onSeekEnd();

        void onVisible();

        void pause();
    }

    /**
     * Besides drawing, the view owns the actual player (start, stop, seekTo, releasePlayer), so
     * the presenter never touches the player object directly.
     */
    public interface VideoView extends MvpView<VideoPresenter> {

        /**
         * 切换背景颜色
         */
        void setBackgroundColor(@ColorRes int colorRes);

        void showWorks(Works works);

        void showCourse(Course course);

        void showLoadFailed();

        String getSeekTimeText();

        String getDurationText();

        void setDurationText(String time);

        void setSeekProgress(int progress);

        /**
         * 横竖屏变化
         */
        void setLandscape(boolean isLandscape);

        /**
         * VideoPresenterImpl ignores seek gestures while this is zero or negative, because it
         * divides by it to get a percentage.
         */
        int getDuration();

        /**
         * 是否正在播放
         */
        boolean isPlaying();

        void start();

        void pause();

        void stop();

        void releasePlayer();

        void exitFullScreen();

        void showPlayer();

        /**
         * 设置当前播放位置
         */
        void seekTo(int targetPositionMs);

        /**
         * 获取当前播放位置
         */
        int getCurrentPosition();

        void setVideoUrl(String url);

        void pausePlayback();

        void showLoading();

        void hideLoading();

        void hidePlayer();

        /**
         * Consulted in onPlayerReady to choose between startPlayback and stopPlayback; isReady is
         * used separately by showDetails.
         */
        boolean isPrepared();

        void setSeekPanelVisible(boolean isShow);

        void setControlsVisible(boolean isShow);

        void updateSeekPanel();

        void setSeekTimeText(String timeDifference);

        void setRewindHint(boolean backward);

        void setRewindIcon(boolean backward);

        void cancelAutoHide();

        void applySeek();

        void showPlayButton();

        void hidePlayButton();

        void resumePlayback();

        void showPlayPrompt();

        void enterFullScreen();

        void resetView();

        boolean isReady();

        void resetState();

        /**
         * Combined with the stream setting in VideoPresenterImpl.shouldAutoPlay to decide whether
         * a play prompt replaces loading.
         */
        boolean requiresPlayConfirmation();

        void dismissPlayPrompt();

        void close();

        void refreshView();

        void showError();

    }


}
