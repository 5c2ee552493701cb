/*
 * Hosts an ExoVideoView for one works item and serves as the VideoContract view for a
 * VideoPresenterImpl. It forwards player events, gestures and button clicks to the presenter,
 * which drives the screen back through the view methods. setListeners builds the presenter and
 * subscribes it to the activity-scoped CommunityViewModel, createContentView binds the views, and
 * initData, which dereferences both presenter and videoView, wires the player listeners.
 * afterResume resumes playback and registers a network receiver, and afterPause pauses and
 * unregisters it. The started flag set by that pair is what isPrepared reports, and isVisible,
 * kept across saved state, decides whether resuming plays at all.
 */
package com.dorratec.community.community.works.video;

import viewmodel.ViewModelLocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.PlayerControlView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseCreateFragment;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.zyplayer.ExoVideoView;
import com.dorratec.zyplayer.GestureView;

import app.errors.BaseNetCallback;

import app.muxer.OrientationLock;

import app.ui2.PunishHandler;

import player.ControlsVisibilityListener;

import app.works.WorksViewModel;

import ui.binding.ControllerBinding;
import ui.binding.WorksVideoBinding;

import ui.community.CommunityViewModel;

@UnstableApi
public class WorksVideoFragment extends BaseCreateFragment implements VideoContract.VideoView {
    public static final String TAG = "WorksVideoFragment";
    /**
     * Gates resumePlayback; it is true from the constructor, changed by setVisible, and saved and
     * restored under the key mIsVisible.
     */
    public boolean isVisible;
    public VideoContract.VideoPresenter presenter;
    public CommunityViewModel viewModel;
    public FrameLayout backgroundView;
    public ExoVideoView videoView;
    public View controlBar;
    public WorksVideoBinding binding;
    public ImageButton favoriteButton;
    public ImageButton playPauseButton;
    public TextView authorText;
    public TextView titleText;
    public ProgressBar loadingBar;
    public LinearLayout controlPanel;
    public TextView positionText;
    public TextView durationText;
    public ImageView likeIcon;
    public ProgressBar progressBar;
    public FrameLayout overlayLayout;
    public ImageView coverImage;
    public OrientationLock controllerHelper;
    public LinearLayout endPanel;
    public ControlsVisibilityListener controlsVisibilityListener;
    /**
     * Set to true only by resumePlayback and back to false only by pausePlayback; isPrepared
     * returns it.
     */
    public boolean started = false;
    /**
     * Read from the arguments in setListeners. While false, every gesture callback but onDown does
     * nothing, and onDown toggles the controller instead of starting a seek.
     */
    public boolean useGesture = false;
    /**
     * Optional; during gesture seeking it receives true on each horizontal scroll event and false
     * when the finger lifts.
     */
    public SeekListener seekListener;
    /**
     * Non-null only between registerNetworkReceiver and unregisterNetworkReceiver, which lets
     * unregister skip a receiver that is not registered; unregistering the same receiver twice
     * would throw.
     */
    public NetworkChangeReceiver networkReceiver;


    /**
     * No arguments are set, so useGesture stays false.
     */
    public static WorksVideoFragment newInstance() {
        return new WorksVideoFragment();
    }


    public WorksVideoFragment() {
        // A new instance counts as visible, so the first resumePlayback plays unless
        // setVisible(false) came first.
        isVisible = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_works_video;
    }

    /**
     * 创建带手势支持的WorksVideoFragment实例
     *
     * @param useGesture 是否启用手势
     * @return WorksVideoFragment实例
     */
    public static WorksVideoFragment newInstanceWithGesture(boolean useGesture) {
        WorksVideoFragment fragment = new WorksVideoFragment();
        Bundle args = new Bundle();
        // Read back in setListeners, with a default of false when the key is missing.
        args.putBoolean("useGesture", useGesture);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {

        // Every non-empty callback acts only when useGesture is true, except onDown, which falls
        // back to toggling the controller; vertical scrolls are ignored in both modes.
        GestureView.GestureListener gestureListener = new GestureView.GestureListener() {
            @Override
            public void onSingleTap(MotionEvent ev) {
                if (useGesture) {
                    presenter.onPlayClick();
                }
            }

            @Override
            public void onLeftVerticalScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            }

            @Override
            public void onRightVerticalScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            }

            @Override
            public void onUp(MotionEvent ev) {
                if (useGesture) {
                    presenter.onSeekEnd();

                    if (seekListener != null) {
                        seekListener.onSeekingChanged(false);
                    }
                }
            }

            @Override
            public void onHorizontalScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (useGesture) {
                    // Measured from the gesture's first down event rather than the per-event
                    // distanceX, so the presenter gets the whole drag. For example, a down at
                    // x=100 and a current x of 250 give 150, however many scroll events came
                    // between, and dragging left gives a negative value.
                    float totalDeltaX = e2.getX() - e1.getX();
                    presenter.onSeek(totalDeltaX);

                    if (seekListener != null) {
                        seekListener.onSeekingChanged(true);
                    }
                }
            }

            @Override
            public void onDoubleTap(MotionEvent ev) {
                if (useGesture) {
                    presenter.showDetails();
                }
            }

            @Override
            public void onDown(MotionEvent ev) {
                if (useGesture) {
                    presenter.onSeekStart();
                } else {
                    refreshView();
                }
            }
        };
        videoView.setGestureListener(gestureListener);
        // Method references bind the current presenter, so it must already be set; completion and
        // seek completion below both reach presenter.onPrepared.
        videoView.setOnPreparedListener(presenter::onPlayerReady);
        videoView.setOnInfoListener(presenter::onInfo);
        videoView.setOnErrorListener(presenter::onError);
        videoView.setOnCompletionListener(presenter::onPrepared);
        videoView.setOnPlayWhenReadyListener(presenter::onPlayStateChanged);
        videoView.setOnSeekCompleteListener(presenter::onPrepared);

        // Created here, so pausePlayback and resumePlayback depend on initData having run before
        // they touch the helper.
        controllerHelper = new OrientationLock(getActivity());
        if (viewModel != null) {
            // Auto-rotation is off only on the WORKS_PICKS page; with no view model, the helper
            // keeps its own default.
            controllerHelper.autoRotateEnabled = WorksPageType.WORKS_PICKS != viewModel.getPageType();
        }
        videoView.setControllerVisibilityListener(visibility -> {
            // In gesture mode, a controller that stops being visible also calls onSeekEnd, as
            // lifting the finger does; the outside listener still sees every visibility change.
            if (useGesture && visibility != View.VISIBLE) {
                presenter.onSeekEnd();
            }

            if (controlsVisibilityListener != null) {
                controlsVisibilityListener.onVisibilityChange(visibility);
            }
        });
    }

    @Override
    public void applySeek() {
        videoView.start();
    }

    @Override
    public void initView(View view) {
        // Relies on createContentView having bound videoView; enterFullScreen and exitFullScreen
        // restyle this overlay.
        overlayLayout = videoView.getOverlayFrameLayout();
    }

    /**
     * Shows the flag as likeIcon's selected state, in the same way that setLandscape uses
     * favoriteButton and setRewindHint uses positionText.
     */
    @Override
    public void setRewindIcon(boolean forward) {
        likeIcon.setSelected(forward);
    }

    /**
     * Reads titleText from the controller layout bound in createContentView; getDurationText reads
     * authorText the same way.
     */
    @Override
    public String getSeekTimeText() {
        return titleText.getText().toString();
    }


    @Override
    public boolean isPrepared() {
        return started;
    }

    @Override
    public void showPlayButton() {
        videoView.showPlayButton();
    }

    @Override
    public void updateSeekPanel() {
        // Lifts the control bar 48dp above the bottom edge, and cancelAutoHide sets it back to
        // 0. The cast requires the bar's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) controlBar.getLayoutParams();
        layoutParams.bottomMargin = DensityUtil.dpToPx(48.0F);
        controlBar.setLayoutParams(layoutParams);
    }

    @Override
    public void resetState() {
        controlPanel.setVisibility(View.GONE);
    }

    /**
     * Click handler for favoriteButton, set in createContentView; it does nothing until initData
     * creates the helper.
     */
    public void onControllerClick(View view) {
        if (controllerHelper != null) {
            controllerHelper.toggleOrientation();
        }
    }

    @Override
    public void showPlayer() {
        videoView.setVisibility(View.VISIBLE);
    }

    public void play() {
        presenter.onPlayClick();
    }

    /**
     * Bound to retryButton; the null check lets callers outside this fragment use it before
     * setListeners has run.
     */
    public void requestFavorite() {
        if (presenter != null) {
            presenter.preparePlayback();
        }
    }

    public View getControlBar() {
        return controlBar;
    }

    /**
     * Shows endPanel; hidePlayButton hides it again.
     */
    public void showSeekPreview() {
        endPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLandscape(boolean toFullScreen) {
        favoriteButton.setSelected(toFullScreen);
    }

    @Override
    public void setControlsVisible(boolean visible) {
        videoView.setShouldBuffering(visible);
    }

    /**
     * started is cleared even without a presenter, so isPrepared turns false after any pause; once
     * a presenter exists, controllerHelper must exist too.
     */
    public void pausePlayback() {
        if (presenter != null) {
            presenter.pause();
            controllerHelper.disable();
        }
        started = false;
    }

    @Override
    public void showError() {
        controlPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Each call makes a new receiver and overwrites the field, so calls must alternate with
     * unregisterNetworkReceiver, as afterResume and afterPause do.
     */
    public final void registerNetworkReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        context.registerReceiver(networkReceiver, filter);
    }

    @Override
    public void setDurationText(String durationText) {
        this.durationText.setText(durationText);
    }

    @Override
    public void setSeekPanelVisible(boolean visible) {
        videoView.setVideoPositionChange(visible);
    }

    /**
     * Does nothing while hidden or before setListeners, and then leaves started unchanged.
     */
    public void resumePlayback() {
        if (isVisible && presenter != null) {
            presenter.onVisible();
            controllerHelper.enable();
            started = true;
        }
    }

    public void setControlsVisibilityListener(ControlsVisibilityListener videoCompletedListener) {
        this.controlsVisibilityListener = videoCompletedListener;
    }

    /**
     * Triggers whatever click handling the controller's play/pause button already has, instead of
     * calling the player directly.
     */
    public void showPlayerView() {
        playPauseButton.performClick();
    }

    @Override
    public void resetView() {
        videoView.reset();
    }

    public void setSeekListener(SeekListener listener) {
        this.seekListener = listener;
    }

    @Override
    public void setPresenter(@NonNull VideoContract.VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getDurationText() {
        return authorText.getText().toString();
    }

    /**
     * Moves the background decoration from the control bar to the overlay; enterFullScreen does
     * the reverse.
     */
    @Override
    public void exitFullScreen() {
        controlBar.setBackground(null);
        overlayLayout.setBackground(ResourceUtil.getDrawable(requireContext(), R.drawable.shape_rectangle_works_introduction_bg));
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public final void unregisterNetworkReceiver(Context context) {
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * Shows the cover image over the player; dismissPlayPrompt hides it.
     */
    @Override
    public void releasePlayer() {
        coverImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void seekTo(int progress) {
        videoView.seekTo(progress);
    }

    /**
     * Returns true only when connected and the active network is mobile; on Wi-Fi, with no
     * connectivity service or with no active network, it returns false.
     */
    @Override
    public boolean requiresPlayConfirmation() {
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return NetworkUtils2.isConnected(getActivity()) && info != null
                && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Sends result code 10002 to the calling activity; works_id is added only when the view model
     * is set, and finishAfterTransition lets any exit transition play first.
     */
    @Override
    public void close() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            if (viewModel != null) {
                intent.putExtra("works_id", viewModel.getWorksId());
            }
            getActivity().setResult(10002, intent);
            getActivity().finishAfterTransition();
        }
    }

    @Override
    public void setRewindHint(boolean selected) {
        this.positionText.setSelected(selected);
    }

    /**
     * Asks the activity-scoped WorksViewModel, not the CommunityViewModel held in viewModel.
     */
    @Override
    public boolean isReady() {
        WorksViewModel viewModel = ViewModelLocator.get(getActivity(), WorksViewModel.class);
        return viewModel.isDataReady();
    }


    @Override
    public void showMessage(int resources) {

    }

    @Override
    public void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hidePlayer() {
        videoView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setVideoUrl(String proxyUrl) {
        videoView.setVideoPath(proxyUrl);
    }

    @Override
    public void setSeekTimeText(String positionText) {
        this.positionText.setText(positionText);
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public int getDuration() {
        return videoView.getDuration();
    }

    /**
     * Opens LoginActivity rather than showing anything inside this fragment.
     */
    @Override
    public void showLoadFailed() {
        LoginActivity.start(getActivity());
    }

    @Override
    public void cancelAutoHide() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) controlBar.getLayoutParams();
        layoutParams.bottomMargin = 0;
        controlBar.setLayoutParams(layoutParams);
    }

    /**
     * The superclass inflates the layout. This method binds the views, takes the controller layout
     * from the first child of the exo_controller frame, and wires the retry, play and favorite
     * buttons.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.createContentView(inflater, container, savedInstanceState);
        binding = WorksVideoBinding.bind(root);
        videoView = binding.videoView;
        backgroundView = binding.backgroundView;
        loadingBar = binding.loadingBar;
        controlPanel = binding.controlPanel;
        positionText = binding.positionText;
        durationText = binding.durationText;
        likeIcon = binding.likeIcon;
        progressBar = binding.progressBar;
        endPanel = binding.endPanel;
        coverImage = binding.coverImage;
        binding.retryButton.setOnClickListener(v -> requestFavorite());
        binding.playButton.setOnClickListener(v -> play());
        int playerControlViewId = R.id.exo_controller;
        FrameLayout outerControl = root.findViewById(playerControlViewId);
        // Requires the exo_controller view in root to be a FrameLayout whose first child is the
        // controller layout.
        ControllerBinding controller = ControllerBinding.bind(outerControl.getChildAt(0));
        favoriteButton = controller.favoriteButton;
        playPauseButton = controller.playPauseButton;
        titleText = controller.titleText;
        authorText = controller.authorText;
        controlBar = controller.controlBar;
        View view = videoView.findViewById(playerControlViewId);
        // Looked up again inside videoView; animation is turned off only when the view is a
        // PlayerControlView, so the controller then shows and hides at once.
        if (view instanceof PlayerControlView) {
            PlayerControlView playerControl = (PlayerControlView) view;
            playerControl.setAnimationEnabled(false);
        }
        favoriteButton.setOnClickListener(this::onControllerClick);
        return root;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // presenter must be set by now, since it is called without a null check.
        presenter.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("mIsVisible", isVisible);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only a saved bundle overrides the flag; on first creation it stays as the constructor or
        // setVisible left it.
        if (savedInstanceState != null) {
            isVisible = savedInstanceState.getBoolean("mIsVisible");
        }
    }

    @Override
    public void afterDestroy() {
        presenter.release();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    /**
     * Sends a like request built from the item's id, liked flag and circle id. Success is ignored,
     * and errors are shown as a toast unless PunishHandler recognises the code.
     */
    @Override
    public void showWorks(Works works) {
        WorksViewModel worksViewModel = ViewModelLocator.get(getActivity(), WorksViewModel.class);
        worksViewModel.likeWorks(requireContext(), works.getId(), works.isLiked(), works.getCircleId(), new BaseNetCallback<CountBaseEntity>(0) {
            @Override
            public void onSuccess(CountBaseEntity data) {

            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                if (!PunishHandler.isPunishCode(code)) {
                    ToastUtil.show(BaseNetCallback.getErrorMessage(WorksVideoFragment.this.requireContext(), code, msg));
                }
            }
        });
    }

    /**
     * Reverses afterResume: playback pauses first, then the receiver registered on resume is
     * dropped.
     */
    @Override
    public void afterPause() {
        pausePlayback();
        unregisterNetworkReceiver(getContext());
    }

    @Override
    public void enterFullScreen() {
        controlBar.setBackground(ResourceUtil.getDrawable(requireContext(), R.drawable.shape_rectangle_works_control_bg));
        overlayLayout.setBackground(null);
    }

    @Override
    public void setBackgroundColor(@ColorRes int colorId) {
        int color = ResourceUtil.getColor(requireContext(), colorId);
        backgroundView.setBackgroundColor(color);
    }


    /**
     * Registers a fresh receiver on each resume; afterPause removes it.
     */
    @Override
    public void afterResume() {
        resumePlayback();
        registerNetworkReceiver(getContext());
    }

    @Override
    public void start() {
        videoView.start();
    }

    @Override
    public void stop() {
        videoView.stopPlayback();
    }

    /**
     * Works like showWorks, but for a course and without a circle id; every error, punish codes
     * included, is shown as a toast.
     */
    @Override
    public void showCourse(Course course) {

        WorksViewModel worksViewModel = ViewModelLocator.get(getActivity(), WorksViewModel.class);
        worksViewModel.likeCourse(requireContext(), course.getId(), course.isLiked(), new BaseNetCallback<CountBaseEntity>(0) {
            @Override
            public void onSuccess(CountBaseEntity data) {

            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                ToastUtil.show(BaseNetCallback.getErrorMessage(WorksVideoFragment.this.requireContext(), code, msg));
            }
        });
    }

    @Override
    public void refreshView() {
        // onDown can reach this in non-gesture mode; returning while videoView is unbound keeps it
        // from throwing.
        if (null == videoView) {
            return;
        }
        videoView.toggleController();
    }

    @Override
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public void setSeekProgress(int progress) {
        progressBar.setProgress(progress);
    }


    /**
     * Hides the loading bar and shows the cover image, so the player stays covered while the
     * confirm dialog is open.
     */
    @Override
    public void showPlayPrompt() {
        hideLoading();
        releasePlayer();
        // Confirming goes to presenter.confirmPlay and cancelling goes to presenter.onClose.
        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage("", ResourceUtil.getString(requireContext(), R.string.set_use_mobile_network));
        dialog.showDialog(getActivity().getSupportFragmentManager());
        dialog.confirmListener = presenter::confirmPlay;
        dialog.cancelListener = presenter::onClose;
    }

    @Override
    public void dismissPlayPrompt() {
        coverImage.setVisibility(View.GONE);
    }

    @Override
    public void hidePlayButton() {
        endPanel.setVisibility(View.GONE);
    }

    @Override
    public void lazyLoad() {
        presenter.start();
    }

    /**
     * Must run once the view exists, since getViewLifecycleOwner throws before that. This is where
     * presenter and useGesture get the values that initData and the gesture callbacks depend on.
     */
    @Override
    public void setListeners() {
        presenter = new VideoPresenterImpl(this);
        // 获取传递过来的手势配置
        Bundle args = getArguments();
        if (args != null) {
            useGesture = args.getBoolean("useGesture", false);
        }

        FragmentActivity activity = getActivity();
        viewModel = ViewModelLocator.get(activity, CommunityViewModel.class);
        // Both observers use this fragment's view as lifecycle owner, so they are removed when the
        // view is destroyed.
        viewModel.getWorksDetailLive().observe(getViewLifecycleOwner(), presenter::setWorks);
        viewModel.getWorksIdLive().observe(getViewLifecycleOwner(), presenter::onWorksChanged);
    }

    /**
     * Tells the listener whether a gesture seek is under way; it is called only in gesture mode.
     */
    public interface SeekListener {
        void onSeekingChanged(boolean isSeeking);
    }

    /**
     * An inner class so it can reach presenter. Any Wi-Fi state or connectivity broadcast calls
     * checkPlayConfirmation.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)
                    || ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                presenter.checkPlayConfirmation();
            }
        }
    }
}
