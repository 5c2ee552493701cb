/*
 * Hosts the video player screen as the passive view of a PlayerPresenter. It binds the video view
 * and a custom control overlay, and forwards button clicks and player events to the presenter. It
 * also carries out the presenter's requests: playing, seeking, showing or hiding controls, opening
 * dialogs, setting results and finishing the activity. The presenter must be set before the view
 * is created. createContentView binds the views, then afterViewCreated starts the presenter and
 * attaches player listeners. Lifecycle pause, resume and destroy are relayed to the presenter. The
 * album info, video fix and delete confirmation dialogs report back through callbacks.
 */
package com.dorratec.zyplay.app.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.PlayerControlView;

import album.AlbumInfo;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.MediaInfo;
import com.dorratec.zyplay.app.player.albuminfo.AlbumInfoDialogFragment;
import com.dorratec.zyplay.app.player.albuminfo.AlbumInfoPresenter;
import com.dorratec.zyplayer.ExoVideoView;

import app.databinding.ControlsBinding;
import app.databinding.PlayerBinding;

import java.util.Objects;

import ui.binding.ControllerBinding;

import app.muxer.OrientationLock;
import com.dorratec.common.util.ToastUtil;

import app.player.util.VideoClickListener2;
import app.player.util.VideoClickListener1;
import app.player.util.FixBubbleHelper;
import app.player.util.VideoClickListener3;
import app.player.util.VideoClickListener6;
import app.player.util.PlayerCompletionForwarder;
import app.player.util.PlayerErrorForwarder;
import app.player.util.PlayerInfoForwarder;
import app.player.util.VideoClickListener5;
import app.player.util.VideoClickListener4;
import app.player.util.UriCallback;

@UnstableApi
public class VideoFragment extends BaseFragment implements
    PlayerContract.PlayerView, UriCallback {
    public static final String TAG = "VideoFragment";
    /**
     * Set in createContentView and cleared in afterDestroyView. Only showVideoView reads it
     * afterwards.
     */
    public PlayerBinding binding;
    public PlayerContract.PlayerPresenter presenter;
    public ExoVideoView videoView;
    public ProgressBar loadingView;
    public ConstraintLayout controlsLayout;
    public ConstraintLayout bottomBar;
    public ImageView closeButton;
    public ImageView backButton;
    public TextView titleView;
    public ImageView menuButton;
    public ImageView publishButton;
    public ImageView lockButton;
    public ImageView settingsButton;
    /**
     * Created in bindPlayerListeners. afterPause, afterResume and toggleOrientation dereference
     * it.
     */
    public OrientationLock orientationHelper;
    public View contentView;
    /**
     * 用户同意系统请求后重新执行删除
     */
    public final ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher = registerForActivityResult(
        new ActivityResultContracts.StartIntentSenderForResult(),
        result -> {
            // Any other result code does nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                presenter.share();
            }
        });

    public VideoFragment() {}

    /**
     * These static forwarders take the fragment explicitly. Each calls the matching instance
     * method and ignores the clicked view.
     */
    public static void onToggleOrientationClick(VideoFragment fragment, View view) {
        fragment.toggleOrientation();
    }

    public static void onOpenVideoClick(VideoFragment fragment, View view) {
        fragment.openVideo();
    }

    public static void onRequestDeleteClick(VideoFragment fragment, View view) {
        fragment.requestDelete();
    }

    public static void onPublishClick(VideoFragment fragment, View view) {
        fragment.publish();
    }

    public static void onShowAlbumInfoClick(VideoFragment fragment, View view) {
        fragment.showAlbumInfo();
    }

    public static void onCloseVideoClick(VideoFragment fragment, View view) {
        fragment.closeVideo();
    }

    /**
     * No arguments are set. A presenter has to be attached through setPresenter, which
     * VideoPresenter's constructor does, before the view is created.
     */
    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void setPresenter(@NonNull PlayerContract.PlayerPresenter presenter) {
        // Rejects null, because every forwarding method dereferences the presenter.
        this.presenter = Objects.requireNonNull(presenter);
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // presenter.start calls view methods that touch the controls, title and close button found
        // in bindViews, so createContentView must have run first. Player event listeners are
        // attached only after start returns.
        presenter.start();
        bindPlayerListeners();
    }

    private void bindViews() {
        // The controller layout is the first child of the exo_controller frame inside the player
        // layout. The custom controls are bound from the root view.
        FrameLayout controller = binding.root.findViewById(R.id.exo_controller);
        ControllerBinding controllerBinding = ControllerBinding.bind(controller.getChildAt(0));
        ControlsBinding controlsBinding = ControlsBinding.bind(binding.root);
        controlsLayout = controlsBinding.controlsLayout;
        backButton = controlsBinding.backButton;
        titleView = controlsBinding.titleView;
        settingsButton = controlsBinding.settingsButton;
        bottomBar = controlsBinding.bottomBar;
        menuButton = controlsBinding.menuButton;
        publishButton = controlsBinding.publishButton;
        lockButton = controlsBinding.lockButton;
        closeButton = controlsBinding.closeButton;
        videoView = binding.videoView;
        loadingView = binding.progressBar;
        contentView = controllerBinding.contentView;
        // The media3 PlayerControlView gets animation turned off and is made visible. Its
        // visibility changes still reach the presenter through the listener set in
        // bindPlayerListeners.
        View controllerView = videoView.findViewById(R.id.exo_controller);
        if (controllerView instanceof PlayerControlView) {
            PlayerControlView playerControlView = (PlayerControlView) controllerView;
            playerControlView.setAnimationEnabled(false);
            playerControlView.setVisibility(View.VISIBLE);
        }
        // Each button gets its own listener object holding this fragment. The action each one runs
        // is defined by that listener class.
        closeButton.setOnClickListener(new VideoClickListener1(this));
        backButton.setOnClickListener(new VideoClickListener2(this));
        menuButton.setOnClickListener(new VideoClickListener3(this));
        publishButton.setOnClickListener(new VideoClickListener5(this));
        settingsButton.setOnClickListener(new VideoClickListener4(this));
        controllerBinding.orientationButton.setOnClickListener(new VideoClickListener6(this));
    }

    public final void initData() {}

    private void bindPlayerListeners() {
        // Info, completion and error events go to the presenter through forwarder objects.
        // Controller visibility goes straight to onControllerVisibility.
        videoView.setOnInfoListener(new PlayerInfoForwarder(presenter));
        videoView.setOnCompletionListener(new PlayerCompletionForwarder(presenter));
        videoView.setOnErrorListener(new PlayerErrorForwarder(presenter));
        videoView.setControllerVisibilityListener(presenter::onControllerVisibility);
        videoView.setGestureListener(null);
        // Needs the hosting activity, so this runs only after the view exists.
        orientationHelper = new OrientationLock(getActivity());
    }

    private void initListeners() {}

    @Override
    public void play() {
        videoView.start();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public void stop() {
        videoView.stop();
    }

    @Override
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void setVideoUri(Uri videoUri) {
        // Only sets the source. prepareVideo also seeks to position 1.
        videoView.setVideoURI(videoUri);
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        // When the fragment is detached, getActivity is null and the result is dropped.
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
        }
    }

    @Override
    public void launchIntentSender(IntentSender intentSender) {
        // The outcome arrives in intentSenderLauncher's callback.
        IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
        intentSenderLauncher.launch(request);
    }

    @Override
    public void showFixVideoDialog(Uri mediaUri) {
        // This fragment is the dialog's UriCallback, so a picked URI comes back through
        // onUriPicked to presenter.onVideoFixed.
        FixVideoDialogFragment fragment = FixVideoDialogFragment.newInstance(mediaUri);
        fragment.listener = this;
        fragment.showDialog(getFragmentManager());
    }

    @Override
    public void showHint() {
        // The hint bubble is anchored to closeButton, the fix entry that VideoPresenter.start
        // makes visible.
        FixBubbleHelper.showFixBubble(getActivity(), closeButton);
    }

    @Override
    public boolean isSeekable() {
        return videoView.isSeekable();
    }

    @Override
    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onUserInvisible() {
        // Runs afterPause only while the video is playing. That disables orientation tracking and
        // lets the presenter record the pause, so afterResume can restart playback.
        if (videoView != null && videoView.isPlaying()) {
            afterPause();
        }
    }

    @Override
    public void afterPause() {
        // Orientation tracking is switched off before playback pauses and switched back on after
        // it resumes.
        orientationHelper.disable();
        presenter.pause();
    }

    @Override
    public void afterResume() {
        // The presenter restarts playback only if its own pause had stopped a playing video.
        presenter.resume();
        orientationHelper.enable();
    }

    @Override
    public void afterDestroyView() {
        // showVideoView reads binding, so it must not run after this point.
        binding = null;
    }

    @Override
    public void afterDestroy() {
        // Release stops playback and sets the presenter's released flag, which makes a pending
        // prepareAndPlay return without doing anything.
        presenter.release();
    }

    @Override
    public void hideControls() {
        // INVISIBLE keeps the overlay's space in the layout. hideControlsAndBar uses GONE and
        // removes it.
        controlsLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showControls() {
        controlsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showControlsWithMargin() {
        showControls();
        showBottomBar();
        // Lifts the controller content 60 dp from the bottom. dpToPx converts that to pixels for
        // the current screen. Non-FrameLayout params are left unchanged.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.bottomMargin =  DensityUtil.dpToPx(60.0F);
            contentView.setLayoutParams(params);
        }
    }

    @Override
    public void hideControlsAndBar() {
        controlsLayout.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void showBottomBar() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomBar() {
        bottomBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVideoView() {
        binding.videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void prepareVideo(Uri videoUri) {
        // Seeks to position 1 right after setting the URI, so the source is positioned at its
        // start before any play call.
        videoView.setVideoURI(videoUri);
        videoView.seekTo(1);
    }

    @Override
    public void close() {
        // Finishing the activity ends the player screen. When the fragment is detached, nothing
        // happens.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void closeVideo() {
        presenter.closeVideo();
    }

    public void requestDelete() {
        presenter.requestDelete();
    }

    public void openVideo() {
        presenter.openVideo();
    }

    public void showAlbumInfo() {
        presenter.showAlbumInfo();
    }

    @Override
    public void showAlbumInfoDialog(AlbumInfo albumInfo) {
        // The AlbumInfoPresenter is built around the dialog and not stored here. The child
        // fragment manager ties the dialog to this fragment.
        AlbumInfoDialogFragment dialogFragment = AlbumInfoDialogFragment.newInstance(albumInfo);
        new AlbumInfoPresenter(dialogFragment);
        // Dismissal lets the presenter clear albumInfoOpen and restart playback that it paused for
        // the dialog.
        dialogFragment.dismissListener = () -> {
            presenter.onAlbumInfoClosed();
        };
        dialogFragment.showDialog(getChildFragmentManager());
    }

    @Override
    public void showMessage(int strResId) {
        showToast(strResId);
    }

    @Override
    public void showToast(int text) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        ToastUtil.show(requireContext(), text);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view fields are assigned here, before afterViewCreated starts the presenter.
        View content = super.createContentView(inflater, container, savedInstanceState);
        binding = PlayerBinding.bind(content);
        bindViews();
        return content;
    }

    @Override
    public void showDeleteConfirm(MediaInfo mediaInfo) {
        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage(
                ResourceUtil.getString(requireContext(), R.string.delete_title),
                ResourceUtil.getString(requireContext(), R.string.delete_message));
        // Confirming calls presenter.share. VideoPresenter.share stops playback and passes the
        // item to deleteMedia. The mediaInfo argument is not used by this dialog.
        dialog.confirmListener = () -> presenter.share();
        dialog.showDialog(getFragmentManager());
    }

    public void publish() {
        presenter.publish();
    }

    /**
     * Opens the publish page with the URI string from originName and the duration text.
     * VideoPresenter fills the duration from media.duration.
     */
    @Override
    public void publishWorks(MediaInfo mediaInfo) {
        // 跳转到发布页
        PublishWorksActivity.startUpload(getActivity(), mediaInfo.getOriginName(), mediaInfo.getDuration());
    }

    @Override
    public void onUriPicked(Uri newUri) {
        // A newly picked URI for the fixed video goes to the presenter, which swaps it in and
        // replays.
        presenter.onVideoFixed(newUri);
    }

    @Override
    public void onProgress(int progress) {}

    public void toggleOrientation() {
        // Needs orientationHelper from bindPlayerListeners.
        orientationHelper.toggleOrientation();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.video_fragment;
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        // Throws when the fragment is detached. Presenters call this for string resources and date
        // patterns.
        return requireContext();
    }
}
