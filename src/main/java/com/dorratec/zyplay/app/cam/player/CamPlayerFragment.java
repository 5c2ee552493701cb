/*
 * Shows one camera album item as a video, a photo or a thumbnail, and reacts to changes in the
 * camera's connection state, acting as the view half of AlbumPlayerContract. The presenter must be
 * set through setPresenter before the view is created, because setupUi already asks it whether the
 * source is local. afterViewCreated then binds the album, gets the activity-scoped view models,
 * configures the player and forwards every view model change to the presenter, which calls back
 * into the view methods to switch content and show dialogs or toasts. All reconnect attempts share
 * the single pending timer in reconnectTimer, which hideDisconnectState and afterDestroy cancel.
 */
package com.dorratec.zyplay.app.cam.player;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.MediaScanUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.net.api.entity.DownloadFile;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.cam.player.dialog.AlbumDeleteDialog;
import com.dorratec.zyplay.app.cam.player.dialog.AlbumDownloadDialog;
import com.dorratec.zyplay.app.cam.player.dialog.AlbumDownloadFailDialog;
import com.dorratec.zyplay.app.cam.player.dialog.AlbumStateDialog;
import com.dorratec.zyplay.app.cam.viewmodel.ConnectionStatusViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.player.albuminfo.AlbumInfoDialogFragment;
import com.dorratec.zyplay.app.player.albuminfo.AlbumInfoPresenter;
import com.dorratec.zyplayer.ExoVideoView;
import com.dorratec.zyplayer.VideoPlayer;

import album.AlbumInfo;

import app.storage.TimerHelper;

import databinding.CamPlayerBinding;

import cam.player.listeners.CamPlayerBackClickListener;
import cam.player.listeners.CamPlayerDeleteClickListener;
import cam.player.listeners.CamPlayerFirstCompletionObserver;
import cam.player.listeners.CamPlayerFullscreenClickListener;
import cam.player.listeners.CamPlayerMuteClickListener;
import cam.player.listeners.CamPlayerNextClickListener;
import cam.player.listeners.CamPlayerPauseClickListener;
import cam.player.listeners.CamPlayerPlaybackListener;
import cam.player.listeners.CamPlayerPlayClickListener;
import cam.player.listeners.CamPlayerPrevClickListener;
import cam.player.listeners.CamPlayerProgressListener;
import cam.player.listeners.CamPlayerSecondCompletionObserver;
import cam.player.listeners.CamPlayerShareClickListener;
import cam.player.listeners.CamPlayerThirdCompletionObserver;

import ui.binding.ControllerBinding;

import appcontext.AppContextHolder;

import app.muxer.ImageLoader;
import app.common.Logger;
import app.muxer.OrientationLock;

@UnstableApi
public class CamPlayerFragment extends BaseFragment implements AlbumPlayerContract.PlayerView {

    public static final String ARG_ALBUM_DATA = "cam_album_data";
    public ConnectionStatusViewModel cameraViewModel;
    public CameraStateViewModel sharedViewModel;
    /**
     * Holds the one pending 10-second reconnect timeout; each confirm cancels the previous timer
     * before storing a new one.
     */
    public TimerHelper.TimerTask2 reconnectTimer;
    /**
     * connectingDialog is shared by showWifiLost and showDeviceLost, so at most one of them is on
     * screen; reconnectingDialog belongs to showHotspotLost.
     */
    public AlbumStateDialog connectingDialog, reconnectingDialog;
    public AlbumDownloadDialog downloadDialog;
    public OrientationLock screenOrientationHelper;
    public CamAlbumData albumData;
    public OnAlbumDeleteListener albumDeleteListener;
    public AlbumPlayerContract.PlayerPresenter presenter;

    public CamPlayerBinding binding;
    public ExoVideoView videoView;
    public ImageView thumbnailView;
    public SubsamplingScaleImageView imageView;
    public ProgressBar progressBar;
    public View topBarView;
    public ImageView backButton;
    public TextView createTimeText;
    public View bottomBarView;
    public ImageView fullscreenButton, nextButton, deleteButton;
    public View playControlsView;
    public ImageView muteButton, playButton, infoButton;
    public View loadingContainer;
    public LoadRoundView loadRoundView;
    public View controllerView;
    public ImageButton retryButton;

    /**
     * Registered in the field initializer because registerForActivityResult must run before the
     * fragment is created. startIntentSender launches the request; RESULT_OK calls the presenter's
     * deleteFile, and any other result code shows the delete-failure message.
     */
    public final ActivityResultLauncher<IntentSenderRequest> deleteResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    presenter.deleteFile();
                } else {
                    showMessage(R.string.cam_album_delete_fail);
                }
            }
    );

    /**
     * The album goes in as a Serializable, and afterViewCreated reads it back with getSerializable
     * under the same key.
     */
    public static CamPlayerFragment newInstance(CamAlbumData albumData) {
        CamPlayerFragment fragment = new CamPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALBUM_DATA, albumData);
        fragment.setArguments(args);
        return fragment;
    }

    // Entry points for the listener classes bound in bindViews() and for the reconnect timers
    public static void handleRotateClick(CamPlayerFragment fragment, View view) {
        fragment.onRotateClicked();
    }

    /**
     * Hands every playback error to the presenter and returns true to the player; the what and
     * extra codes are not looked at.
     */
    public static boolean handleVideoError(CamPlayerFragment fragment, VideoPlayer player, int what, int extra) {
        fragment.presenter.handleError();
        return true;
    }

    public static void handleDeleteBottomClick(CamPlayerFragment fragment, View view) {
        fragment.onDeleteBottomAction();
    }

    public static void handleInfoClick(CamPlayerFragment fragment, View view) {
        fragment.onInfoClicked();
    }

    public static void handleDownloadBottomClick(CamPlayerFragment fragment, View view) {
        fragment.onDownloadBottomAction();
    }

    public static void handleInfoBottomClick(CamPlayerFragment fragment, View view) {
        fragment.onInfoBottomAction();
    }

    public static void notifyReconnectFail(CamPlayerFragment fragment) {
        ToastUtil.show(ResourceUtil.getString(fragment.getResources(), R.string.cam_album_reconnect_fail));
        fragment.hideProgress();
    }

    public static void handleAlbumDeleteClick(CamPlayerFragment fragment, View view) {
        fragment.onAlbumDeleteClick();
    }

    /**
     * Only the what code reaches the presenter; extra is dropped.
     */
    public static boolean handleVideoInfo(CamPlayerFragment fragment, VideoPlayer player, int what, int extra) {
        fragment.presenter.onPlayerInfo(what);
        return true;
    }

    /**
     * Unlike notifyReconnectFail and notifyReconnectFailure, this returns before touching
     * resources when the activity is detached or finishing, so no toast appears then.
     */
    public static void notifyReconnectFailIfActive(CamPlayerFragment fragment) {
        if (fragment.isFragmentGone()) {
            return;
        }
        ToastUtil.show(ResourceUtil.getString(fragment.getResources(), R.string.cam_album_reconnect_fail));
        fragment.hideProgress();
    }

    public static void handleToggleClick(CamPlayerFragment fragment, View view) {
        fragment.onToggleAction();
    }

    public static void handleCloseClick(CamPlayerFragment fragment, View view) {
        fragment.onCloseAction();
    }

    public static void handleDownloadClick(CamPlayerFragment fragment, View view) {
        fragment.onDownloadClicked();
    }

    public static void notifyReconnectFailure(CamPlayerFragment fragment) {
        ToastUtil.show(ResourceUtil.getString(fragment.getResources(), R.string.cam_album_reconnect_fail));
        fragment.hideProgress();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cam_player;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout returned by getLayoutRes; bindViews runs here, before
        // afterViewCreated, so every view field is set before any UI setup.
        View rootView = super.createContentView(inflater, container, savedInstanceState);
        binding = CamPlayerBinding.bind(rootView);
        bindViews();
        return rootView;
    }

    @Override
    public void afterViewCreated(View rootView, Bundle savedInstanceState) {
        // Without arguments or album data the whole setup below is skipped, and the view models,
        // player and orientation lock stay unset.
        if (getArguments() == null) return;

        albumData = (CamAlbumData) getArguments().getSerializable(ARG_ALBUM_DATA);
        if (albumData == null) return;

        // setupUi and presentAlbum call the presenter, so it must already be set; setupVideoPlayer
        // creates screenOrientationHelper, which afterResume and afterPause use later.
        setupUi();
        presentAlbum();
        initViewModels();
        setupVideoPlayer();
        observeViewModel();
    }

    @Override
    public void afterDestroy() {
        // The timer is cancelled first so that a reconnect timeout cannot fire into a destroyed
        // fragment; the presenter is released afterwards.
        TimerHelper.cancelQuietly(reconnectTimer);
        presenter.release();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void afterResume() {
        // The orientation listener is active only while the fragment is resumed, being enabled
        // here and disabled again in afterPause before playback is paused.
        presenter.onResumed();
        screenOrientationHelper.enable();
    }

    @Override
    public void afterPause() {
        screenOrientationHelper.disable();
        presenter.pause();
    }

    private void bindViews() {
        // The media controller layout is taken from the first child of the exo_controller frame,
        // so that frame must already hold the inflated controller when this runs.
        FrameLayout mediaControllerFrameLayout = binding.rootView.findViewById(R.id.exo_controller);

        ControllerBinding controllerBinding = ControllerBinding.bind(mediaControllerFrameLayout.getChildAt(0));

        thumbnailView = binding.thumbnailView;
        videoView = binding.videoView;
        imageView = binding.imageView;
        progressBar = binding.progressBar;
        topBarView = binding.topBarView;
        backButton = binding.backButton;
        createTimeText = binding.createTimeText;
        bottomBarView = binding.bottomBarView;
        fullscreenButton = binding.portraitButton;
        nextButton = binding.landscapeButton;
        deleteButton = binding.deleteButton;
        playControlsView = binding.playControlsView;
        muteButton = binding.downloadButton;
        playButton = binding.playButton;
        infoButton = binding.infoButton;
        loadingContainer = binding.loadingContainer;
        loadRoundView = binding.loadRoundView;
        controllerView = controllerBinding.controllerView;
        retryButton = controllerBinding.retryButton;

        backButton.setOnClickListener(new CamPlayerBackClickListener(this));
        controllerBinding.shareButton.setOnClickListener(new CamPlayerShareClickListener(this));
        infoButton.setOnClickListener(new CamPlayerDeleteClickListener(this));
        deleteButton.setOnClickListener(new CamPlayerPlayClickListener(this));
        playButton.setOnClickListener(new CamPlayerPauseClickListener(this));
        nextButton.setOnClickListener(new CamPlayerNextClickListener(this));
        imageView.setOnClickListener(new CamPlayerPrevClickListener(this));
        muteButton.setOnClickListener(new CamPlayerMuteClickListener(this));
        fullscreenButton.setOnClickListener(new CamPlayerFullscreenClickListener(this));

    }

    private void initViewModels() {
        FragmentActivity activity = requireActivity();
        // Scoped to the activity, so these are the same view model instances that other fragments
        // of this activity get.
        ViewModelProvider provider = new ViewModelProvider(activity);
        sharedViewModel = provider.get(CameraStateViewModel.class);
        cameraViewModel = provider.get(ConnectionStatusViewModel.class);
    }

    private void setupUi() {
        // Starts with the top bar shown and the side and bottom control groups hidden;
        // setAlbumData runs this again for each new item.
        showPlayPauseButton();
        hideToolbar();

        createTimeText.setText(albumData.getCreateAt());

        // Rotates photos by their EXIF orientation tag, so they appear in the orientation they
        // were stored with.
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);

        // 适配Android15：根布局顶部留出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            final int statusBarHeight = StatusBarUtil.getStatusBarHeight(requireContext());
            binding.rootView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void presentAlbum() {
        presenter.bindAlbumData(albumData);
    }

    private void setupVideoPlayer() {
        // Playback completion is passed to the presenter's onPlaybackPrepared, and controller
        // visibility changes are forwarded with their raw value.
        videoView.setStopWhenError(true);
        videoView.setOnInfoListener(new CamPlayerProgressListener(this));
        videoView.setOnCompletionListener(vPlayer -> presenter.onPlaybackPrepared());
        videoView.setOnErrorListener(new CamPlayerPlaybackListener(this));
        videoView.setControllerVisibilityListener(i -> presenter.onVisibilityChanged(i));
        screenOrientationHelper = new OrientationLock(getActivity());
    }

    private void observeViewModel() {
        // Each LiveData maps to its own presenter callback: Wi-Fi to onWifiChanged, USB camera to
        // onDeviceChanged and SD card to onHotspotChanged. The fragment itself is the lifecycle
        // owner.
        cameraViewModel.getWifiConnected().observe(this, isChanged -> presenter.onWifiChanged(isChanged));
        cameraViewModel.getUsbCameraConnected().observe(this, isChanged -> presenter.onDeviceChanged(isChanged));
        cameraViewModel.getSdcardOpened().observe(this, isChanged -> presenter.onHotspotChanged(isChanged));
    }




    /**
     * Lifts the controller 50 dp above the bottom in portrait and 20 dp in landscape; nothing
     * changes unless the controller sits in a FrameLayout.
     */
    private void adjustBottomMargin() {
        ViewGroup.LayoutParams params = controllerView.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            if (Windows.isPortrait(getContext())) {
                frameParams.bottomMargin = DensityUtil.dp2px(50.0F);
            } else {
                frameParams.bottomMargin = DensityUtil.dp2px(20.0F);
            }
            controllerView.setLayoutParams(frameParams);
        }
    }



    /**
     * One of muteButton and playButton is always hidden, whatever the argument. For a local source
     * muteButton is hidden and playButton follows the flag; otherwise playButton is hidden and
     * muteButton follows it.
     */
    public final void setRightControlsVisible(boolean visibility) {
        View middleView = presenter.isLocalSource() ? muteButton : playButton;
        middleView.setVisibility(View.GONE);

        View lastView = presenter.isLocalSource() ? playButton : muteButton;

        playControlsView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        infoButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
        lastView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Same pattern for the bottom bar: for a local source fullscreenButton is always hidden and
     * nextButton follows the flag; otherwise nextButton is hidden and fullscreenButton follows it.
     */
    public final void setBottomControlsVisible(boolean visibility) {
        View prevView = presenter.isLocalSource() ? fullscreenButton : nextButton;
        prevView.setVisibility(View.GONE);

        View nextView = presenter.isLocalSource() ? nextButton : fullscreenButton;

        bottomBarView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
        nextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustBottomMargin();

        // Landscape puts the controls on the right side, portrait puts them on the bottom bar; any
        // other orientation value only gets the margin adjusted.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRightControlsVisible(true);
            setBottomControlsVisible(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRightControlsVisible(false);
            setBottomControlsVisible(true);
        }
    }

    @Override
    public void setPresenter(@NonNull AlbumPlayerContract.PlayerPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showLoadFailed() {
        // Every method guarded by isFragmentGone returns silently once the activity is detached or
        // finishing, so late presenter or timer callbacks do not touch the views.
        if (isFragmentGone()) return;
        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.cam_file_detail_fail));
    }


    // region implements AlbumPlayerContract.PlayerView
    @Override
    public void showPlayPauseButton() {
        // The play/pause pair is the top bar, so showing or hiding it goes through
        // setTopBarVisible.
        setTopBarVisible(true);
    }

    @Override
    public void hidePlayPauseButton() {
        setTopBarVisible(false);
    }

    @Override
    public void showToolbar() {
        // Chooses the same control group as onConfigurationChanged, but from the current window
        // orientation rather than a new configuration.
        if (Windows.isPortrait(getContext())) {
            setRightControlsVisible(false);
            setBottomControlsVisible(true);
        } else {
            setRightControlsVisible(true);
            setBottomControlsVisible(false);
        }
    }

    @Override
    public void hideToolbar() {
        setRightControlsVisible(false);
        setBottomControlsVisible(false);
    }


    @Override
    public void playVideo(String filePath) {
        // hideAllViews clears every content view first, so only the video view ends up visible;
        // the margin is recomputed for the current orientation.
        hideAllViews();
        adjustBottomMargin();
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(filePath);
    }

    @Override
    public void playUrl(String url) {
        if (isFragmentGone()) return;
        hideAllViews();
        adjustBottomMargin();
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(url);
    }

    @Override
    public void showImageFile(String filePath) {
        if (isFragmentGone()) return;
        hideAllViews();
        imageView.setVisibility(View.VISIBLE);
        imageView.setImage(ImageSource.uri(filePath));
    }

    @Override
    public void showPhoto(String photoPath) {
        if (isFragmentGone()) return;
        hideAllViews();
        imageView.setVisibility(View.VISIBLE);
        imageView.setImage(ImageSource.uri(photoPath));
    }

    @Override
    public void showPlaceholder() {
        // Unlike the other content methods, this leaves the thumbnail as it is and hides both the
        // buffering spinner and the loading overlay.
        if (isFragmentGone()) return;
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        hideLoading();
        hideProgress();
    }

    @Override
    public void startPlayback() {
        videoView.start();
    }

    @Override
    public void pausePlayback() {
        videoView.pause();
    }

    @Override
    public void stopPlayer() {
        videoView.stopPlayback();
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }


    @Override
    public void showThumbnail(String path) {
        hideAllViews();
        thumbnailView.setVisibility(View.VISIBLE);
        // The thumbnail comes from the current albumData; the path argument is not used.
        ImageLoader.load(thumbnailView, albumData.getThumbnail());
    }


    @Override
    public void showFileInfo(AlbumInfo albumInfo) {
        if (isFragmentGone()) return;

        AlbumInfoDialogFragment fragment = AlbumInfoDialogFragment.newInstance(albumInfo);
        new AlbumInfoPresenter(fragment);
        // Closing the info dialog reports onViewStopped to the presenter.
        fragment.dismissListener = () -> presenter.onViewStopped();
        fragment.showDialog(getChildFragmentManager());
    }

    @Override
    public void showBuffering() {
        if (isFragmentGone()) return;
        // progressBar is the buffering spinner, shown here and hidden by hideLoading; the
        // loadingContainer overlay used during reconnects is driven by showLoading and
        // hideProgress.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (isFragmentGone()) return;
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (isFragmentGone()) return;
        loadingContainer.setVisibility(View.VISIBLE);
        loadRoundView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (isFragmentGone()) return;
        loadingContainer.setVisibility(View.GONE);
        loadRoundView.setVisibility(View.GONE);
    }

    @Override
    public void setProgress(int progress) {
    }

    @Override
    public void showContinueDownload() {
        if (isFragmentGone()) return;

        // Confirming this dialog asks the presenter to start the download.
        AlbumStateDialog stateDialog = AlbumStateDialog.newInstance(3);
        stateDialog.confirmListener = () -> presenter.startDownload();
        stateDialog.showDialog(getChildFragmentManager());
    }


    @Override
    public void showDeviceRestored() {
        // Dismisses only when a dialog exists and is showing; the same check is used by
        // showWifiRestored, so either restore event closes the shared connectingDialog.
        if (connectingDialog != null
                && connectingDialog.getDialog() != null && connectingDialog.getDialog().isShowing()) {
            connectingDialog.dismiss();
        }
    }

    @Override
    public void showDeviceLost() {
        // A dialog that is already showing suppresses a new one, so repeated loss events while it
        // is open do nothing more.
        if (connectingDialog != null && connectingDialog.getDialog() != null
                && connectingDialog.getDialog().isShowing()) {
            Logger.debug("Dialog is Show");
            return;
        }
        connectingDialog = AlbumStateDialog.newInstance(1);
        connectingDialog.showDialog(getFragmentManager());
        connectingDialog.setConfirmListener(() -> {
            showLoading();
            // The delay is 10000 ms, so unless hideDisconnectState cancels it first, the observer
            // runs after 10 s. A later confirm cancels and replaces reconnectTimer, so only one
            // timer is pending at a time.
            TimerHelper.cancelQuietly(reconnectTimer);
            reconnectTimer = TimerHelper.startDelay(10000L, new CamPlayerThirdCompletionObserver(this));
        });
    }


    @Override
    public void hideDisconnectState() {
        if (isFragmentGone()) return;

        // Only a timer that is still pending hides the loading overlay, so a reconnect that ends
        // before any confirm leaves the overlay as it is.
        if (reconnectTimer != null && !reconnectTimer.isCancelled()) {
            hideProgress();
            reconnectTimer.cancel();
        }

        if (connectingDialog != null
                && connectingDialog.getDialog() != null && connectingDialog.getDialog().isShowing()) {
            connectingDialog.dismiss();
        }

        if (reconnectingDialog != null
                && reconnectingDialog.getDialog() != null && reconnectingDialog.getDialog().isShowing()) {
            reconnectingDialog.dismiss();
        }

        // The success toast is shown on every call, even when no dialog or timer was present.
        showToast(ResourceUtil.getString(getResources(), R.string.cam_album_reconnect_success));
    }

    @Override
    public void showHotspotRestored() {
        if (reconnectingDialog != null
                && reconnectingDialog.getDialog() != null && reconnectingDialog.getDialog().isShowing()) {
            reconnectingDialog.dismiss();
        }
    }

    @Override
    public void showHotspotLost() {
        if (isFragmentGone()) return;

        if (reconnectingDialog != null
                && reconnectingDialog.getDialog() != null && reconnectingDialog.getDialog().isShowing()) {
            Logger.debug("Dialog is Show");
            return;
        }
        reconnectingDialog = AlbumStateDialog.newInstance(2);
        reconnectingDialog.showDialog(getFragmentManager());
        reconnectingDialog.setConfirmListener(() -> {
            showLoading();
            // Sets the storage-card state to true before starting the timeout, whose expiry is
            // handled by the second completion observer.
            CameraUtils.setStorageCardState(true);
            TimerHelper.cancelQuietly(reconnectTimer);
            reconnectTimer = TimerHelper.startDelay(10000L, new CamPlayerSecondCompletionObserver(this));
        });
    }

    @Override
    public void showWifiRestored() {
        if (connectingDialog != null
                && connectingDialog.getDialog() != null && connectingDialog.getDialog().isShowing()) {
            connectingDialog.dismiss();
        }
    }

    @Override
    public void showWifiLost() {
        if (isFragmentGone()) return;

        if (connectingDialog != null
                && connectingDialog.getDialog() != null && connectingDialog.getDialog().isShowing()) {
            Logger.debug("Dialog is Show");
            return;
        }
        connectingDialog = AlbumStateDialog.newInstance(1);
        connectingDialog.showDialog(getFragmentManager());
        connectingDialog.setConfirmListener(() -> {
            // Asks the shared WifiConnectedUseCase instance to connect before showing the loading
            // overlay and starting the timeout.
            WifiConnectedUseCase instance = WifiConnectedUseCase.instance.get();
            instance.connectWifi();
            showLoading();
            TimerHelper.cancelQuietly(reconnectTimer);
            reconnectTimer = TimerHelper.startDelay(10000L, new CamPlayerFirstCompletionObserver(this));
        });
    }

    @Override
    public void showNotEnoughSpace() {
        if (isFragmentGone()) return;

        new AlbumDownloadFailDialog().showDialog(getChildFragmentManager());
    }

    @Override
    public void downloadFile(DownloadFile downloadFile) {
        if (isFragmentGone()) return;

        // An open download dialog is dismissed first, so only the newest download has a dialog and
        // listeners.
        if (downloadDialog != null && downloadDialog.getDialog() != null && downloadDialog.getDialog().isShowing()) {
            downloadDialog.dismiss();
        }

        downloadDialog = AlbumDownloadDialog.newInstance(downloadFile);
        downloadDialog.showDialog(getChildFragmentManager());
        downloadDialog.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                presenter.onViewStopped();
            }
        });
        // A cancel clears the pending download and a failure cancels it in the presenter. A
        // success reports the target path and then scans it with MediaScanUtil, so the file is
        // added to the media store.
        downloadDialog.setDownloadResultListener(new AlbumDownloadDialog.DownloadResultListener() {
            @Override
            public void onDownloadCancel() {
                ToastUtil.show(ResourceUtil.getString(getResources(), R.string.cam_album_download_cancel));
                presenter.clearPendingDownload();
            }

            @Override
            public void downloadSuccess(String targetPath) {
                showToast(ResourceUtil.getString(getResources(), R.string.cam_album_download_success));
                presenter.downloadSuccess(targetPath);
                MediaScanUtil.scanFile(AppContextHolder.getInstance().getContext(), targetPath);
            }

            @Override
            public void onDownloadFail() {
                ToastUtil.show(ResourceUtil.getString(getResources(), R.string.cam_album_download_fail));
                presenter.cancelDownload();
            }
        });
    }

    @Override
    public void showFailure() {
        if (isFragmentGone()) return;

        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.cam_album_video_play_fail));
        // The retry listener is replaced on each failure and binds the current albumData again
        // through presentAlbum.
        retryButton.setOnClickListener(v -> {
            if (isFragmentGone()) return;
            presentAlbum();
        });
    }

    @Override
    public void showMessage(int id) {
        ToastUtil.show(ResourceUtil.getString(getResources(), id));
    }

    public void showToastMessage(int id) {
        if (isFragmentGone()) return;

        showToast(ResourceUtil.getString(getResources(), id));
    }

    @Override
    public void showErrorMessage(int id) {
        if (isFragmentGone()) return;

        ToastUtil.show(ResourceUtil.getString(getResources(), id));
    }

    @Override
    public void startIntentSender(IntentSender intentSender) {
        // Wraps the sender for deleteResultLauncher, whose callback decides between the
        // presenter's deleteFile and the failure message.
        IntentSenderRequest senderRequest = new IntentSenderRequest.Builder(intentSender).build();
        deleteResultLauncher.launch(senderRequest);
    }

    @Override
    public void finishAfterDelete() {
        if (isFragmentGone()) return;
        // In CamPlayerActivity this listener moves to the next list item through setAlbumData or
        // finishes the activity.
        if (albumDeleteListener != null) {
            albumDeleteListener.delete();
        }
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    // endregion


    public interface OnAlbumDeleteListener {
        void delete();
    }


    /**
     * Each content method calls this first, so exactly one of the thumbnail, video and image views
     * is visible afterwards. It also shows the controls for the current orientation and hides the
     * buffering spinner.
     */
    public final void hideAllViews() {
        showToolbar();
        progressBar.setVisibility(View.GONE);
        thumbnailView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
    }


    public final void setTopBarVisible(boolean visibility) {
        int visibility_ = visibility ? View.VISIBLE : View.GONE;

        topBarView.setVisibility(visibility_);
        backButton.setVisibility(visibility_);
        createTimeText.setVisibility(visibility_);
    }

    private boolean isFragmentGone() {
        // Covers both the detached case, where getActivity returns null, and an activity that is
        // already finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Reruns only the per-item steps; the view models, player listeners and orientation lock from
     * the first setup are kept.
     */
    public void setAlbumData(CamAlbumData data) {
        this.albumData = data;
        setupUi();
        presentAlbum();
    }

    public void setAlbumDeleteListener(OnAlbumDeleteListener listener) {
        this.albumDeleteListener = listener;
    }

    public void onRotateClicked() {
        screenOrientationHelper.toggleOrientation();
    }

    public void onDeleteBottomAction() {
        showDeleteDialog();
    }

    public void onDownloadBottomAction() {
        presenter.startDownload();
    }

    public void onInfoBottomAction() {
        presenter.showInfo();
    }

    public void onToggleAction() {
        // The visibility of the creation-time text stands for the whole controls state: visible
        // means everything is hidden on this tap, otherwise the top bar and the orientation's
        // controls are shown.
        if (createTimeText.getVisibility() == View.VISIBLE) {
            hidePlayPauseButton();
            hideToolbar();
        } else {
            showPlayPauseButton();
            showToolbar();
        }
    }

    private void showToast(String msg) {
        // Does nothing without a context. Otherwise the message is inflated into the custom album
        // toast layout and shown briefly in the screen centre.
        if (getContext() == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.album_customize_toast,null);
        TextView text = layout.findViewById(R.id.tv_toast_msg);
        text.setText(msg);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
    public void onCloseAction() {
        close();
    }
    public void onAlbumDeleteClick() {
        showDeleteDialog();
    }

    private void showDeleteDialog() {
        AlbumDeleteDialog dialog = new AlbumDeleteDialog();
        // Only a confirm in the dialog calls the presenter's deleteFile; closing it without
        // confirming deletes nothing.
        dialog.deleteListener = () -> presenter.deleteFile();
        dialog.showDialog(getFragmentManager());
    }

    public void onDownloadClicked() {
        presenter.startDownload();
    }

    public void onInfoClicked() {
        presenter.showInfo();
    }

}
