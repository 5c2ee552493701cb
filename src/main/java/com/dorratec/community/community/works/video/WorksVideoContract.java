/*
 * Declares the two interfaces that the works-video screen's presenter and view meet through.
 * Presenter takes player events (info, error, prepared, completion, seek), gestures, network and
 * configuration changes, and loaded works or course data. View2 exposes the playback, progress,
 * control, loading, like and collect, and navigation operations the presenter can call. Neither
 * interface holds state.
 */
package com.dorratec.community.community.works.video;

import android.content.res.Configuration;

import androidx.annotation.ColorRes;

import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;

import resource.Resource;

import mvp.BasePresenter;
import mvp.BaseView;

import com.dorratec.zyplayer.VideoPlayer;

public class WorksVideoContract {

    /**
     * Extending BasePresenter adds whatever lifecycle methods that base declares to these
     * callbacks.
     */
    public interface Presenter extends BasePresenter {

        void onWorksChanged(Resource<Works> resource);

        /**
         * This signature takes the player with its what and extra codes and returns a boolean, as
         * onError does below.
         */
        boolean onInfo(VideoPlayer mp, int what, int extra);

        boolean onError(VideoPlayer mp, int what, int extra);

        void onCompletion(VideoPlayer mp);

        void onSeekComplete();

        void onConfigurationChanged(Configuration newConfig);

        void onCommentClick();

        void onTouchDown();

        void onSingleTap();

        void onCourseLoaded(Resource<Course> courseResource);

        void onMobileNetworkCancel();

        void onControlsHidden();

        void onPrepared(VideoPlayer mp);

        /**
         * The seek arrives as a float horizontal scroll amount; onScrollEnd is a separate call.
         */
        void onSeekBy(float scrollToX);

        void onScrollEnd();

        void play();

        void pause();

        void onPlayWhenReadyChanged(boolean playWhenReady);

        void onMobileNetworkConfirm();

        /**
         * Because count is a boxed Integer, it can be null.
         */
        void onCountChanged(Integer count);

        void onNetworkChanged();
    }

    /**
     * Binding BaseView to this Presenter type ties the view to the contract above.
     */
    public interface View2 extends BaseView<Presenter> {

        void toggleWorksLike(Works works);

        void start();

        void stop();

        void pause();

        void setFavoriteIconSelected(boolean selected);

        void setLikeSelected(boolean selected);

        void setCollectSelected(boolean selected);

        String getTitle();

        String getSubtitle();

        void applyIntroBackground();

        void applyControlBackground();

        void seekTo(int position);

        void setVideoPositionChange(boolean b);

        /**
         * Progress is an int, while setDuration and setPositionText take text that has already
         * been formatted.
         */
        void setProgress(int progress);

        void setDuration(String duration);

        void setBuffering(boolean isBuffering);

        void releaseVideo();

        void setPositionText(String positionText);

        void navigateToLogin();

        void toggleCourseLike(Course course);

        void setBackgroundColor(@ColorRes int colorId);

        boolean isLoggedIn();

        void finishWithResult();

        int getVideoDuration();

        void hideVideo();

        boolean isNetworkConnected();

        boolean isPlaying();

        void startVideo();

        void resetPlayer();

        void setVideoPath(String videoUrl);

        void hideLoadingLayout();

        void hidePauseIcon();

        void hideBottomBar();

        void hideLoading();

        /**
         * Presenter declares onMobileNetworkConfirm and onMobileNetworkCancel, and a dialog result
         * would come back through them.
         */
        void showMobileNetworkDialog();

        void showBottomBar();

        void showVideo();

        void showControls();

        void showPauseIcon();

        void resetControlsMargin();

        void showControlsMargin();

        int getCurrentPosition();

        void showLoading();

        boolean isPageResumed();

        void showLoadingLayout();

        void performActionClick();


    }

}
