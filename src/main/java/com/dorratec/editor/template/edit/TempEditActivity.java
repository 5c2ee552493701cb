/*
 * Hosts template video editing: a horizontal list of template clips plays through the shared
 * VideoEditManager, and the user can replace a clip, drag one out of the list, trim a single clip
 * by scrolling a thumbnail strip, and publish. onInit builds the views, then the view model,
 * adapter and presenter from the intent extras, then registers listeners. The view model's
 * LiveData move the playhead and time label, and VideoEventListener reacts to player events. The
 * presenter is given this activity as its PlayerControl target; most of those methods only store a
 * field or set a view property, and several getters return the touch coordinates captured in
 * dispatchTouchEvent. Publishing opens uploadClass with request code 101, and onActivityResult
 * handles its result.
 */
package com.dorratec.editor.template.edit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import video.picker.WindowSetupActivity;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.base.OutOfMemoryDialog;
import com.dorratec.editor.data.database.model.TemplateVideo;
import com.dorratec.editor.template.VideoTemplateViewModel;
import com.dorratec.editor.template.add.ScrollLinearLayoutManager;
import com.dorratec.editor.template.add.VideoAddActivity;
import com.dorratec.editor.widget.CustomerLine;
import com.dorratec.image.Images;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;

import databinding.ActivityTempEditBinding;

import decoration.SpacingItemDecoration;

import editor.template.AnimationHelper;
import editor.template.MathUtils2;
import editor.template.ThumbnailUtils;

import java.io.Serializable;
import java.util.List;

import decoration.LabelDecoration;
import decoration.StickerDecoration;

import app.videoeditor.VideoEditCallback;
import app.videoeditor.VideoEditManager;

import app.recycler.OnItemLongClickListener;

import recycler.BaseRecyclerView;

import app.editor.timeline.TrackItem;

import app.editor.ui.ComposeManager;

import common.ThreadPools;

import app.editor.VideoFrame;

import app.util.LogUtil;
import app.util.TimeFormatter;

import app.util.Logger;
import app.muxer.UiUtils;

/**
 * 视频模板编辑界面
 * Activity responsible for single & multi-track template video editing.
 * 单模板和 预览编辑模板（多段模板）
 */
public class TempEditActivity extends WindowSetupActivity implements TemplateEditCallbacks.PlayerControl {

    public static final String TAG = "TempEditActivity";
    /**
     * Duration of the panel expand/collapse animations
     */
    public static final int ANIMATION_DURATION = 500;
    /**
     * Extra keys written by launch and launchForResult and read back in setupEditor; the upload
     * class travels under the literal key "class_name".
     */
    public static final String EXTRA_TEMPLATES = "templates";
    public static final String EXTRA_TEMPLATE_ID = "template_id";
    /**
     * Thumbnail cell width in pixels, so it depends on screen density. stopPlayback centres the
     * cursor on it, and onStickerMoved parks the cursor this far from the right edge.
     */
    public static final int THUMB_WIDTH = DensityUtil.dp2px(80);
    /**
     * Twice 68dp in pixels. setMuted uses it as the panel's scale pivot and to work out how far
     * the preview shrinks.
     */
    public static final int EXPANDED_HEIGHT = DensityUtil.dp2px(68) * 2;

    // Whether the single-clip edit mode is active
    public boolean singleMode = false;

    /**
     * Accumulated horizontal scroll of the single-clip strip in pixels. onHandScrolled converts it
     * to playTime; resetPlayer sets it to 0, and setPlaySpeedIndex overwrites it.
     */
    public int scrollOffset = 0;
    /**
     * Read from the extras, passed to the presenter in onReady and to
     * VideoAddActivity.finishWithResult in clearSelection.
     */
    public int templateId;

    /**
     * Activity class opened by startUpload. When it is null, publishing does nothing.
     */
    public Class uploadClass;

    public ActivityTempEditBinding binding;
    public TextView titleText;
    public ImageButton backButton;
    public Button publishButton;
    public RecyclerView videoList;
    public SingleVideoEditView singleEditView;
    public CutView cutView;
    public ZyDisplayWrapperView displayView;
    public FrameLayout previewLayout;
    public CustomerLine lineView;
    public ImageButton playButton;
    public View cursorView;
    public ImageButton volumeButton;
    public FrameLayout panelLayout;
    public FrameLayout trimLayout;
    public ImageView coverImage;
    public ImageView hintView;
    /**
     * Overlay that swallows touches until the player is ready
     */
    public View touchView;
    /**
     * Index of the clip edited in single mode, set through setTransitionIndex and read by the
     * time, volume and scroll handlers.
     */
    public int currentIndex;
    /**
     * Written by setClipIndex and returned by getCurrentIndex. clearSelection also passes it on.
     */
    public int currentPosition;
    /**
     * These four hold values the presenter stores and reads back: trackOffset via
     * setBlurLevel/getClipCount, trackY via setAudioTrack/getSelectedIndex, touchX via
     * setVolumeLevel/getMaxDuration, touchY via setFilterIndex/getPreviewWidth.
     */
    public int trackOffset;
    public int trackY;
    public int touchX;
    /**
     * Set true when a hand scroll ends. The seek-complete callback clears it after repeating the
     * crop once, so later seeks don't crop again.
     */
    public boolean autoPlayEnabled = true;
    public int touchY;

    /**
     * Pointer position at ACTION_DOWN, compared against later move positions by the item-touch
     * drag check and by the presenter.
     */
    public int downX;
    public int downY;
    /**
     * Strip time derived from scrollOffset. segmentEnd is the presenter's split time for it, and
     * the two bound the crop done when a scroll ends.
     */
    public long playTime;
    public long segmentEnd;
    /**
     * Set by setFrozen and read through isLooping. While it is true, item clicks, item drags and
     * the publish button are ignored.
     */
    public boolean isAppearing;

    public VideoTemplateViewModel viewModel;

    /**
     * Set by setLocked and returned by isRecording.
     */
    public boolean isDeleting;
    /**
     * Pending task that hides touchView one second after onReady. It is non-null only while
     * scheduled, which stops a second onReady from stacking another one.
     */
    public CommonUtilHelper.TimeoutHandle playTimer;
    public List<TemplateVideo> templateVideos;
    /**
     * Process-wide VideoEditManager. It is attached to the display on each resume and released on
     * destroy, and its isReleased result gates setComplete and onActivityResult.
     */
    public VideoEditManager mediaController;

    /**
     * Last view-model clip index mirrored into the adapter. It keeps the list from being
     * reselected and rescrolled on every time tick.
     */
    public int lastPosition;
    public TemplateVideoAdapter templateAdapter;
    public ScrollLinearLayoutManager linearLayoutManager;
    public TemplateEditPresenter videoController;
    /**
     * Path of the clip last dragged out of the list. That item's path is blanked during the drag,
     * and this value goes to saveTemplate on ACTION_UP/CANCEL.
     */
    public String lastVideoPath;

    public TempEditActivity() {
        super(0);
    }

    /**
     * Packs the clip list, template id and next-step class into extras. The list must be a
     * Serializable implementation, or the cast throws ClassCastException.
     */
    public static void launch(Activity act, List<TemplateVideo> templates, int templateId, Class clazz) {
        Intent intent = new Intent(act, TempEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TEMPLATES, (Serializable) templates);
        bundle.putInt(EXTRA_TEMPLATE_ID, templateId);
        bundle.putSerializable("class_name", clazz);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    /**
     * Same extras as launch, but the caller receives a result: 1000 when the user backs out, or
     * 10001 forwarded from a completed upload.
     */
    public static void launchForResult(Activity act, int requestCode, List<TemplateVideo> templates, int templateId, Class clazz) {
        Intent intent = new Intent(act, TempEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TEMPLATES, (Serializable) templates);
        bundle.putInt(EXTRA_TEMPLATE_ID, templateId);
        bundle.putSerializable("class_name", clazz);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, requestCode);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        // Application bar
        titleText = binding.titleBar.titleText;
        backButton = binding.titleBar.backButton;
        publishButton = binding.titleBar.publishButton;
        // Video preview
        videoList = binding.videoList;
        singleEditView = binding.singleEditView;
        cutView = binding.cutView;
        displayView = binding.displayView;
        previewLayout = binding.previewLayout;
        lineView = binding.lineView;
        playButton = binding.playButton;
        cursorView = binding.cursorView;
        volumeButton = binding.volumeButton;
        panelLayout = binding.panelLayout;
        trimLayout = binding.trimLayout;
        coverImage = binding.coverImage;
        hintView = binding.hintView;
        touchView = binding.touchView;

        playButton.setOnClickListener(view -> togglePlay());
        volumeButton.setOnClickListener(this::setVideoVolume);
        publishButton.setOnClickListener(this::setComplete);
        backButton.setOnClickListener(view -> finishEditing());

        // Consumes every touch while the overlay is visible. onReady's timer or cancelTimer hides
        // it, which lets input reach the player again.
        touchView.setOnTouchListener((view, event) -> true);
    }

    private void initTitleBar() {
        // 标题
        titleText.setText(R.string.template_single_edit);
        // Hidden in list mode; updateTitleBar shows it once single-clip mode starts.
        titleText.setVisibility(View.GONE);
        titleText.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));

        backButton.setImageResource(R.drawable.ic_back_white);
        publishButton.setText(ResourceUtil.getString(getResources(), R.string.edit_media_publish));
        publishButton.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_btn_yellow, null));
    }

    private void setupEditor() {
        // The view model gets the screen width before anything asks it for distances, and the
        // presenter gets the same width further down.
        int screenWidth = Windows.getWindowSize(this).getWidth();
        viewModel = new ViewModelProvider(this).get(VideoTemplateViewModel.class);
        viewModel.setScreenWidth(screenWidth);
        mediaController = VideoEditManager.getInstance();

        linearLayoutManager = new ScrollLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        int spacing = (int) ResourceUtil.getDimension(getResources(), R.dimen.com_margin_item);
        // The fourth decoration argument is the transparent colour value.
        int padding = ResourceUtil.getColor(getResources(), R.color.com_color_transparent, null);
        SpacingItemDecoration decoration = new SpacingItemDecoration(this, 0, spacing, padding);
        // Gap after every item including the last, but none before the first.
        decoration.hasStartSpacing = false;
        decoration.hasEndSpacing = true;
        videoList.addItemDecoration(decoration);

        // Expects the extras written by launch or launchForResult, and reads them before the
        // adapter and presenter receive templateVideos.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            templateVideos = (List<TemplateVideo>) bundle.getSerializable(EXTRA_TEMPLATES);
            uploadClass = (Class) bundle.getSerializable("class_name");
            templateId = bundle.getInt(EXTRA_TEMPLATE_ID);
        }
        videoList.setLayoutManager(linearLayoutManager);
        templateAdapter = new TemplateVideoAdapter(templateVideos);
        videoList.setAdapter(templateAdapter);

        // The presenter gets this activity as its PlayerControl and needs screenWidth set before
        // updateVideos lays out the clips.
        videoController = new TemplateEditPresenter(this, mediaController);
        videoController.screenWidth = screenWidth;
        videoController.updateVideos(templateVideos);
        // 播放的时间更新
        viewModel.getCurrentTimeLiveData().observe(this, videoPlayTime -> onPlayTimeChanged(videoPlayTime));
        // 播放的状态更新
        viewModel.getPlaybackStateData().observe(this, state -> onVideoStatusChanged(state));
    }

    public final void onVideoStatusChanged(TrackItem viewStatus) {
        // The play button shows when there is no state yet or the state's centre button is not
        // selected.
        boolean b = null == viewStatus || !viewStatus.isCenterButtonSelected();
        setAutoPlay(b);
    }

    public final void onPlayTimeChanged(long videoPlayTime) {
        if (singleMode) {
            // In single mode, the cursor offset is playback time minus the clip's start, scaled by
            // the clip width and turned into pixels. A locked clip starts 1000000 later: for
            // 3000000 before the index and play time 4500000, the offset time is 500000.
            long timeBeforeIndex = viewModel.getTimeBeforeIndex(currentIndex);
            long currentTrimStart = videoController.isLocked(currentIndex) ? timeBeforeIndex + 1000000L : timeBeforeIndex;
            cursorView.setTranslationX((int) ThumbnailUtils.timeToDistance((long) ((videoPlayTime - currentTrimStart) * videoController.getVideoWidth(templateVideos.get(currentIndex), currentIndex))));
            videoController.getVideoWidth(templateVideos.get(currentIndex), currentIndex);
        } else {
            updateTimeDisplay();
            // In list mode, the time label updates on every tick, but the adapter selection and
            // scroll change only when the playing clip index changes.
            if (lastPosition != viewModel.getCurrentIndex()) {
                lastPosition = viewModel.getCurrentIndex();
                templateAdapter.setSelectedPosition(lastPosition);
                videoList.scrollToPosition(lastPosition);
            }
        }
    }

    public void updateTimeDisplay() {
        // Current and total times are converted to seconds at scale 6 and rounded up, so 12.3 s
        // shows as 13.
        setTrimRange((int) Math.ceil(TimeFormatter.toSeconds(viewModel.getCurrentTime(), 6)),
                (int) Math.ceil(TimeFormatter.toSeconds(viewModel.getTotalDuration(), 6)));
    }

    private void pauseVideo() {
        // Does nothing while seeking or already paused. In single mode it also stops the cursor
        // animation so it freezes where it is.
        if (!viewModel.isSeeking() && viewModel.isPlaying()) {
            viewModel.pause();
            if (singleMode) {
                cursorView.clearAnimation();
            }
        }
    }

    public void togglePlay() {
        // Only starts playback: it is skipped while seeking, while the strip is being touched, or
        // when already playing.
        if (!viewModel.isSeeking() && !singleEditView.isTouching() && !viewModel.isPlaying()) {
            TrackItem status = viewModel.getPlaybackState();
            if (singleMode) {
                // With continuous play off, onStickerMoved stops at the end of each clip. List
                // mode turns it on so playback runs through all clips.
                status.setContinuousPlay(false);
            } else {
                status.setContinuousPlay(true);
            }
            viewModel.play();
            viewModel.startTimer();
            // Scrolls the clip list to the edited clip.
            setPreviewMode(currentIndex);
        }
    }

    private void setScrollEnabled(boolean isScrollEnabled) {
        // Null-guarded because it runs from dispatchTouchEvent, which can fire before setupEditor
        // creates the manager.
        ScrollLinearLayoutManager manager = linearLayoutManager;
        if (manager != null) {
            manager.setScrollEnabled(isScrollEnabled);
        }
    }

    private void setupListeners() {
        viewModel.addListener(new VideoEventListener(this));

        // 这里处理单个的点击事件
        templateAdapter.setItemClickListener(new OnItemLongClickListener<TemplateVideo>() {

            @Override
            public void onItemLongClick(View view, TemplateVideo data, int position) {
                // Clip replacement is refused while seeking, while the strip is touched, or while
                // frozen.
                if (viewModel.isSeeking()) {
                    return;
                }

                if (singleEditView.isTouching()) {
                    return;
                }
                if (isLooping()) {
                    return;
                }

                if (!singleMode) {
                    viewModel.pause();
                    videoController.replaceVideo(data, templateVideos);
                    videoController.onEditStart();
                } else {
                    // Single mode also rewinds the strip, shows the play button and recentres the
                    // cursor after the replacement. List mode instead tells the presenter an edit
                    // has started.
                    singleEditView.scrollToOffset(0);
                    viewModel.pause();
                    videoController.replaceVideo(data, templateVideos);
                    setAutoPlay(true);
                    stopPlayback();
                }
                // The volume button is marked selected exactly when the clicked clip's volume
                // ratio is 0.
                if (volumeButton.getVisibility() == View.VISIBLE) {
                    float ratio = viewModel.getVideoRatio(position);
                    volumeButton.setSelected(Float.compare(ratio, 0.0f) == 0);
                }
            }

        });
        templateAdapter.setItemTouchListener(new TemplateVideoAdapter.ItemTouchCallback<TemplateVideo>() {
            @Override
            public void onItemTouch(View view, TemplateVideo ele, int pos) {
                if (isLooping()) {
                    return;
                }
                if (singleMode) {
                    return;
                }
                int[] position = new int[2];
                view.getLocationOnScreen(position);

                // getPreviewWidth returns touchY, the latest pointer y. The drag starts once the
                // finger is more than 30 px above its down point, for example down 500 and now
                // 460.
                if (downY - getPreviewWidth() > 30) {
                    // List scrolling stays off until dispatchTouchEvent re-enables it on
                    // ACTION_UP/CANCEL.
                    linearLayoutManager.setScrollEnabled(false);
                    videoController.applyFilter(pos, ele.getVideoPath(), position);

                    // The path is kept for saveTemplate, then blanked in the list entry so the
                    // redrawn cell shows it as taken.
                    lastVideoPath = ele.getVideoPath();
                    ele.setVideoPath("");
                    templateVideos.set(pos, ele);
                    templateAdapter.notifyItemChanged(pos);
                }
            }

        });
        // 滑动选中单模板
        singleEditView.setHandScrollListener(new BaseRecyclerView.HandScrollListener() {
            @Override
            public void onHandScrollEnd() {
                autoPlayEnabled = true;
                // The crop runs only when playTime lies in [0, segmentEnd) and is below the clip
                // duration divided by its speed. Duration 10000000 at speed 2 gives a limit of
                // 5000000.
                segmentEnd = videoController.getSplitTime(playTime, templateVideos, currentIndex);
                if (playTime < segmentEnd && playTime >= 0) {
                    double duration = viewModel.getVideoDurationAt(currentIndex);
                    if (playTime >= duration / videoController.getSpeed(currentIndex)) {
                        return;
                    }
                    viewModel.cropVideo(currentIndex, playTime, segmentEnd, true, templateVideos.get(currentIndex));
                    // Seeks the clip to 0 after cropping so preview starts at the new in-point.
                    updateClip(currentIndex, 0, true);

                    // Registers a one-shot repeat of the same crop for when the seek finishes.
                    // autoPlayEnabled is cleared after it runs, so further seeks leave the crop
                    // alone.
                    viewModel.setOnSeekCompleteListenerCallback(new VideoTemplateViewModel.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete() {
                            if (autoPlayEnabled) {
                                if (playTime < segmentEnd && playTime >= 0) {
                                    double duration = viewModel.getVideoDurationAt(currentIndex);
                                    if (playTime >= duration / videoController.getSpeed(currentIndex)) {
                                        return;
                                    }
                                    viewModel.cropVideo(currentIndex, playTime, segmentEnd, true, templateVideos.get(currentIndex));
                                    updateClip(currentIndex, 0, true);
                                    autoPlayEnabled = false;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onHandScrollIdle() {
            }

            // 滚动的时候处理时间 和切割
            @Override
            public void onHandScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dx values add up across scroll callbacks. The total pixel offset divided by the
                // clip width gives the time, which is both previewed and kept for onHandScrollEnd.
                scrollOffset += dx;
                long seekTime = ThumbnailUtils.distanceToTime(scrollOffset / videoController.getVideoWidth(templateVideos.get(currentIndex), currentIndex));
                playTime = seekTime;
                updateClip(currentIndex, seekTime, true);
                segmentEnd = videoController.getSplitTime(playTime, templateVideos, currentIndex);
            }

            @Override
            public void onHandScrollStart() {
                // Scrolling stops playback and shows the play button so the user can preview the
                // new position.
                viewModel.pause();
                stopPlayback();
                setAutoPlay(true);
            }
        });

    }

    /**
     * Finalize template edits and navigate to the next step.
     */
    private void startUpload() {
        // Needs 1 GiB (1073741824 bytes) of free storage before publishing; otherwise the
        // out-of-memory dialog shows instead.
        if (!ComposeManager.hasEnoughStorage(1024L * 1024 * 1024)) {
            new OutOfMemoryDialog().showDialog(getSupportFragmentManager());
            return;
        }
        if (uploadClass == null) {
            return;
        }
        pauseVideo();
        // The publishing flag stays set until onActivityResult sees request code 101 come back.
        viewModel.setPublishing(true);
        Intent uploadIntent = new Intent(this, uploadClass);
        uploadIntent.setAction("ACTION_UPLOAD_FILE");
        startActivityForResult(uploadIntent, 101);
    }

    public void setComplete(View view) {
        // Proceeds only when the click is not a rapid repeat, the editor is not frozen and
        // mediaController reports released.
        if (!UiUtils.isRapidClick() && !isLooping() && mediaController.isReleased()) {
            // In single mode the button reads "completed": it ends the single-clip edit through
            // the presenter instead of publishing.
            if (singleMode) {
                pauseVideo();
                videoController.onEditEnd();
                updateTimeDisplay();
                return;
            }
            startUpload();
        }
    }

    public void setVideoVolume(View view) {
        // A selected button means muted, so a tap restores the clip's stored volume; otherwise it
        // mutes to 0. The selection is then recomputed from the real ratio.
        if (volumeButton.isSelected()) {
            viewModel.setVolume(currentIndex, templateVideos.get(currentIndex).getVolume());
        } else {
            viewModel.setVolume(currentIndex, 0.0F);
        }
        float ratio = viewModel.getVideoRatio(currentIndex);
        volumeButton.setSelected(Float.compare(ratio, 0.0F) == 0);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Order matters: views must be bound before setupEditor uses them, and setupEditor creates
        // the view model, adapter and presenter that setupListeners needs.
        binding = ActivityTempEditBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        bindViews();
        ThreadPools.init();
        LogUtil.level = 4;
        initTitleBar();
        setupEditor();
        setupListeners();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down and move positions go into touchX/touchY before children see the event, so
                // the item-touch drag check already reads the current y.
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                setVolumeLevel((int) ev.getX());
                setFilterIndex((int) ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                setVolumeLevel((int) ev.getX());
                setFilterIndex((int) ev.getY());
                // Gives the presenter each move together with the down point.
                videoController.onCutRangeChanged(ev.getX(), ev.getY(), downX, downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Every gesture end, including a cancel, saves the template with the path of the
                // last dragged clip.
                videoController.saveTemplate(templateVideos, lastVideoPath);
                break;
            default:
                // Other actions, such as extra pointers, are consumed here and never reach child
                // views.
                return true;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Scrolling is re-enabled after the children have handled the up/cancel, undoing the
        // drag's disable.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            setScrollEnabled(true);
        }
        return handled;
    }

    //===========生命周期===========

    @Override
    public void onPauseHook() {
        // Pauses and also drops the pending overlay timer, which hides touchView at once.
        pauseVideo();
        cancelTimer();
    }


    @Override
    public void onResumeHook() {
        // Reattached on every resume so the shared manager renders into this activity's surface
        // again.
        mediaController.attachDisplay(displayView);
        setAutoPlay(true);

    }

    @Override
    public void onDestroyHook() {
        // Releases the shared manager and the thread pools started in onInit.
        mediaController.release();
        ThreadPools.release();
    }

    private void cancelTimer() {
        CommonUtilHelper.cancel(playTimer);
        playTimer = null;
        touchView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Same result code as finishEditing, then the shared-element exit.
        setResult(1000);
        ActivityCompat.finishAfterTransition(this);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results unless the manager reports released, then reinitialises the view model.
        if (!mediaController.isReleased()) {
            return;
        }
        viewModel.init();
        if (requestCode == 101) {
            viewModel.setPublishing(false);
            videoController.reset();
            // A 10001 result from the upload step is passed back to this activity's caller, and
            // the editor closes.
            if (resultCode == 10001) {
                setResult(10001);
                ActivityCompat.finishAfterTransition(this);
            }
        }

    }

    //===========TemplateEditCallbacks.PlayerControl===========
    @Override
    public float getZoom() {
        // Returns the preview container's height in pixels. getVolume2 returns its width, and
        // getPlayState and getRotationDegrees return the cover image's width and height.
        return previewLayout.getHeight();
    }

    @Override
    public float getVolume2() {
        return previewLayout.getWidth();
    }

    @Override
    public int getPlayState() {
        return coverImage.getWidth();
    }

    @Override
    public boolean isPlaying() {
        // Reports single-clip mode, not player state. Playback state comes from the view model's
        // isPlaying.
        return singleMode;
    }

    @Override
    public boolean isRecording() {
        return isDeleting;
    }

    @Override
    public boolean isLooping() {
        return isAppearing;
    }

    public boolean isValid() {
        return true;
    }

    @Override
    public int getRotationDegrees() {
        return coverImage.getHeight();
    }

    @Override
    public int getPosition() {
        return currentIndex;
    }

    @Override
    public int getPreviewWidth() {
        return touchY;
    }

    @Override
    public int getMaxDuration() {
        return touchX;
    }

    @Override
    public int getSelectedIndex() {
        return trackY;
    }

    @Override
    public int getCurrentIndex() {
        return currentPosition;
    }

    @Override
    public int getClipCount() {
        return trackOffset;
    }

    @Override
    public int getProgress() {
        int[] position = new int[2];
        videoList.getLocationOnScreen(position);
        // Screen y of the clip list's top edge.
        return position[1];
    }

    @Override
    public void setReversed(boolean reversed) {
        // Switches single-clip mode, which changes how time ticks, clip clicks, drags, playback
        // and the publish button behave.
        singleMode = reversed;
    }

    @Override
    public void pausePlayback() {
        // Only redraws every adapter cell.
        templateAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        playButton.setVisibility(autoPlay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPreviewMode(int index) {
        if (videoList != null) {
            videoList.scrollToPosition(index);
        }
    }

    @Override
    public void setLoop(boolean loop) {
        // The play button's selected state reflects the flag passed in.
        playButton.setSelected(loop);
    }


    @Override
    public void setFrozen(boolean reversed) {
        isAppearing = reversed;
    }

    @Override
    public void setLocked(boolean locked) {
        isDeleting = locked;
    }

    @Override
    public void setColorAdjust(float rotation, float scaleX, float scaleY) {
        // The first two values move the line view and the third goes to its setLayout.
        lineView.setTranslationX(rotation);
        lineView.setTranslationY(scaleX);
        lineView.setLayout(scaleY);
    }

    @Override
    public void setDenoise(boolean denoise) {
        lineView.setVisibility(denoise ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setStabilize(boolean stabilize) {
        // Draws the red rounded frame on the hint view, or removes it.
        hintView.setBackground(stabilize ? getResources().getDrawable(R.drawable.shape_rectangle_red_6_layer_corner, null) : null);
    }

    @Override
    public void setScale(float scale) {
        trimLayout.setTranslationY(scale);
    }

    @Override
    public void setAudioTrack(int index) {
        trackY = index;

    }

    @Override
    public void setContrast(float contrast) {
        trimLayout.setTranslationX(contrast);
    }

    @Override
    public void setBrightness(float brightness) {
        volumeButton.setTranslationY(brightness);
    }

    @Override
    public void setAlpha(float alpha) {
        volumeButton.setTranslationX(alpha);
    }

    /**
     * currentIndex, set here, is the clip the single-mode strip, cursor and volume button act on.
     */
    @Override
    public void setTransitionIndex(int index) {
        currentIndex = index;
    }

    @Override
    public void setFilterIndex(int filterIndex) {
        touchY = filterIndex;
    }

    @Override
    public void setPlaySpeedIndex(int speedIndex) {
        // Scrolls the strip and stores the same offset, so later dx values add up from there.
        singleEditView.scrollToOffset(speedIndex);
        scrollOffset = speedIndex;
    }


    @Override
    public void setVolumeLevel(int volumeLevel) {
        touchX = volumeLevel;

    }

    @Override
    public void setBlurLevel(int blurLevel) {
        trackOffset = blurLevel;
    }

    @Override
    public void setClipRange(int startTime, long endTime, long position) {
        // Forwards its three arguments to cropVideo in order, using the current clip's data.
        viewModel.cropVideo(startTime, endTime, position, true, templateVideos.get(currentIndex));
    }

    @Override
    public void setClipIndex(int index) {
        currentPosition = index;
    }

    @Override
    public void setCaption(String thumbnailUri) {
        // Loads the thumbnail into the cover with corner value 6 and a grey placeholder.
        Images.loadRoundedImage(coverImage, thumbnailUri, 6, R.drawable.shape_rectangle_gray_bg);
    }

    @Override
    public void setRotation(int index) {
        templateAdapter.setSelectedPosition(index);
    }

    @Override
    public void setMuted(boolean muted) {
        // Shrink factor for the preview: one minus EXPANDED_HEIGHT over the preview height. At 408
        // px over 1632 px this gives 0.75. The preview must already be measured.
        float ratio = 1f - (float) MathUtils2.divide(EXPANDED_HEIGHT, previewLayout.getHeight(), 6);

        // True grows the panel from scale 0 to 1 about EXPANDED_HEIGHT while the preview scales
        // down to ratio on both axes together. False runs the reverse.
        if (muted) {
            panelLayout.setPivotY(EXPANDED_HEIGHT);
            AnimationHelper.createScaleYAnimator(panelLayout, ANIMATION_DURATION, 0, 0, 0f, 1f, 1f).start();

            ObjectAnimator animatorX = AnimationHelper.createScaleXAnimator(previewLayout, ANIMATION_DURATION, 0, 0, 1f, ratio, ratio);
            ObjectAnimator animatorY = AnimationHelper.createScaleYAnimator(previewLayout, ANIMATION_DURATION, 0, 0, 1f, ratio, ratio);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.start();
        } else {
            panelLayout.setPivotY(EXPANDED_HEIGHT);
            AnimationHelper.createScaleYAnimator(panelLayout, ANIMATION_DURATION, 0, 0, 1f, 0f, 0f).start();

            ObjectAnimator animatorX = AnimationHelper.createScaleXAnimator(previewLayout, ANIMATION_DURATION, 0, 0, ratio, 1.0f, 1.0f);
            ObjectAnimator animatorY = AnimationHelper.createScaleYAnimator(previewLayout, ANIMATION_DURATION, 0, 0, ratio, 1.0f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.start();
        }
    }

    @Override
    public void setSound(boolean sound) {
        templateAdapter.setSingleMode(sound);
    }

    @Override
    public void setVolumeSelected(boolean visible) {
        volumeButton.setSelected(visible);
    }

    @Override
    public void setHighlight(boolean highlight) {
        // INVISIBLE keeps the button's layout space, so nothing shifts when it hides.
        volumeButton.setVisibility(highlight ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setMirrored(boolean mirrored) {
        panelLayout.setVisibility(mirrored ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubtitlesEnabled(boolean subtitles) {
        trimLayout.setVisibility(subtitles ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelectedIndex(int index) {
        // Loads the strip with the frame list for that clip. Those frames are built in onReady, so
        // this is only valid afterwards.
        singleEditView.setVideoFrames(viewModel.getVideoFrames().get(index));
    }

    @Override
    public void updateTitleBar() {
        // Single mode shows the title, relabels publish as completed and hides back; list mode
        // restores all three.
        if (singleMode) {
            titleText.setVisibility(View.VISIBLE);
            publishButton.setText(R.string.completed);
            titleText.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            return;
        }
        titleText.setVisibility(View.GONE);
        publishButton.setText(R.string.edit_media_publish);
        titleText.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTrimRange(int startTime, int endTime) {
        lineView.setTime(startTime, endTime);
    }

    @Override
    public void setTitles(String[] songTitles) {
        viewModel.initPlayer(displayView, songTitles);
    }

    @Override
    public void updateClip(int index, long position, boolean resetAll) {
        // Seeks are dropped while one is already in progress. A successful seek also refreshes the
        // time label.
        if (viewModel.isSeeking()) {
            return;
        }
        viewModel.seekVideo(index, position, resetAll);
        updateTimeDisplay();
    }

    @Override
    public void clearSelection() {
        // Closes through VideoAddActivity with the upload class, template id and currentPosition.
        VideoAddActivity.finishWithResult(this, uploadClass, templateId, false, currentPosition);

    }

    @Override
    public void seekToTime(long position) {
        cutView.setTemplateTime(position);
    }

    /** The presenter stops playback this way when an edit starts or is undone. */
    @Override
    public void release() {
        pauseVideo();
    }

    public void finishEditing() {
        setResult(1000);
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void stopPlayback() {
        // 清除动画
        cursorView.post(() -> {
            cursorView.clearAnimation();
            cursorView.setX(THUMB_WIDTH / 2 - DensityUtil.dp2px(2));
        });
    }

    @Override
    public void resetPlayer() {
        // Only zeroes the strip offset so the next scroll measures from the start.
        scrollOffset = 0;
    }

    //===========EventListener===========
    private static class VideoEventListener implements VideoEditCallback {

        private final TempEditActivity host;

        VideoEventListener(TempEditActivity host) {
            this.host = host;
        }

        @Override
        public void onReady() {
            // Frames are built before the presenter hears about the videos, and the first clip is
            // selected before the reset runs.
            host.viewModel.buildVideoFrames(host.templateVideos);
            host.videoController.onVideosChanged(host.templateVideos);
            host.videoController.onPositionChanged(host.templateId);
            host.setRotation(0);
            // The undo-and-end-edit reset runs only after the preview layout's next pass.
            host.previewLayout.post(new PlayerResetRunnable(this));
            if (host.playTimer == null) {
                host.playTimer = CommonUtilHelper.schedule(1000L, () -> host.touchView.setVisibility(View.GONE));
            }
        }

        @Override
        public void onVideoSelected(int videoIndex) {
            Logger.debug(TAG, "onVideoStart:" + videoIndex);
        }

        @Override
        public void setLoading(boolean loading) {
            // Pauses whatever the flag's value is.
            host.pauseVideo();
        }

        @Override
        public void onStickerRemoved(StickerDecoration sticker) {
        }

        @Override
        public void onStickerMoved(int videoIndex) {
            Logger.debug(TAG, "onVideoEnd:" + videoIndex);
            // In continuous (list) mode, clip ends are ignored.
            if (host.viewModel.getPlaybackState().isContinuousPlay()) {
                return;
            }

            host.viewModel.stopTimer();
            host.setAutoPlay(true);
            // Single mode rewinds the ended clip to 0 and makes it the current clip.
            host.updateClip(videoIndex, 0, true);
            host.setTransitionIndex(videoIndex);
            (new Handler()).postDelayed(() -> {
                // One second later, parks the cursor at the window width minus one thumbnail: 1080
                // − 240 = 840 px.
                int x = Windows.getWindowSize(host).getWidth() - THUMB_WIDTH;
                host.cursorView.setTranslationX(x);
            }, 1000);
        }

        @Override
        public void onExported(String text) {
        }

        @Override
        public void onEmpty() {
            Logger.debug(TAG, "onVideoAllEnd");

            host.viewModel.stopTimer(); // 停止播放时间的更新
            host.setAutoPlay(true); // 显示插放的按钮
            // After the last clip, seeks the first clip to 0 with resetAll false.
            host.updateClip(0, 0, false);
        }

        @Override
        public void onTextStickerRemoved(LabelDecoration label) {

        }

        @Override
        public void onStickerSelected(int stickerIndex) {

        }

        @Override
        public void onCanvasClicked() {
            Logger.debug(TAG, "播放区域被点击:onVideoClick " + "isPlay:" + host.viewModel.isPlaying() + " isSeek:" + host.viewModel.isSeeking());
            // Tapping the preview pauses while playing and otherwise tries to start playback,
            // which togglePlay may still refuse.
            if (host.viewModel.isPlaying()) {
                host.pauseVideo();
            } else {
                host.togglePlay();
            }
        }

        @Override
        public void onFrameReady(int pos, Bitmap bitmap) {

        }

        @Override
        public void onAnimationToggled(boolean isOpen) {

        }

        @Override
        public void onProgress(float percent) {
        }

        @Override
        public void onError(String text) {
        }

        @Override
        public void onDestroy() {
        }

        /**
         * Reaches the host through the listener to undo the presenter's pending edit and end edit
         * mode.
         */
        static class PlayerResetRunnable implements Runnable {
            private final VideoEventListener listener;

            PlayerResetRunnable(VideoEventListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.host.videoController.onUndo();
                listener.host.videoController.onEditEnd();
            }
        }
    }
}
