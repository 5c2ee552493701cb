/*
 * Hosts the launch screen: a start animation, a splash ad shown as an image or a video with
 * countdown and progress, the privacy and terms dialogs, and swipeable guide pages, then moves on
 * to MainActivity. It is the view side of SplashContract. A SplashPresenter created during onInit
 * decides what is shown by calling the show and hide methods here, while this class forwards
 * clicks, player callbacks and the end of the splash to it. Ads arrive from SplashAdViewModel's
 * LiveData and go to presenter.showAd. On API 31 and above the Lottie view is hidden and the end
 * is gated by a timed flag in a pre-draw listener; below that, the Lottie animation's end triggers
 * it. Alongside this, a bundled product-support list is loaded into ProductSupportCache on an IO
 * thread and refreshed from the network.
 */
package com.dorratec.zyplay.app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.reflect.TypeToken;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.community.dialog.AgreePrivateDialog;
import com.dorratec.community.dialog.ServiceTermsChangedDialog;
import com.dorratec.image.Images;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.widget.viewgroup.GalleryViewPager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.api.AppApi;
import com.dorratec.zyplay.app.api.entity.ProduceSupportEntity;
import com.dorratec.zyplay.app.data.db.entities.SplashAd;
import com.dorratec.zyplay.app.main.MainActivity;
import com.dorratec.zyplayer.ExoVideoView;

import app.annotation.MaybeNull;
import app.databinding.SplashBinding;
import app.muxer.ImageLoader;
import navigation.ActivityNavigator;
import app.errors.BaseNetCallback;
import app.camera.data.ProductSupportCache;
import splash.listeners.SplashAdViewModel;
import app.ui.ViewListPagerAdapter;

import ui.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Splash
 */

public class SplashActivity extends BaseActivity implements SplashContract.View2 {

    public static final String TAG = "SplashActivity";

    /**
     * Asset read by loadProductSupport to seed ProductSupportCache before the network list
     * arrives.
     */
    public static final String PRODUCT_SUPPORT_PATH = "product/product_support.json";
    /**
     * On API 31 and above, the pre-draw gate in setupAnimationListeners opens this many
     * milliseconds after setup.
     */
    public static final int SPLASH_DELAY_MS = 1635;

    public SplashBinding binding;
    public SplashContract.Presenter presenter;
    public SplashAdViewModel viewModel;

    public LottieAnimationView splashAnimation;
    public ExoVideoView videoView;
    public ProgressBar progressBar;
    public TextView countdownText;
    public ImageView adImage;
    public Button goAdButton;
    public Button skipButton;
    public RelativeLayout adContainer;
    public View loadingView;
    public GalleryViewPager guidePager;
    public Button guideGoButton;
    public String[] guideImages;
    public int guidePageCount;
    /**
     * Tab index read from the "position" extra (default 0) in playSplashOrFinish, then handed to
     * MainActivity by goToMain.
     */
    public int startPosition;

    public AgreePrivateDialog agreeDialog;
    /**
     * Set to true only by the delayed post in setupAnimationListeners. On API 31 and above, both
     * the pre-draw listener and playSplashOrFinish wait for it before calling onSplashEnd. It is
     * volatile so the flag is read fresh each time.
     */
    public volatile boolean adReady = false;

    /**
     * Kept in a field so removeAdObserver can detach the same instance that was registered.
     */
    public Observer<SplashAd> splashAdObserver;

    /**
     * The position is carried as an intent extra and later forwarded to MainActivity by goToMain.
     */
    public static void startWithPosition(Activity activity, int position) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    public static void startSplash(Activity activity) {
        ActivityNavigator.start(activity, SplashActivity.class);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // A launcher MAIN intent arriving while this is not the task root finishes at once. A
        // launcher tap on a running app therefore brings up the existing task instead of a second
        // splash.
        if (!isTaskRoot()) {
            Intent intentLauncher = getIntent();
            String action = getIntent().getAction();
            if (intentLauncher.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        Window window = getWindow();
        if (window != null) {
            StatusBarUtil.setTransparent(window, true);
        }

        binding = SplashBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        // Order matters. bindViews fills guideImages before initPresenterAndViewModel reads its
        // length. presenter must exist before setupVideoPlayer, because method references such as
        // presenter::setPlayer are bound when they are created.
        bindViews();
        initPresenterAndViewModel();
        setupAnimationListeners();
        setupVideoPlayer();

        // attachView runs last, after every view and listener is in place.
        presenter.attachView(this);
    }

    private void bindViews() {
        splashAnimation = binding.splashAnimation;
        videoView = binding.videoView;
        progressBar = binding.progressBar;
        countdownText = binding.countdownText;
        adImage = binding.adImage;
        goAdButton = binding.goAdButton;
        skipButton = binding.skipButton;
        adContainer = binding.adContainer;
        loadingView = binding.loadingView;
        guidePager = binding.guidePager;
        guideGoButton = binding.guideGoButton;
        guideImages = ResourceUtil.getStringArray(getResources(), R.array.guide_map);

        goAdButton.setOnClickListener(this::doGoAd);
        skipButton.setOnClickListener(this::doSkip);
        guideGoButton.setOnClickListener(this::doGuideGo);
    }

    private void initPresenterAndViewModel() {
        // Created here. setPresenter can replace it later.
        presenter = new SplashPresenter(this);
        presenter.bindActivity(this);

        guidePageCount = guideImages.length;

        viewModel = new ViewModelProvider(this).get(SplashAdViewModel.class);

        // Each emitted SplashAd goes to the presenter. With this activity as the lifecycle owner,
        // delivery stops once it is destroyed.
        splashAdObserver = splashAd -> presenter.showAd(splashAd);
        viewModel.getSplashAd().observe(this, splashAdObserver);

        // The bundled list loads on the IO executor while the network request is enqueued at the
        // same time. The asset is written through cacheProducts and the response through
        // updateCache.
        AppExecutors.getInstance().getIoExecutor().execute(this::loadProductSupport);
        fetchProductSupport();
    }

    public final boolean isSdkAtLeast31() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public final void setupAnimationListeners() {
        if (isSdkAtLeast31()) {
            splashAnimation.setVisibility(View.GONE);
            binding.getRoot().getViewTreeObserver()
                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Returning false cancels this draw pass, so the screen holds until
                            // adReady is true. The listener then removes itself, so onSplashEnd
                            // runs only once from here.
                            if (!adReady) return false;
                            binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                            presenter.onSplashEnd();
                            return true;
                        }
                    });
            // Opens the gate 1635 ms after setup. The next draw pass after that reaches
            // onSplashEnd.
            binding.getRoot().postDelayed(() -> adReady = true, SPLASH_DELAY_MS);
        } else {
            // Below API 31, the Lottie animation's end drives onSplashEnd, and a load failure goes
            // to onAnimationFailure.
            splashAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    presenter.onSplashEnd();
                }
            });
            splashAnimation.setFailureListener(failure -> presenter.onAnimationFailure());
        }
    }

    private void setupVideoPlayer() {
        videoView.setMediaControllerDefault(false);
        videoView.initPlayer();
        // Each player event goes straight to the presenter, which keeps the playback state.
        videoView.setOnPreparedListener(presenter::setPlayer);
        videoView.setOnInfoListener(presenter::onPlayerInfo);
        videoView.setOnErrorListener(presenter::onPlayerError);
        videoView.setOnCompletionListener(presenter::onPlayerCompletion);

        guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The go button shows only on the last guide page. With four images, it appears at
                // position 3.
                if (position == guidePageCount - 1) {
                    guideGoButton.setVisibility(View.VISIBLE);
                } else {
                    guideGoButton.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void playSplashOrFinish() {

        // The target tab is re-read on every resume, before any path that can end the splash.
        startPosition = getIntent().getIntExtra("position", 0);

        // On API 31 and above, only a resume after the delay calls onSplashEnd here. Earlier
        // resumes leave it to the pre-draw listener.
        if (isSdkAtLeast31()) {
            if (adReady) {
                presenter.onSplashEnd();
            }
            return;
        }

        // Once removeAnimation has detached the Lottie view, a resume goes straight to onSplashEnd
        // instead of replaying the animation.
        if (splashAnimation.getParent() == null) {
            presenter.onSplashEnd();
        } else {
            splashAnimation.playAnimation();
        }
    }

    @Override
    public void setVideoUri(Uri uri) {
        videoView.setVideoURI(uri);
    }

    @Override
    public void showVideo() {
        videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startVideo() {
        videoView.start();
    }

    @Override
    public void hideVideo() {
        videoView.setVisibility(View.GONE);
    }

    @Override
    public void removeAnimation() {
        // The view is detached from its parent rather than hidden, and playSplashOrFinish checks
        // for that detached state.
        ViewParent parent = splashAnimation.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(splashAnimation);
        }
    }

    @Override
    public void hideGoButton() {
        goAdButton.setVisibility(View.GONE);
    }

    @Override
    public void loadAdImage(String filePath) {
        Images.display(adImage, filePath);
    }

    @Override
    public void showAdImage() {
        adImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAdImage() {
        adImage.setVisibility(View.GONE);
    }

    @Override
    public void setPlayProgress(int curtime) {
        progressBar.setProgress(curtime);
    }

    @Override
    public void setMaxProgress(int max) {
        progressBar.setMax(max);
    }

    @Override
    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishActivity() {
        // Lets any pending exit transition run before the activity finishes.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void showGoButton() {
        goAdButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAdContainer() {
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAdObserver() {
        // Stops further ads from reaching presenter.showAd.
        viewModel.getSplashAd().removeObserver(splashAdObserver);
    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void setCountdownText(String count) {
        countdownText.setText(count);
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // The viewer starts only when some activity can handle the URL, so a URL with no handler
        // is ignored instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onAdFinished() {
        // Navigation is skipped if the activity is already finishing, for example after the
        // emulator dialog closed it.
        if (!isFinishing()) {
            goToMain();
        }
    }

    @Override
    public void showEmulatorDialog() {
        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage(
                ResourceUtil.getString(getResources(), R.string.app_un_support_on_emulator), null
        );
        // The single confirm button closes the splash, and the dialog cannot be cancelled any
        // other way.
        dialog.confirmListener = this::finishActivity;
        dialog.hideNegativeButton = true;
        dialog.cancelable = false;
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showAgreePrivateDialog() {
        // Reuses a dialog the fragment manager still holds under this tag, for example after
        // recreation, so the listeners attach to the instance actually on screen.
        agreeDialog = (AgreePrivateDialog) getSupportFragmentManager().findFragmentByTag("AgreePrivateDialog");
        if (agreeDialog == null) {
            agreeDialog = AgreePrivateDialog.newInstance();
        }
        agreeDialog.setAgreeListener(v -> {
            presenter.onPrivacyAgreed(true);
            agreeDialog.dismissAllowingStateLoss();
            agreeDialog = null;
        });
        // Disagreeing finishes this activity and all activities below it in the task.
        agreeDialog.setDisagreeListener(v -> finishAffinity());
        agreeDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showTermsNotify() {
        ServiceTermsChangedDialog dialog = ServiceTermsChangedDialog.newInstance("notify");
        // Confirm on the notify variant dismisses it and reports agreement.
        dialog.confirmListener = view -> {
            dialog.dismissAllowingStateLoss();
            presenter.onTermsAnswered(true);
        };
        // Cancel dismisses this dialog and posts the confirm variant. The two dialogs keep
        // alternating this way until one reports an answer.
        dialog.cancelListener = view -> dismissTermsDialogThenConfirm(this, dialog, view);
        dialog.showDialog(getSupportFragmentManager());
    }

    public final void showTermsConfirm() {
        ServiceTermsChangedDialog dialog = ServiceTermsChangedDialog.newInstance("confirm");
        // Confirm on this variant reports a refusal through onTermsAnswered(false).
        dialog.confirmListener = view -> presenter.onTermsAnswered(false);
        dialog.cancelListener = view -> dismissTermsDialogThenNotify(SplashActivity.this, dialog, view);
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showGuidePages() {
        // Pages are built only once. A later call finds the adapter already set and does nothing.
        if (guidePager.getAdapter() == null) {
            guideGoButton.setVisibility(View.GONE);

            List<View> viewList = new ArrayList<>();
            for (String image : guideImages) {
                // -1 is MATCH_PARENT, so each page fills the pager.
                RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(-1, -1);
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(imageViewParams);

                // Each array entry is a drawable name resolved to a resource id at runtime. A name
                // with no matching drawable yields 0.
                int resourceId = getResources().getIdentifier(image, "drawable", AppUtils.getPackageName());
                ImageLoader.loadResource(imageView, resourceId);

                viewList.add(imageView);
            }

            guidePager.setPointColorSelected(ResourceUtil.getColor(getResources(), R.color.com_color_orange, null));
            guidePager.setPointRadius(DensityUtil.dpToPx(5.0f));
            guidePager.setPointMargin(DensityUtil.dpToPx(20.0f));
            guidePager.setIndicatorBottomMargin(DensityUtil.dpToPx(25.0f));
            guidePager.setAdapter(new ViewListPagerAdapter(viewList), guidePageCount);
            guidePager.setVisibility(View.VISIBLE);
            // Keeps up to five pages on each side attached, so swiping back does not reload their
            // images.
            guidePager.setOffscreenPageLimit(5);

        }
    }

    @Override
    public void onStartHook() {
    }


    @Override
    public void onResumeHook() {
        // Every resume re-enters the splash flow, so returning from the background continues it or
        // moves on.
        playSplashOrFinish();
    }

    @Override
    public void onPauseHook() {
        // 暂停启动动画、视频和播放逻辑

        if (!isSdkAtLeast31()) {
            // The Lottie animation is in use only below API 31, so only then is there something to
            // pause.
            LottieAnimationView pAnimationView = splashAnimation;
            if (pAnimationView != null) {
                pAnimationView.pauseAnimation();
            }
        }

        // Fields are copied to locals and null-checked because onDestroyHook sets them to null.
        ExoVideoView pVideoView = videoView;
        if (pVideoView != null) {
            pVideoView.pause();
        }

        SplashContract.Presenter pPresenter = presenter;
        if (pPresenter != null) {
            pPresenter.onPauseView();
        }
    }


    @Override
    public void onDestroyHook() {
        // Listeners are removed and the player is released so no more callbacks reach the
        // presenter. presenter.release runs last.
        if (!isSdkAtLeast31()) {
            if (splashAnimation != null) {
                splashAnimation.clearAnimation();
                splashAnimation.removeAllAnimatorListeners();
                splashAnimation = null;
            }
        }

        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (presenter != null) {
            presenter.release();
        }
    }


    @Override
    public void setPresenter(@NonNull SplashContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public final void goToMain() {
        // The fade animations replace the default transition, and they must be set after starting
        // MainActivity and before finish.
        MainActivity.launchAtPosition(this, startPosition);
        overridePendingTransition(R.anim.fade_in_1000, R.anim.fade_out_1000);
        finish();
    }

    @Override
    public void onRetry() {
        presenter.retry();
    }

    public void doGoAd(View view) {
        presenter.onGoAdClicked();
    }

    public void doSkip(View view) {
        presenter.onSkipClicked();
    }

    public void doGuideGo(View view) {
        presenter.onGuideGoClicked();
    }

    private static void dismissTermsDialogThenConfirm(SplashActivity activity, ServiceTermsChangedDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
        // Posting to the root view shows the next dialog on a later main-loop pass, after the
        // dismissal has been queued.
        activity.binding.getRoot().post(() -> activity.showTermsConfirm());
    }

    private static void dismissTermsDialogThenNotify(SplashActivity activity, ServiceTermsChangedDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
        activity.binding.getRoot().post(() -> activity.showTermsNotify());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @MaybeNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the privacy dialog is held. Agreeing sets agreeDialog
        // to null, which ends forwarding.
        if (agreeDialog != null) {
            agreeDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 加载 product/product_support.json 中的产品支持列表并缓存。
     */
    @SuppressWarnings("unchecked")
    public final void loadProductSupport() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProduceSupportData items.
        Type listType = new TypeToken<List<ProduceSupportEntity.ProduceSupportData>>() {
        }.getType();

        List<ProduceSupportEntity.ProduceSupportData> productSupportList =
                (List<ProduceSupportEntity.ProduceSupportData>) GsonUtils.loadJsonFile(PRODUCT_SUPPORT_PATH, listType, true);
        // A null or empty result leaves the cache untouched.
        if (productSupportList != null && !productSupportList.isEmpty()) {
            ProductSupportCache.cacheProducts(productSupportList);
        }

    }

    public final void fetchProductSupport() {
        AppApi.service.getProductSupportList().enqueue(new BaseNetCallback<ProduceSupportEntity>(0) {

            @Override
            public void onSuccess(ProduceSupportEntity data) {
                // The cache update is moved off the callback onto the IO executor. A null response
                // or a missing or empty list is ignored.
                AppExecutors.getInstance().getIoExecutor().execute(() -> {
                    if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                        ProductSupportCache.updateCache(data.getList());
                    }
                });

            }

            @Override
            public void onError(Throwable t, int errorCode, String message) {

            }
        });

    }

}
