/*
 * Shows one template's detail screen and lets the user play its preview video and then download it
 * or use it. onInit reads the template id and class from the intent, then observes
 * TemplateDataViewModel for the template and for download events with the same id. Each template
 * emission sizes the preview to the template's ratio and redraws the download button. Playback
 * goes through togglePlayback and updatePlayback, which share playState and prepared with the
 * player listeners and are gated by netDelegate's network checks. A TemplateDetailPresenter ticks
 * the progress bar through onProgressChanged while the video plays.
 */
package com.dorratec.editor.template.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.netconfig.BaseEditorNetActivity;
import com.dorratec.editor.template.DownloadEvent;
import com.dorratec.editor.template.TemplateDataViewModel;
import com.dorratec.editor.template.add.VideoAddActivity;
import com.dorratec.editor.widget.CustomerComposProgress;
import com.dorratec.image.Images;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.zyplayer.ExoVideoView;

import editor.template.AspectRatioUtils;

import app.muxer.Logger;

import annotation.KeepAnnotation;

import databinding.TemplateDetailBinding;

/**
 * 模板详情页
 */
public class TemplateDetailActivity extends BaseEditorNetActivity
        implements TemplateDetailContract.ProgressListener {
    public static final String TAG = "TemplateDetailActivity";
    /**
     * Intent extra for the template id; the same bundle carries the template class under
     * "class_name".
     */
    public static final String EXTRA_TEMPLATE_DATA_ID = "templateDataID";
    /**
     * playState values: IDLE after a new data source is set, PLAYING once the prepared callback
     * has fired in IDLE, and COMPLETED after the video ends, which makes the next play reload from
     * the start.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_COMPLETED = 2;

    public TextView titleText;
    public TextView ratioText;
    public TextView durationText;
    public TextView countText;
    public CustomerComposProgress playProgress;
    public ExoVideoView videoView;
    public CustomerComposProgress downloadProgress;
    public TextView downloadText;

    public FrameLayout coverContainer;
    public ConstraintLayout infoLayout;
    public ConstraintLayout contentLayout;
    public FrameLayout videoContainer;
    public ImageView coverImage;
    public View playControls;
    public ProgressBar loadingBar;

    /**
     * Null until the first template emission, because bindTemplate builds it, so the lifecycle
     * hooks check it for null.
     */
    public TemplateDetailContract.PlayerControl presenter;
    public TemplateDataViewModel viewModel;
    /**
     * Stays -1 when the extra is missing; download events are matched against this id.
     */
    public int templateDataId;
    public Class templateClass;
    public TemplateDetailBinding binding;
    /**
     * 是否已 setDataSource
     */
    public boolean prepared;

    /**
     * Only the template id and class are passed, and this screen reloads the template itself
     * through the view model.
     */
    public static void start(@NonNull Activity activity, @NonNull TemplateData data, Class className) {
        final Intent intent = new Intent(activity, TemplateDetailActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("class_name", className);
        bundle.putInt(EXTRA_TEMPLATE_DATA_ID, data.getId());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same extras as start; the caller gets result 10001 back when the add flow finishes through
     * onActivityResult.
     */
    public static void startForResult(@NonNull Activity activity, int requestCode,
                                      @NonNull TemplateData data, Class className) {
        final Intent intent = new Intent(activity, TemplateDetailActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("class_name", className);
        bundle.putInt(EXTRA_TEMPLATE_DATA_ID, data.getId());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public int playState = STATE_IDLE;

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The binding must exist before bindViews copies its views into the fields.
        binding = TemplateDetailBinding.inflate(getLayoutInflater(), null, false);
        View root = binding.root;
        setContentViewNoStatus(root, true);
        bindViews();
        // The id and class are read before setupViewModel, because loadTemplate uses
        // templateDataId.
        Intent intent = getIntent();
        if (intent != null) {
            templateDataId = intent.getIntExtra(EXTRA_TEMPLATE_DATA_ID, -1);
            templateClass = (Class) intent.getSerializableExtra("class_name");
        }
        // Player listeners need videoView, so they are set up only after bindViews.
        setupPlayerListeners();
        setupViewModel();
    }

    private void bindViews() {
        TemplateDetailBinding vb = binding;
        titleText = vb.titleText;
        ratioText = vb.ratioText;
        durationText = vb.durationText;
        countText = vb.countText;
        playProgress = vb.playProgress;
        videoView = vb.videoView;
        downloadProgress = vb.downloadProgress;
        downloadText = vb.downloadText;

        coverContainer = vb.coverContainer;
        infoLayout = vb.infoLayout;
        contentLayout = vb.contentLayout;
        videoContainer = vb.videoContainer;
        coverImage = vb.coverImage;
        playControls = vb.playControls;

        loadingBar = vb.loadingBar;
        vb.backButton.setOnClickListener(v -> onBackClick());
        // Clicks cross over: the video container goes to onCoverClick, the play controls go to
        // onVideoClick, and the cover container (the download or use button) goes to
        // onActionClick.
        vb.videoContainer.setOnClickListener(v -> onCoverClick());
        vb.playControls.setOnClickListener(v -> onVideoClick());
        vb.coverContainer.setOnClickListener(v -> onActionClick());
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(TemplateDataViewModel.class);
        // Every emission of the current template rebinds the info and rebuilds the presenter.
        viewModel.loadTemplate(templateDataId);
        viewModel.getCurrentTemplate().observe(this, data -> {
            bindTemplateInfo(data);
            bindTemplate(data);
        });

        // Events for other templates share this stream, so only those whose id equals
        // templateDataId update the button or show a toast.
        viewModel.getDownloadEvents().observe(this, new Observer<DownloadEvent<Integer>>() {

            @Override
            public void onChanged(DownloadEvent<Integer> state) {
                if (state != null) {
                    Integer templateId = state.getT();
                    if (templateDataId == templateId) {
                        updateDownloadState(state, viewModel.getCurrentTemplateValue());
                        handleDownloadEvent(state);
                    }
                }
            }
        });
    }

    private void setupPlayerListeners() {
        // Acts only in STATE_IDLE, so a player that prepares again while playing or completed does
        // not bind a second progress tick.
        videoView.setOnPreparedListener(player -> {
            if (playState == STATE_IDLE) {
                playState = STATE_PLAYING;
                presenter.bindPlayer(player);
                presenter.startProgress();
            }
        });
        // Buffering start and end toggle the spinner, and the first rendered frame hides the cover
        // image over the video.
        videoView.setOnInfoListener((videoPlayer, i, i2) -> {
            switch (i) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    setLoadingVisible(true);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    setLoadingVisible(false);
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    setPlayButtonVisible(false);
                    break;
                default:
                    break;
            }
            return false;
        });
        videoView.setOnErrorListener((videoPlayer, i, i2) -> {
            // Only the extra code -1004 (MediaPlayer's value for an I/O error) resets the
            // overlays, so the user can tap play again.
            if (i2 == -1004) {
                setLoadingVisible(false);
                setControlsVisible(true);
            }
            return false;
        });
        // Forces the bar to full and stops the ticks while keeping the handler, so a later
        // startProgress can run again. STATE_COMPLETED makes the next toggle reload from the
        // start.
        videoView.setOnCompletionListener((videoplayer) -> {
            onProgressChanged(1f);
            presenter.setPaused(false);
            setControlsVisible(true);
            setLoadingVisible(false);
            playState = STATE_COMPLETED;
        });
    }

    public final void bindTemplateInfo(TemplateData templateData) {
        ratioText.setText(templateData.getVideoRatio());
        durationText.setText(templateData.getShowVideoTimeSecond());
        countText.setText(templateData.getShowVideoCount());

        // View heights are 0 before layout, so the sizing waits for the first pre-draw pass.
        ViewTreeObserver viewTreeObserver = contentLayout.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the sizing runs once for each bind and does not repeat
                        // on every frame.
                        contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        int totalHeight = contentLayout.getHeight();
                        int infoHeight = infoLayout.getHeight();
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                                infoLayout.getLayoutParams();
                        Logger.log(
                                "totalHeight:"
                                        + totalHeight
                                        + ",infoHeight:"
                                        + infoHeight
                                        + ",marginLayoutParams.bottomMargin："
                                        + marginLayoutParams.bottomMargin);

                        // Height left for the video, e.g. total 1600, info 400 and margin 40 give
                        // 1160 px, which AspectRatioUtils turns into a size for the template's
                        // ratio.
                        int supportHeight =
                                totalHeight - infoHeight - marginLayoutParams.bottomMargin;

                        Size videoSize =
                                AspectRatioUtils.getSizeForRatio(
                                        contentLayout.getContext(),
                                        supportHeight,
                                        templateData.getVideoRatio());
                        // The container and the cover image get the same size, so the cover
                        // exactly covers the video area.
                        ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
                        lp.height = videoSize.getHeight();
                        lp.width = videoSize.getWidth();
                        videoContainer.setLayoutParams(lp);
                        ViewGroup.LayoutParams imageLayoutParams = coverImage.getLayoutParams();
                        imageLayoutParams.width = videoSize.getWidth();
                        imageLayoutParams.height = videoSize.getHeight();
                        coverImage.setLayoutParams(imageLayoutParams);
                        Images.loadResized(
                                coverImage,
                                videoSize,
                                templateData.getCoverUrl(),
                                R.drawable.shape_black_retangle_placeholder);
                        // Returning false cancels this frame, so the next frame draws with the new
                        // sizes.
                        return false;
                    }
                });

        // Clips the button's children to the view's outline, such as a rounded background.
        coverContainer.setClipToOutline(true);
        setControlsVisible(false);
        // Tries to autoplay on bind without a network toast.
        updatePlayback(true, false);
    }

    /**
     * Toggles the cover image over the video, despite the name.
     */
    public final void setPlayButtonVisible(boolean playButtonVisible) {
        coverImage.setVisibility(playButtonVisible ? View.VISIBLE : View.GONE);
    }

    public void onVideoClick() {
        togglePlayback();
    }

    /**
     * 控制显示隐藏
     */
    public void onCoverClick() {
        // Acts only while playing with the controls hidden; togglePlayback then takes its pause
        // branch, so tapping the video pauses it.
        if (playState != STATE_PLAYING || playControls.getVisibility() != View.GONE) {
            return;
        }
        togglePlayback();
    }

    public void onActionClick() {
        // Three outcomes: downloaded and ready opens VideoAddActivity (request 101, pausing
        // playback through the callback), downloaded but not ready deletes the template, and not
        // downloaded starts the download flow.
        TemplateData currentTemplate = viewModel.getCurrentTemplateValue();
        if (currentTemplate == null) {
            return;
        }
        if (currentTemplate.isDownloadFinished()) {
            if (viewModel.isTemplateReady(currentTemplate)) {
                VideoAddActivity.startWithPermission(
                        this,
                        101,
                        templateClass,
                        templateDataId,
                        true, () -> videoView.pausePlayback(), null);
            } else {
                viewModel.deleteTemplate(currentTemplate);
            }
        } else {
            downloadTemplate(currentTemplate);
        }
    }

    public void onBackClick() {
        ActivityCompat.finishAfterTransition(this);
    }

    public final void bindTemplate(TemplateData data) {
        // initPresenter creates the handler that startProgress needs, so it must run before the
        // first prepared callback.
        presenter = new TemplateDetailPresenter(this);
        presenter.initPresenter();
        // With a null event, only the template's stored download flag decides the button.
        updateDownloadState(null, data);
        titleText.setText(data.getShowTitle());
    }

    /**
     * 模板下载状态
     */
    public void updateDownloadState(@Nullable DownloadEvent<Integer> state,
                                    @Nullable TemplateData templateData) {
        // Sets the base state from the template, then lets the event override it: DOWNLOADING and
        // DOWNLOAD_SUCCESSFUL return, and any other state shows the download prompt again.
        if (templateData != null) {
            if (templateData.isDownloadFinished()) {
                showDownloaded();
            } else {
                showDownloadRequired(templateData);
            }
        }
        if (state != null) {
            switch (state.getDownloadState()) {
                case DOWNLOADING:
                    showDownloadProgress(state);
                    return;
                case DOWNLOAD_SUCCESSFUL:
                    showDownloaded();
                    return;
                default:
                    showDownloadRequired(templateData);
            }
        }
    }

    public final void showDownloaded() {
        downloadText.setCompoundDrawablesRelative(null, null, null, null);
        // Downloaded shows the "use" label on a full bar with no icon.
        downloadText.setText(R.string.edit_media_music_use);
        downloadProgress.setProgress(1f);
        downloadProgress.setBackgroundColor(
                ResourceUtil.getColor(getResources(), R.color.com_color_btn_yellow, null));
    }

    public final void showDownloadRequired(@KeepAnnotation TemplateData templateData) {
        // setCompoundDrawablesRelative does not size the drawable, so its bounds are set to its
        // minimum size first.
        Drawable download = getResources().getDrawable(R.drawable.bitmap_download_black, null);
        download.setBounds(0, 0, download.getMinimumWidth(), download.getMinimumHeight());
        downloadText.setCompoundDrawablesRelative(download, null, null, null);
        // Shows the resource size in parentheses next to the download icon.
        downloadText.setText("(" + templateData.getShowResSize() + ")");
        downloadProgress.setProgress(1f);
        downloadProgress.setBackgroundColor(
                ResourceUtil.getColor(getResources(), R.color.com_color_btn_yellow, null));
    }

    public final void showDownloadProgress(@KeepAnnotation DownloadEvent<Integer> state) {
        downloadText.setCompoundDrawablesRelative(null, null, null, null);
        int progress = state.getProgress();
        // The event's percent is scaled for the bar, e.g. 42 gives 0.42 and the text "42%", on a
        // different yellow than the idle button.
        downloadProgress.setProgress(progress / 100f);
        downloadText.setText(progress + "%");
        downloadProgress.setBackgroundColor(
                ResourceUtil.getColor(getResources(), R.color.com_color_yellow_e5_4d, null));
    }

    public void handleDownloadEvent(DownloadEvent state) {
        if (state == null) {
            return;
        }
        // Only events flagged as single show a toast here; the button itself is already updated by
        // updateDownloadState. PARSE_ERROR and INSUFFICIENT_RESOURCES share one message.
        if (state.isSingleEvent()) {
            switch (state.getDownloadState()) {
                case DOWNLOAD_NETWORK_FAILED:
                    showNetworkError();
                    break;
                case DOWNLOAD_FAILED:
                    ToastUtil.show(
                            ResourceUtil.getString(
                                    getResources(), R.string.template_download_fail));
                    break;
                case PARSE_ERROR:
                case INSUFFICIENT_RESOURCES:
                    showResourceNotEnough();
                    break;
                default:
                    break;
            }
        }
    }

    public final void showResourceNotEnough() {
        ToastUtil.show(
                ResourceUtil.getString(
                        getResources(), R.string.template_resource_not_enough));
    }

    public final void showNetworkError() {
        ToastUtil.show(
                ResourceUtil.getString(getResources(), R.string.edit_retry_error_network));
    }

    public final void setLoadingVisible(boolean visible) {
        loadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setControlsVisible(boolean visible) {
        playControls.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBufferingChanged(boolean buffering) {
        // When buffering is false it asks about mobile data; when true it shows the play controls.
        if (!buffering) {
            showMobileNetworkDialog();
        } else {
            setControlsVisible(true);
        }
    }

    public final void togglePlayback() {
        // Does nothing without a preview URL.
        String url = viewModel.getVideoUrl2();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Hidden controls mean the video is playing, so this branch pauses it and shows the
        // controls.
        if (playControls.getVisibility() == View.GONE) {
            videoView.pausePlayback();
            setControlsVisible(true);
            return;
        }
        // handleNoNetwork(true) shows a toast when offline; playback also needs
        // netDelegate.canPlay().
        if (!handleNoNetwork(true) && netDelegate.canPlay()) {
            // Reloads the path and replays from the start after completion or before any data
            // source was set; otherwise it resumes.
            if (playState == STATE_COMPLETED || !prepared) {
                prepared = true;
                videoView.setMediaControllerDefault(false);
                videoView.initPlayer();
                videoView.setVideoPath(url);
                videoView.replay();
                playProgress.setProgress(0f);
                // Back to IDLE so the next prepared callback binds the player again and restarts
                // the progress tick.
                playState = STATE_IDLE;
            } else {
                videoView.start();
            }
            setControlsVisible(false);
        }
    }

    /**
     * need=true starts playback if it is not already playing; need=false pauses it. showTip only
     * controls the offline toast.
     */
    public final void updatePlayback(boolean need, boolean showTip) {
        String videoUrl = viewModel.getVideoUrl2();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // When offline it still pauses on need=false, but it never starts playback.
        if (handleNoNetwork(showTip)) {
            if (!need) {
                videoView.pause();
            }
            return;
        }
        // 可以播放
        if (netDelegate.canPlay()) {
            if (need && !videoView.isPlaying()) {
                videoView.setMediaControllerDefault(false);
                videoView.initPlayer();
                // The data source is set only once; later calls reuse it and just start.
                if (!prepared) {
                    prepared = true;
                    videoView.setVideoPath(videoUrl);
                    setLoadingVisible(true);
                    playState = STATE_IDLE;
                }
                videoView.start();
                setControlsVisible(false);
            } else if (!need) {
                if (playState == STATE_COMPLETED) {
                    // After completion, play-when-ready is also cleared, so the player does not
                    // resume by itself.
                    videoView.setPlayWhenReady(false);
                    videoView.pause();
                } else {
                    videoView.pause();
                }
            }
        }
    }

    /**
     * Returns true when offline, after showing the controls and hiding the spinner.
     */
    public final boolean handleNoNetwork(boolean showTip) {
        if (!netDelegate.isConnected()) {
            setControlsVisible(true);
            setLoadingVisible(false);
            if (showTip) {
                ToastUtil.show(
                        ResourceUtil.getString(
                                getResources(), R.string.edit_retry_error_network));
            }
            return true;
        }
        return false;
    }

    private void showMobileNetworkDialog() {
        int resId = R.string.set_use_mobile_network;
        String message = ResourceUtil.getString(getResources(), resId);
        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage("", message);
        dialog.showDialog(getSupportFragmentManager());
        // Confirming allows mobile data and retries playback with the toast on.
        dialog.confirmListener = () -> {
            netDelegate.allowMobileData();
            updatePlayback(true, true);
        };
        dialog.dismissListener = () -> {
            // Dismissing without confirming restores the controls and the cover image.
            if (!dialog.isConfirmed()) {
                setControlsVisible(true);
                setPlayButtonVisible(true);
            }
        };
    }

    public final void downloadTemplate(TemplateData currentTemplate) {
        // Offline shows the network error; on mobile data it asks first and names the download
        // size; otherwise it downloads right away.
        if (netDelegate.isConnected()) {
            if (isMobileNetwork()) {
                String message =
                        ResourceUtil.getFormattedString(
                                getResources(),
                                R.string.edit_use_mobile_network_download,
                                new Object[]{currentTemplate.getShowResSize()});
                ConfirmDialog dialog = ConfirmDialog.ofTitleMessage("", message);
                dialog.showDialog(getSupportFragmentManager());
                dialog.confirmListener = () -> {
                    netDelegate.allowMobileData();
                    viewModel.startDownload(currentTemplate);
                };
            } else {
                viewModel.startDownload(currentTemplate);
            }
        } else {
            showNetworkError();
        }
    }

    @Override
    public void onProgressChanged(float progress) {
        // Called by the presenter's tick with position over duration, and with 1f on completion.
        playProgress.setProgress(progress);
    }

    @Override
    public void onStopHook() {
        if (presenter != null) {
            presenter.setPaused(false);
        }
        updatePlayback(false, false);
    }

    @Override
    public void onResumeHook() {
        // A completed video keeps its cover shown; otherwise it hides the controls and resumes.
        if (playState == STATE_COMPLETED) {
            setPlayButtonVisible(true);
        } else {
            setControlsVisible(false);
            updatePlayback(true, false);
        }
    }

    @Override
    public void onDestroyHook() {
        // setPaused(true) also drops the handler and the runnable, so no tick survives the screen.
        if (presenter != null) {
            presenter.setPaused(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logWithTag(TAG, "onActivityResult: " + requestCode + "," + resultCode);
        // 101 is the request code from onActionClick; result 10001 is passed on to this screen's
        // caller before it closes.
        if (requestCode == 101
                && resultCode == 10001) {
            setResult(10001);
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
