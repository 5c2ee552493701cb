/*
 * Runs the splash screen: after the launch animation it either walks a first-time user through the
 * guide and the privacy or terms prompts, or shows a stored splash ad (image or video), optionally
 * with a countdown, before moving on through view.onRetry. The constructor registers the presenter
 * with the view. attachView starts a terms check whose callback may set adReady, which onSplashEnd
 * later reads to show a terms notice instead of the ad. showAd keeps the first non-null ad it
 * receives, and onSplashEnd displays it only if its file exists. The running countdown lives in
 * the shared disposable, so skip, ad click, release and a new timer all cancel it. bindActivity
 * must come before any countdown, because the UI updates are posted through the activity.
 */
package com.dorratec.zyplay.app.splash;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.terms.TermsHelper;
import com.dorratec.zyplay.app.data.db.entities.SplashAd;
import com.dorratec.zyplayer.VideoPlayer;

import app.storage.EmulatorDetector;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.stabilizer.connect.ServiceProviders;
import app.repository3.RepositoryFactory;
import app.repository.SplashRepository;
import settings.SettingsStoreImpl;

import java.util.concurrent.TimeUnit;

public class SplashPresenter implements SplashContract.Presenter {

    public SplashContract.View2 view;

    public SplashActivity activity;

    public SplashRepository privacy;

    public SettingsStoreImpl userSettings;

    public SplashAd splashAd;

    public Disposable disposable;

    /**
     * Volatile so that a value written inside the terms-check callback is visible to whichever
     * thread later runs onSplashEnd; it stays false unless that callback reaches its last step.
     */
    public volatile boolean adReady;

    public SplashPresenter(SplashContract.View2 splashView) {
        privacy = ServiceProviders.provideRecordRepository();
        userSettings = SettingsStoreImpl.getInstance();
        view = splashView;
        splashView.setPresenter(this);
        splashView.showLoadingView();
    }

    @Override
    public void start() {

    }

    /**
     * Set only by onGoAdClicked; onVideoStarted reads it, and retry calls onVideoStarted once the
     * ad finishes, so the ad link opens only after a tap on the go button.
     */
    public boolean adClicked = false;

    @Override
    public void onVideoStarted() {
        // Both conditions must hold: a click was recorded and the stored ad has a non-empty URL;
        // then the click is reported with the ad id before the link is opened.
        if (adClicked) {
            if (splashAd != null && !TextUtils.isEmpty(splashAd.getUrl())) {
                RepositoryFactory.createCommunityRepository().reportSplashClick(splashAd.getId());
                view.openUrl(splashAd.getUrl());
            }
        }
    }

    @Override
    public void attachView(@NonNull Context context) {
        // Unregistered users, or settings with terms checking turned off, get the terms accepted
        // silently, and adReady is left as it was; offline also leaves it unchanged; only a
        // connected, registered user with checking enabled copies the callback's flag into
        // adReady.
        TermsHelper.checkTerms("https://contracts.example/app/md5.json", updated -> {
            if (!userSettings.isTermsCheckEnabled()) {
                TermsHelper.acceptTerms();
                return;
            }
            if (!userSettings.isRegistered()) {
                TermsHelper.acceptTerms();
                return;
            }
            if (!NetworkUtils2.isConnected(context)) {
                return;
            }
            adReady = updated;
        });
    }

    @Override
    public void setPlayer(VideoPlayer player) {
    }

    @Override
    public void onPauseView() {
        // Nulling after dispose makes repeated calls harmless, which matters because skip, go,
        // release and startTimer all call this.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void bindActivity(SplashActivity context) {
        activity = context;
    }

    @Override
    public void release() {
        onPauseView();
    }

    @Override
    public void onGoAdClicked() {
        // Cancelling first prevents the countdown's onComplete from firing a second onRetry after
        // this one.
        onPauseView();
        adClicked = true;
        view.onRetry();
    }

    @Override
    public void onGuideGoClicked() {
        // On an emulator the guide flag is not saved, so the guide is offered again next time.
        if (EmulatorDetector.isEmulator()) {
            view.showEmulatorDialog();
        } else {
            privacy.setGuideShown(true);
            view.onRetry();
            privacy.fetchSplash();
        }
    }

    @Override
    public boolean onPlayerError(VideoPlayer iMediaPlayer, int what, int extra) {
        // Clearing splashAd lets showAd(SplashAd) accept a new ad, since it only stores one while
        // the field is null.
        splashAd = null;
        view.removeAnimation();
        view.hideLoadingView();
        return true;
    }

    @Override
    public boolean onAnimationFailure() {
        // A failed animation is handled exactly like a finished one.
        onSplashEnd();
        return true;
    }

    @Override
    public void onSkipClicked() {
        onPauseView();
        view.onRetry();
    }

    @Override
    public void onPrivacyAgreed(boolean isAgree) {
        userSettings.setPlayState(isAgree);
    }

    @Override
    public void onPlayerCompletion(VideoPlayer imp) {
    }

    @Override
    public boolean onPlayerInfo(VideoPlayer imp, int what, int extra) {
        // 3: first video frame rendered
        if (what == 3) {
            view.removeAnimation();
            view.hideLoadingView();
        }
        return true;
    }

    @Override
    public void onTermsAnswered(boolean agree) {
        // Declining closes the screen; accepting continues straight on only when the guide was
        // already shown, otherwise the guide pages stay up.
        if (!agree) {
            view.finishActivity();
        } else {
            TermsHelper.acceptTerms();
            if (privacy.isGuideShown()) {
                view.onRetry();
            }
        }
    }

    @Override
    public void onSplashEnd() {
        // First run: the guide pages appear, then an unregistered user gets the privacy dialog,
        // and a registered user gets the terms notice only when adReady is set.
        if (!privacy.isGuideShown()) {
            view.removeAnimation();
            view.showGuidePages();

            if (!userSettings.isRegistered()) {
                view.showAgreePrivateDialog();
            } else {
                if (adReady) {
                    view.showTermsNotify();
                }
            }
        } else {
            // Later runs check in this order: emulator, then a pending terms notice, and only then
            // the ad.
            if (EmulatorDetector.isEmulator()) {
                view.showEmulatorDialog();
                return;
            }
            if (adReady) {
                view.showTermsNotify();
            } else {
                // The ad shown below is whatever splashAd already holds; the result of this fetch
                // is not read here.
                privacy.fetchSplash();
                // A missing ad or a missing file skips the ad entirely and moves on at once.
                if (this.splashAd != null && FileUtils2.exists(this.splashAd.getFilePath())) {
                    view.showAdContainer();

                    if (TextUtils.isEmpty(splashAd.getUrl())) {
                        view.hideGoButton();
                    } else {
                        view.showGoButton();
                    }

                    if (this.splashAd.isVideo()) {
                        view.setVideoUri(Uri.parse(this.splashAd.getFilePath()));
                        view.startVideo();
                    } else {
                        view.removeAnimation();
                        view.hideLoadingView();
                    }

                    // An auto-disappearing ad counts down getPeriod() seconds and then moves on by
                    // itself; otherwise it stays until skip or go.
                    if (splashAd.isAutoDisappear()) {
                        view.showLoading();
                        startTimer(splashAd.getPeriod());
                    } else {
                        view.hideLoading();
                    }
                } else {
                    view.onRetry();
                }
            }
        }
    }

    @Override
    public void showAd(SplashAd ad) {
        // The observer is removed on every call, so at most one ad is delivered; a later ad is
        // ignored while splashAd is set.
        view.removeAdObserver();
        if (splashAd == null && ad != null) {
            splashAd = ad;
            showAd();
        }
    }

    public final void showAd() {
        // Only switches the image and video views and loads the image; video playback itself
        // starts in onSplashEnd.
        if (splashAd != null && FileUtils2.exists(splashAd.getFilePath())) {
            if (splashAd.isVideo()) {
                view.hideAdImage();
                view.showVideo();
            } else {
                view.hideVideo();
                view.showAdImage();
                view.loadAdImage(splashAd.getFilePath());
            }
        }
    }

    @Override
    public void retry() {
        // Finishing the ad first, then onVideoStarted, so that a recorded go-button click opens
        // its link.
        view.onAdFinished();
        onVideoStarted();
    }

    public final void startTimer(int seconds) {
        // For example, a period of 3 seconds gives 3000 ms, a progress maximum of 3000 and the
        // initial text "3".
        final int millis = seconds * 1000;
        view.setMaxProgress(millis);
        updateCountdownUi(millis, 0);
        // Cancels any earlier countdown before subscribing; onSubscribe then stores the new
        // disposable in the same field.
        onPauseView();
        // The filter drops only the tick values after the activity is destroyed; completion still
        // passes through and posts onRetry.
        countdown(millis, TimeUnit.MILLISECONDS)
                .filter(tick -> activity != null && !activity.isDestroyed())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long cur) {
                        updateCountdownUi(millis, cur.intValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.onRetry();
                            }
                        });
                    }
                });
    }

    /**
     * Emits one value per unit, limited to millis values and shifted to start at 1; with
     * milliseconds, 3000 gives 1 to 3000, roughly one per millisecond, on the interval's own
     * scheduler, hence the UI posting.
     */
    public final Observable<Long> countdown(int millis, TimeUnit unit) {
        return Observable.interval(1, unit)
                .take(millis)
                .map(tick -> tick + 1L);
    }

    /**
     * Each tick posts a Runnable, but the text changes only on whole seconds and the progress
     * every 20 ms; for example cur 1000 of 3000 shows "2", and cur 0 shows "3" with progress 0.
     */
    public final void updateCountdownUi(final int millis, final int cur) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cur % 1000 == 0) {
                    int countdown = (millis - cur) / 1000;
                    view.setCountdownText(String.valueOf(countdown));
                }
                if (cur % 20 == 0) {
                    view.setPlayProgress(cur);
                }
            }
        });
    }

}
