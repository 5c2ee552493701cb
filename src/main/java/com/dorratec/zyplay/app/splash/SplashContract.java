/*
 * Defines both sides of the splash screen's MVP split. View2 lists what the presenter may change
 * on screen: the ad video, the ad image and go button, the countdown and progress, the loading
 * views, the privacy, terms and emulator dialogs, the guide pages, opening a URL, and finishing.
 * Presenter receives player callbacks, animation failure, incoming ads, button clicks, dialog
 * answers, the end of the splash and pauses. SplashActivity implements View2 and calls
 * bindActivity and then attachView during setup.
 */
package com.dorratec.zyplay.app.splash;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.app.data.db.entities.SplashAd;
import com.dorratec.zyplayer.VideoPlayer;

import ui.MvpView;
import ui.Playable;

public interface SplashContract {
    interface View2 extends MvpView<Presenter> {

        void setVideoUri(Uri uri);

        void showVideo();

        void startVideo();

        void hideVideo();

        void removeAnimation();

        void hideGoButton();

        void loadAdImage(String imgFilepath);

        void showAdImage();

        void hideAdImage();

        void setPlayProgress(int curtime);

        void setMaxProgress(int duration);

        void setCountdownText(String countLeft);

        void hideLoadingView();

        void hideLoading();

        void showLoading();

        void showLoadingView();

        void finishActivity();

        void showGoButton();

        void showAdContainer();

        void removeAdObserver();

        void showAgreePrivateDialog();

        void showTermsNotify();

        void showGuidePages();

        void onRetry();

        void showEmulatorDialog();

        void openUrl(String url);

        void onAdFinished();
    }

    interface Presenter extends Playable {
        void setPlayer(VideoPlayer videoPlayer);

        void onPlayerCompletion(VideoPlayer videoPlayer);

        /**
         * SplashActivity registers this directly as the player's error listener, so its boolean
         * goes back to the player.
         */
        boolean onPlayerError(VideoPlayer videoPlayer, int what, int extra);

        boolean onPlayerInfo(VideoPlayer videoPlayer, int what, int extra);

        boolean onAnimationFailure();

        void showAd(SplashAd ad);

        void onVideoStarted();

        void attachView(@NonNull Context context);

        void retry();

        void onSkipClicked();

        void onGoAdClicked();

        void onGuideGoClicked();

        void onPrivacyAgreed(boolean agree);

        void onTermsAnswered(boolean agree);

        void onSplashEnd();

        void onPauseView();

        void bindActivity(SplashActivity activity);

    }
}
