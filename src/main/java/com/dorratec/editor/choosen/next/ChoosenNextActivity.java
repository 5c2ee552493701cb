/*
 * Hosts the editing screen shown after media is picked. It binds the title bar, player, bottom bar
 * and the filter and volume overlays, then swaps one panel fragment at a time into R.id.fl_main. A
 * VideoManagerModel supplies the VideoEditManager that plays and edits the clips. A
 * ChoosenNextPresenter drives timing and selection and calls back through the HostView methods
 * here. showEmptyState opens the clip-media panel with inHomeMode false; switchToFragment opens
 * the home panel with inHomeMode true, after which the next button uploads to targetClass.
 * LiveData observers keep the title, play button and waiting dialogs in step with the view model.
 */
package com.dorratec.editor.choosen.next;

import video.picker.StatusListener;

import decoration.LabelDecoration;
import decoration.StickerDecoration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.editor.clip.ChoosenTouchListener;
import app.editor.clip.ClipActionListener;
import app.muxer.FragmentNavigator;
import app.muxer.Logger;
import app.muxer.UiUtils;
import app.editor.PlaybackItem;
import app.editor.VideoMedia;
import app.editor.ui.ComposeManager;
import app.editor.timeline.AudioWaveViewModel;
import app.editor.timeline.TrackItem;
import app.editor.timeline.WaveChangeListener;
import app.util.LogUtil;
import app.util.TimeFormatter;
import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditCallback;
import app.videoeditor.VideoEditManager;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.InterceptBackDialog;
import com.dorratec.editor.base.NoFocusWaitingDialog;
import com.dorratec.editor.base.OutOfMemoryDialog;
import com.dorratec.editor.choosen.ChooseMediaActivity;
import com.dorratec.editor.clip.ClipHomeFragment;
import com.dorratec.editor.filter.FilterFragment;
import com.dorratec.editor.home.HomeContentFragment;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.editor.music.MusicFragment;
import com.dorratec.editor.sort.SortDialogFragment;
import com.dorratec.editor.text.TextMainFragment;
import com.dorratec.editor.text.sticker.Sticker;
import com.dorratec.editor.transition.TransitionFragment;
import com.dorratec.editor.widget.CustomerFilterPercent;
import com.dorratec.editor.widget.CustomerPercentVerticalView;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;
import com.dorratec.playcommon.dialog.WaitingDialog;

import editor.filter.FilterItem;
import editor.input.StickerViewModel;
import editor.music.MusicViewModel;
import editor.template.EditorConstants;

import uistate.UiStateViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import common.ThreadPools;

import ui.DialogActivity;

import databinding.ActivityBinding;
import databinding.BottomBarBinding;
import databinding.CoverTitleBarBinding;
import databinding.FilterViewBinding;
import databinding.VolumeViewBinding;

public class ChoosenNextActivity extends DialogActivity implements
        ChoosenNextContract.HostView {
    public static final String TAG = "ChoosenNextActivity";
    /**
     * Intent extra keys written by launch and launchWithClass and read back in initViewModels and
     * onNewIntentHook.
     */
    public static final String VIDEOS_KEY = "videos";
    public static final String ADD_INDEX_KEY = "addIndex";
    public static final String FILTER_FRAGMENT_TAG = "FilterFragment";
    public static final String CLIP_MEDIA_FRAGMENT_TAG = "ClipMediaFragment";
    public static final String HOME_CONTENT_FRAGMENT_TAG = "HomeContentFragment";
    public static final String SORT_DIALOG_FRAGMENT_TAG = "SortDialogFragment";
    public static final String MUSIC_FRAGMENT_TAG = "MusicFragment";
    public static final String TEXT_MAIN_FRAGMENT_TAG = "TextMainFragment";
    public static final String CLIP_HOME_FRAGMENT_TAG = "ClipHomeFragment";
    public static final String TRANSITION_FRAGMENT_TAG = "TransitionFragment";
    /**
     * Asset folder whose file listing onFrameReady indexes to name each filter preview.
     */
    public static final String LUT_ASSET_DIR = "luts8";

    /**
     * Activity that startUpload launches. It is read from the "class_name" extra and is null when
     * the intent lacks it; startUpload then returns after its storage check without launching
     * anything.
     */
    public Class targetClass;
    public ClipMediaFragment clipMediaFragment;
    public HomeContentFragment homeContentFragment;
    public ClipHomeFragment clipHomeFragment;
    public TextMainFragment textMainFragment;
    public SortDialogFragment sortDialogFragment;
    public FilterFragment filterFragment;
    public MusicFragment musicFragment;
    /**
     * Clip whose volume the progress observer in observeMusic changes. It stays -1 until a valid
     * index arrives from the selected-index LiveData.
     */
    public int selectedMusicIndex = -1;
    /**
     * Main-looper handler. PercentVolumeListener posts the delayed volume-label hide here and
     * clears it on touch down.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public TransitionFragment transitionFragment;

    public VideoEditManager editController;
    /**
     * Time stored by setCurrentTime and handed back by getCurrentTime.
     */
    public long currentPeriod;

    public ChoosenNextPresenter mediaPresenter;
    /**
     * Insert position of newly added media. It is read from ADD_INDEX_KEY in onNewIntentHook and
     * used by showEmptyState, handleBack, onNext and getStartIndex.
     */
    public int addIndex;
    /**
     * Selected clip index. highlightVideo, setPosition and filter level changes write it;
     * getPosition and the filter intensity slider read it.
     */
    public int currentIndex;
    /**
     * Size of the current selection. setVideoCount prints it as the denominator, and handleBack
     * compares it with the editor's clip count.
     */
    public int videoCount;
    /**
     * Insert point of the open transition panel. getCurrentIndex returns it, and switchToFragment
     * passes it to resetVideoView.
     */
    public int transitionIndex;

    public VideoManagerModel homeViewModel;
    public MusicViewModel volumeViewModel;
    public StickerViewModel stickerViewModel;
    public List<VideoMedia> videos;
    public UiStateViewModel hintViewModel;
    public AudioWaveViewModel pageViewModel;
    /**
     * True while the home panel is shown; onNext then uploads instead of leaving the clip-media
     * panel.
     */
    public boolean inHomeMode;
    /**
     * Set in onPauseHook and cleared in onResumeHook. onReady skips showEmptyState while it is
     * set.
     */
    public boolean isInterceptingBack;
    public ActivityBinding binding;
    public TextView titleText;
    public ImageButton backButton;
    public Button nextButton;
    public ZyDisplayWrapperView playerView;
    public FrameLayout toolbarContainer;
    public ImageButton prepareButton;
    public ImageButton playButton;
    public ImageButton nextStepButton;
    public TextView hintView;
    public FrameLayout filterPanel;
    public TextView filterText;
    public CustomerFilterPercent filterPercentView;
    public TextView volumeText;
    public CustomerPercentVerticalView volumeView;
    public TextView statusText;
    public View touchOverlay;

    public ChoosenNextActivity() {
        super();
    }

    /**
     * Returns from the music panel to the home panel and hides the volume views. Null is posted to
     * both music LiveData and their observers are removed in the same call, so those observers
     * never receive the null. Observers added later by observeMusic get that stored null, which
     * hides the slider or is ignored.
     */
    public static void closeMusicPanel(ChoosenNextActivity activity) {
        activity.switchToFragment(MUSIC_FRAGMENT_TAG, false);
        activity.hideVolumeViews();
        activity.volumeViewModel.getSelectedIndex().postValue(null);
        activity.volumeViewModel.getProgress().postValue(null);
        activity.volumeViewModel.getSelectedIndex().removeObservers(activity);
        activity.volumeViewModel.getProgress().removeObservers(activity);
        activity.pageViewModel.getUiStateData().postValue(null);
    }

    public static void openTextPanel(ChoosenNextActivity activity, int type) {
        activity.showTextPanel(type);
    }

    public static Handler getMainHandler(ChoosenNextActivity activity) {
        return activity.mainHandler;
    }

    /**
     * Stores the position and returns it, so callers can use the assignment as a value.
     */
    public static int setPosition(ChoosenNextActivity activity, int position) {
        activity.currentIndex = position;
        return position;
    }

    public static ChoosenNextPresenter getMediaPresenter(ChoosenNextActivity activity) {
        return activity.mediaPresenter;
    }

    public static void closeSortDialog(ChoosenNextActivity activity) {
        activity.switchToFragment(SORT_DIALOG_FRAGMENT_TAG, false);
    }

    public static void closeFragment(ChoosenNextActivity activity, String tag) {
        activity.switchToFragment(tag, false);
    }

    public static StickerViewModel getStickerViewModel(ChoosenNextActivity activity) {
        return activity.stickerViewModel;
    }

    public static void closeClipHome(ChoosenNextActivity activity) {
        activity.switchToFragment(CLIP_HOME_FRAGMENT_TAG, false);
    }

    public static MusicViewModel getVolumeViewModel(ChoosenNextActivity activity) {
        return activity.volumeViewModel;
    }

    /**
     * Always reports the event as consumed, whatever view or event is given.
     */
    public static boolean consumeTouch(ChoosenNextActivity activity, View view, MotionEvent event) {
        return true;
    }

    /**
     * Stores the new count and returns it; setupClipListener calls this with the total after a
     * deletion.
     */
    public static int updateVideoCount(ChoosenNextActivity activity, int count) {
        activity.videoCount = count;
        return count;
    }

    public static void applyFilterPercent(ChoosenNextActivity activity, String name, int percent) {
        activity.showFilterPercent(name, percent);
    }

    public static VideoEditManager getEditController(ChoosenNextActivity activity) {
        return activity.editController;
    }

    /**
     * Restores the bottom toolbar hidden by showTextPanel before returning to the home panel.
     */
    public static void closeTextPanel(ChoosenNextActivity activity) {
        activity.setSeekEnabled(true);
        activity.switchToFragment(TEXT_MAIN_FRAGMENT_TAG, false);
    }

    public static VideoManagerModel getHomeViewModel(ChoosenNextActivity activity) {
        return activity.homeViewModel;
    }

    public static boolean isInterceptingBack(ChoosenNextActivity activity) {
        return activity.isInterceptingBack;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The binding root must exist before bindViews reads its children, and the views must be
        // bound before initTopBar and hideVolumeViews use them.
        binding = ActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        bindViews();
        // The pools started here are shut down in onDestroyHook.
        ThreadPools.init();
        LogUtil.level = 4;
        initTopBar();
        hideVolumeViews();
        // Creates editController, which the restore check below depends on.
        initViewModels();
        setupStatusBar();

        // When recreated from saved state, the screen closes itself unless the editor reports it
        // has been released.
        if (savedInstanceState != null) {
            if (!editController.isReleased()) {
                finish();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        CoverTitleBarBinding titleBar = binding.titleBar;
        titleText = titleBar.titleText;
        backButton = titleBar.backButton;
        nextButton = titleBar.nextButton;
        playerView = binding.displayView;
        BottomBarBinding bottomBar = binding.bottomBar;
        toolbarContainer = bottomBar.container;
        prepareButton = bottomBar.prepareButton;
        playButton = bottomBar.playButton;
        nextStepButton = bottomBar.nextButton;
        hintView = binding.hintText;
        FilterViewBinding filterBinding = binding.filterLayout;
        filterPanel = filterBinding.container;
        filterText = filterBinding.percentText;
        filterPercentView = filterBinding.percentView;
        VolumeViewBinding volumeBinding = binding.volumeLayout;
        volumeText = volumeBinding.volumeText;
        volumeView = volumeBinding.volumeView;
        statusText = binding.statusText;
        touchOverlay = binding.touchOverlay;

        backButton.setOnClickListener(this::back);
        nextButton.setOnClickListener(this::onNext);
        prepareButton.setOnClickListener(this::toPrepare);
        nextStepButton.setOnClickListener(this::toNext);
        playButton.setOnClickListener(this::playOrPause);
        // Returning the rapid-click result means touches on the player area are consumed only
        // during a burst of quick taps; other touches pass through.
        binding.playerLayout.setOnTouchListener((v, event) -> isTouchBlocked());
        // The overlay takes touches through ChoosenTouchListener until onReady hides it.
        touchOverlay.setOnTouchListener(new ChoosenTouchListener(this));
    }

    public boolean isTouchBlocked() {
        return UiUtils.isRapidClick();
    }

    private void initTopBar() {
        titleText.setText(R.string.edit_add_media);
        titleText.setTextColor(ResourceUtil.getColor(
                getResources(), R.color.com_white_background, null));
        backButton.setImageResource(R.drawable.ic_edit_material_close);

        nextButton.setVisibility(View.VISIBLE);
        nextButton.setEnabled(true);
        nextButton.setText(ResourceUtil.getString(getResources(), R.string.edit_media_continue));
        nextButton.setTextColor(ResourceUtil.getColor(
                getResources(), R.color.edit_text_color_complete, null));
        nextButton.setTextSize(16);
    }

    private void hideVolumeViews() {
        volumeText.setVisibility(View.GONE);
        volumeView.setVisibility(View.GONE);
    }

    private void initViewModels() {
        ViewModelProvider provider = new ViewModelProvider(this);
        homeViewModel = provider.get(VideoManagerModel.class);
        volumeViewModel = provider.get(MusicViewModel.class);
        stickerViewModel = provider.get(StickerViewModel.class);
        hintViewModel = provider.get(UiStateViewModel.class);
        pageViewModel = provider.get(AudioWaveViewModel.class);

        // The editor is owned by the VideoManagerModel, and the presenter is built on that same
        // instance.
        editController = homeViewModel.getEditor();
        mediaPresenter = new ChoosenNextPresenter(this, editController);
        homeViewModel.setPublishing(false);
        // The empty list is replaced by the intent's list, and videoCount starts as that list's
        // size.
        videos = new ArrayList<>();
        final Intent intent = getIntent();
        if (intent != null) {
            targetClass = (Class) intent.getSerializableExtra("class_name");
            videos = intent.getParcelableArrayListExtra(VIDEOS_KEY);
            mediaPresenter.showVideoPaths((ArrayList) videos);
            videoCount = videos.size();
        }

        // Editor events arrive through this callback; several of its methods do nothing with their
        // event.
        homeViewModel.addListener(new VideoEditCallback() {
            @Override
            public void onVideoSelected(int index) {

            }

            @Override
            public void onExported(String path) {

            }

            @Override
            public void onStickerRemoved(StickerDecoration sticker) {
                // Animated stickers are posted with type "2" and static ones with "1", together
                // with their image path.
                Sticker item = new Sticker();
                item.setType(sticker.isAnimated() ? "2" : "1");
                item.setStickerPath(sticker.getImagePath());
                getStickerViewModel(ChoosenNextActivity.this).getStickerLiveData().postValue(item);
            }

            @Override
            public void onStickerSelected(int index) {
                // When the touch handler is locked but touch input is not, a sticker tap opens the
                // text panel on tab 0 instead of posting action 1.
                if (getEditController(ChoosenNextActivity.this).isTouchHandlerLocked()
                        && !editController.isTouchLocked()) {
                    showTextPanel(0);
                    return;
                }
                stickerViewModel.getActionLiveData().postValue(1);
            }

            @Override
            public void onAnimationToggled(boolean isGifMode) {
                if (getEditController(ChoosenNextActivity.this).isTouchHandlerLocked()
                        && !editController.isTouchLocked()) {
                    // Under the same lock condition as onStickerSelected, GIF mode opens tab 2 and
                    // any other mode opens tab 1; otherwise nothing happens.
                    int tab = isGifMode ? 2 : 1;
                    showTextPanel(tab);
                }
            }

            @Override
            public void onTextStickerRemoved(LabelDecoration item) {
                getStickerViewModel(ChoosenNextActivity.this).getActionLiveData().postValue(3);
            }

            @Override
            public void onCanvasClicked() {

            }

            @Override
            public void onEmpty() {
                // Runs only in continuous play. If the position stopped short of the total frame
                // duration it is moved to the end. Then the play timer stops, the play button
                // clears and playback seeks back to video 0 at time 0.
                if (getHomeViewModel(ChoosenNextActivity.this).getUiState().isContinuousPlay()) {
                    long position = homeViewModel.getPositionLiveData().getValue();
                    if (position < homeViewModel.getTotalFrameDuration()) {
                        homeViewModel.getPositionLiveData().postValue(homeViewModel.getTotalFrameDuration());
                    }
                    refreshTimeline();
                    setPlayEnabled(false);
                    Logger.debug(TAG, "onVideoAllEnd: ");
                    homeViewModel.seekToFrame(0, 0L, false);
                }
            }

            @Override
            public void onFrameReady(int index, Bitmap frame) {
                // Each ready frame becomes a filter preview item. For index 0 the label is "F1"
                // and the name is the entry at position 0 of the luts8 listing.
                FilterItem filterItem = new FilterItem(0);
                try {
                    String[] list = getAssets().list(LUT_ASSET_DIR);
                    String category = "F" + (index + 1);
                    String value = list[index];
                    filterItem.showName = category;
                    filterItem.name = value;
                    filterItem.thumbnail = frame;
                    filterItem.index = index;
                    filterItem.pathType = "1";
                    // setValue delivers synchronously, which LiveData allows only on the main
                    // thread.
                    getHomeViewModel(ChoosenNextActivity.this).getTrimLiveData().setValue(filterItem);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStickerMoved(int videoIndex) {
                // Ignored during continuous play. Otherwise it stops the timer, seeks to the start
                // of the given video and highlights it.
                if (!getHomeViewModel(ChoosenNextActivity.this).getUiState().isContinuousPlay()) {
                    refreshTimeline();
                    seekVideo(videoIndex, 0L, false);
                    highlightVideo(videoIndex);
                }
            }

            @Override
            public void setLoading(boolean loading) {
                // The editor's loading flag is forwarded to the presenter as a seek completion.
                getMediaPresenter(ChoosenNextActivity.this).onSeekCompleted(loading);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onReady() {
                // Once the editor is ready it receives the delete and rotate handle icons and
                // builds the frame list. It then opens the clip-media panel unless the activity is
                // paused, and removes the overlay that blocked touches until now.
                VideoEditManager controller = getEditController(ChoosenNextActivity.this);
                Resources resources = getResources();
                Drawable deleteIcon = resources.getDrawable(R.drawable.ic_edit_text_delete, null);
                Drawable rotateIcon = resources.getDrawable(R.drawable.ic_edit_text_rotate, null);
                controller.setTools(deleteIcon, rotateIcon);
                homeViewModel.buildFrameList();
                if (!isInterceptingBack) {
                    showEmptyState();
                }
                touchOverlay.setVisibility(View.GONE);
            }
        });
        // Mirrors the track item into the UI: panel name, highlighted index and play-button state.
        homeViewModel.getUiStateLiveData().observe(this, trackItem -> {
            if (trackItem != null) {
                getPlaybackController().setName(trackItem.getName());
                highlightVideo(trackItem.getIndex());
                setPlayEnabled(trackItem.isCenterButtonSelected());
            }
        });
        // A non-null index reopens the media chooser, preloaded with the current clips and
        // inserting at that index.
        homeViewModel.getIndexLiveData().observe(this, index -> {
            if (index != null) {
                openChooseMedia(index, true);
            }
        });
        homeViewModel.getProcessingLiveData().observe(this, isProcessing -> {
            // Refreshes the duration only when the title is empty or already ends in "s", as
            // written by setTotalDuration.
            if (isProcessing && isStatusTextEmpty()) {
                mediaPresenter.updateDuration();
            }
        });

        homeViewModel.getUiLiveData().observe(this, type -> {
            // Both kinds of frame fetch show a non-focusable waiting dialog, and either success or
            // failure dismisses it.
            switch (type) {
                case UI_STATE_FETCH_VIDEO_FRAMES:
                case UI_STATE_FETCH_SINGLE_VIDEO_FRAMES:
                    NoFocusWaitingDialog.show(getSupportFragmentManager());
                    break;
                case UI_STATE_FETCH_VIDEO_FRAMES_SUCCESS:
                case UI_STATE_FETCH_VIDEO_FRAMES_FAIL:
                case UI_STATE_FETCH_SINGLE_VIDEO_FRAMES_SUCCESS:
                case UI_STATE_FETCH_SINGLE_VIDEO_FRAMES_FAIL:
                    NoFocusWaitingDialog.dismissWaiting();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Returns true when the title is empty or ends with the "s" suffix that setTotalDuration
     * appends. A title written by setVideoCount passes only if its formatted text also ends in
     * "s".
     */
    public final boolean isStatusTextEmpty() {
        String status = titleText.getText().toString();
        return TextUtils.isEmpty(status) || status.endsWith("s");
    }

    /**
     * Lets the window draw its own, non-translucent status bar background in the editor's black.
     */
    public final void setupStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarColor = ResourceUtil.getColor(getResources(),
                R.color.com_edit_black, null);
        StatusBarUtil.setStatusBarColor(getWindow(), statusBarColor);
    }

    /**
     * The list must be an ArrayList for the cast to succeed. No class extra is written, so
     * targetClass is null and startUpload will not launch.
     */
    public static void launch(Activity act, List<VideoMedia> videos, int addIndex) {
        Intent intent = new Intent(act, ChoosenNextActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ChoosenNextActivity.VIDEOS_KEY, (ArrayList<? extends Parcelable>) videos);
        bundle.putInt(ADD_INDEX_KEY, addIndex);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    /**
     * Same as launch, but also stores the upload target activity under "class_name".
     */
    public static void launchWithClass(Activity act, Class cls, List<VideoMedia> videos, int addIndex) {
        Intent intent = new Intent(act, ChoosenNextActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_name", cls);
        bundle.putParcelableArrayList(ChoosenNextActivity.VIDEOS_KEY, (ArrayList<? extends Parcelable>) videos);
        bundle.putInt(ADD_INDEX_KEY, addIndex);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    /**
     * Clears the pause flag and reattaches the player view to the editor on every resume.
     */
    @Override
    public void onResumeHook() {
        isInterceptingBack = false;
        editController.setDisplayWrapper(playerView);
    }

    @Override
    public void onStartHook() {

    }

    @Override
    public void onPauseHook() {
        // Marks the activity as paused so onReady opens no panel, then pauses display and
        // playback.
        isInterceptingBack = true;
        editController.pauseDisplay();
        homeViewModel.pauseVideo();
    }

    @Override
    public void onDestroyHook() {
        // Releases the editor and stops the pools started in onInit.
        editController.release();
        ThreadPools.shutdown();
    }

    public boolean isInterceptEnabled() {
        return true;
    }

    /**
     * Sets the label of the next button, not the title text.
     */
    @Override
    public void setTitle(String title) {
        nextButton.setText(title);
    }

    @Override
    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    @Override
    public void setSeekEnabled(boolean visible) {
        // INVISIBLE hides the toolbar but keeps its layout space.
        final int value = visible ? View.VISIBLE : View.INVISIBLE;
        toolbarContainer.setVisibility(value);
    }

    /**
     * Hides the hint view; the next button's state is set elsewhere.
     */
    @Override
    public void disableNext() {
        hintView.setVisibility(View.GONE);
    }

    /**
     * Shows the hint view; setTotalDuration calls this when the duration limit is exceeded.
     */
    @Override
    public void enableNext() {
        hintView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the play button's selected state and the track item's center-button flag in step.
     */
    @Override
    public void setPlayEnabled(boolean enable) {
        playButton.setSelected(enable);
        getPlaybackController().setCenterButtonSelected(enable);
    }

    @Override
    public void setVideoCount(int index, int videoCount) {
        // The denominator is the videoCount field, not the parameter. The int sum is evaluated
        // before the string join, so index 0 with three videos gives "1/3".
        String text = index + 1 + "/" + this.videoCount;
        titleText.setText(ResourceUtil.formatString(getResources(), R.string.edit_media_current,
                new Object[]{text}));
    }

    @Override
    public void setTotalDuration(long mDuration) {
        // Above EditorConstants.MAX_DURATION_US the title turns to the strong color, the hint
        // appears, and the next button is dimmed and disabled. At or below the limit the hint
        // hides and the button is enabled in the normal color.
        boolean isExceeds = mDuration > EditorConstants.MAX_DURATION_US;
        String title = String.valueOf(TimeFormatter.format(mDuration, 1));
        titleText.setText(title + "s");
        int titleColor = isExceeds ? R.color.com_edit_button_strong :
                R.color.com_color_white;
        setTitleColor(ResourceUtil.getColor(getResources(), titleColor, null));
        if (isExceeds) {
            enableNext();
            nextButton.setTextColor(ResourceUtil.getColor(
                    getResources(), R.color.com_edit_text_color_publish_un_enable, null));
        } else {
            disableNext();
            nextButton.setTextColor(ResourceUtil.getColor(
                    getResources(), R.color.edit_text_color_complete, null));
        }
        nextButton.setEnabled(!isExceeds);
    }

    @Override
    public void setVideoPosition(long currentSegmentDuration, int currentIndex) {
        // Posts the position, records the index and clears any pending frame item.
        homeViewModel.getPositionLiveData().postValue(currentSegmentDuration);
        homeViewModel.setCurrentIndex(currentIndex);
        homeViewModel.getFrameLiveData().postValue(null);
    }

    @Override
    public void setVideoPaths(String[] srcVideoPathArray) {
        // The next button stays disabled until showEmptyState enables it.
        homeViewModel.setDisplayView(playerView, srcVideoPathArray);
        nextButton.setTextColor(ResourceUtil.getColor(
                getResources(), R.color.com_edit_text_color_publish_un_enable, null));
        nextButton.setEnabled(false);
    }

    @Override
    public void clearPlayer() {
        homeViewModel.pauseVideo();
    }

    /**
     * Dismisses the waiting dialog shown by refreshPlayer and returns to the home panel.
     */
    @Override
    public void pauseVideo() {
        WaitingDialog.dismissWaiting();
        switchFragmentByTag(CLIP_MEDIA_FRAGMENT_TAG);
    }

    @Override
    public void refreshPlayer() {
        WaitingDialog.showWaiting(this);
    }

    @Override
    public void insertVideoUri(int position, Uri uri) {
        homeViewModel.addVideoFrame(position, uri, false);
    }

    @Override
    public void setCurrentTime(long currentTime) {
        currentPeriod = currentTime;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only once the editor reports it has been released, after the view
        // model is reinitialized.
        if (editController.isReleased()) {
            homeViewModel.init();
            // Request 101 is the upload started by startUpload. Publishing is cleared and the home
            // panel returns; result code 10001 also closes this screen.
            if (requestCode == 101) {
                homeViewModel.setPublishing(false);
                switchFragmentByTag(CLIP_MEDIA_FRAGMENT_TAG);
                if (resultCode == 10001) {
                    ActivityCompat.finishAfterTransition(this);
                }
            }
        }
    }

    /**
     * The tag is only passed to the presenter; the panel shown is always the home panel.
     */
    public final void switchFragmentByTag(String tag) {
        switchToFragment(tag, false);
    }

    public void onNext(View view) {
        // Ignores rapid taps, and taps while the editor is not released.
        if (UiUtils.isRapidClick() || !editController.isReleased()) {
            return;
        }
        // In home mode the button uploads. Otherwise it stops the timer, turns preview on, applies
        // the transition at addIndex, checks frames and goes to the home panel.
        if (inHomeMode) {
            startUpload();
        } else {
            homeViewModel.stopPlayTimer();
            editController.setPreview(true);
            editController.updateTransition(addIndex);
            homeViewModel.checkFramesNeedUpdate();
            switchToFragment(CLIP_MEDIA_FRAGMENT_TAG, false);
        }
    }

    public final void startUpload() {
        // Requires 1024 × 1024 × 1024 = 1,073,741,824 bytes of free storage before uploading.
        long requiredBytes = 1024L * 1024L * 1024L;
        if (!ComposeManager.hasEnoughStorage(requiredBytes)) {
            new OutOfMemoryDialog().showDialog(getSupportFragmentManager());
            return;
        }
        if (targetClass == null) {
            return;
        }
        // Overlays are hidden and playback paused before the upload activity starts. Publishing
        // stays true until onActivityResult clears it.
        filterPanel.setVisibility(View.GONE);
        volumeText.setVisibility(View.GONE);
        volumeView.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        homeViewModel.pauseVideo();
        homeViewModel.setPublishing(true);
        Intent intent = new Intent(this, targetClass);
        intent.setAction("ACTION_UPLOAD_FILE");
        startActivityForResult(intent, 101);
    }

    @Override
    public void handleBackPress() {
        showInterceptDialog();
    }

    public void back(View view) {
        handleBack();
    }

    /**
     * Acts only from the clip-media panel, and only when the editor's clip count differs from
     * videoCount. In that case it removes the added clips, resets the index to 0, shows the home
     * panel with fromDelete true and returns true. Otherwise it opens the confirm dialog and
     * returns false.
     */
    public final boolean handleBack() {
        if (CLIP_MEDIA_FRAGMENT_TAG
                .equals(getPlaybackController().getName())) {
            if (editController.getClips().size() != videoCount) {
                // Calls removeVideoFrame(addIndex) videoCount times, skipping a call when the clip
                // list is empty. With videoCount 2 and addIndex 3, it removes at index 3 twice.
                for (int i = 0; i < videoCount; i++) {
                    if (editController.getClips().size() > 0) {
                        homeViewModel.removeVideoFrame(addIndex);
                    }
                }
                getPlaybackController().setIndex(0);
                switchToFragment(CLIP_MEDIA_FRAGMENT_TAG, true);
                return true;
            }
        }
        showInterceptDialog();
        return false;
    }

    @Override
    public void onNewIntentHook(Intent intent) {
        // A new selection replaces the videos, their count and the insert index (0 when missing).
        // It then adds them through the presenter and reopens the clip-media panel.
        if (intent != null) {
            targetClass = (Class) intent.getSerializableExtra("class_name");
            videos = intent.getParcelableArrayListExtra(VIDEOS_KEY);
            videoCount = this.videos.size();
            addIndex = intent.getIntExtra(ADD_INDEX_KEY, 0);
            mediaPresenter.addVideos(videos, addIndex);
            showEmptyState();
        }
    }

    public void playOrPause(View view) {
        // The play button only forwards to the presenter's onNextClick.
        mediaPresenter.onNextClick();
    }

    public void toNext(View view) {
        homeViewModel.selectNextVideo();
    }

    public void toPrepare(View view) {
        homeViewModel.selectPreviousVideo();
    }

    public void onBackConfirm() {
        showInterceptDialog();
    }

    /**
     * Pauses playback first. Confirming reopens the media chooser with no preselected clips and
     * finishes this activity.
     */
    public final void showInterceptDialog() {
        homeViewModel.pauseVideo();
        InterceptBackDialog interceptBackDialog = new InterceptBackDialog();
        interceptBackDialog.okListener = v -> {
            openChooseMedia(0, false);
            ActivityCompat.finishAfterTransition(this);
        };
        interceptBackDialog.showDialog(getSupportFragmentManager());
    }

    public final void showSortDialog() {
        // The panel name is set before pausing and notifying, so observers see the sort state.
        // Closing the dialog returns to the home panel.
        getPlaybackController().setName(SORT_DIALOG_FRAGMENT_TAG);
        if (homeViewModel.isPlaying()) {
            homeViewModel.pauseVideo();
        }
        getPlaybackController().setContinuousPlay(false).setCenterButtonSelected(false);
        homeViewModel.notifyUiChanged();
        sortDialogFragment = SortDialogFragment.newInstance();
        sortDialogFragment.showDialog(getSupportFragmentManager());
        sortDialogFragment.setBackListener(() -> closeSortDialog(this));
    }

    public final void showTransitionFragment(int index) {
        // Stored so that getCurrentIndex and switchToFragment's resetVideoView know which
        // transition was edited.
        transitionIndex = index;
        transitionFragment = TransitionFragment.newInstance(index);
        FragmentNavigator.replace(
                getSupportFragmentManager(), transitionFragment, R.id.fl_main);
        transitionFragment.setOnFragmentBackListener(new WaveChangeListener() {
            @Override
            public void onWaveUpdate() {
                // Back returns to the home panel; a change only recomputes the duration.
                closeFragment(ChoosenNextActivity.this, TRANSITION_FRAGMENT_TAG);
            }

            @Override
            public void onChange() {
                getMediaPresenter(ChoosenNextActivity.this).updateDuration();
            }
        });
    }

    public final void showClipHome() {
        // Each panel opener creates its fragment before attaching listeners, because the setup
        // method calls into the new fragment.
        editController.lockHighestTouch();
        clipHomeFragment = ClipHomeFragment.newInstance();
        FragmentNavigator.replace(
                getSupportFragmentManager(), clipHomeFragment, R.id.fl_main);
        showStatusObserver();
    }

    public final void showMusicFragment() {
        editController.lockHighestTouch();
        getPlaybackController().setName(MUSIC_FRAGMENT_TAG);
        getPlaybackController().setContinuousPlay(false).setCenterButtonSelected(false);
        homeViewModel.notifyUiChanged();
        musicFragment = MusicFragment.newInstance();
        FragmentNavigator.replace(
                getSupportFragmentManager(), musicFragment, R.id.fl_main);
        observeMusic();
    }

    public final void showStatusObserver() {
        // An observer is registered each time the clip home opens; the earlier one is removed first.
        clipHomeFragment.setOnFragmentBack(() -> closeClipHome(this));
        hintViewModel.getHint().removeObservers(this);
        // A null hint hides the status text; otherwise the text shows the title resource and the
        // content on two lines.
        hintViewModel.getHint().observe(this, hintBean -> {
            if (hintBean != null) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(getResources().getString(hintBean.getTitleRes())
                        + "\n"
                        + hintBean.getContent());
            } else {
                statusText.setVisibility(View.GONE);
            }
        });
    }

    public final void observeMusic() {
        volumeViewModel.getSelectedIndex().observe(this, index -> {
            // An index inside the editor's clip list shows the slider with that clip's volume and
            // is kept for the progress observer. A null or out-of-range index hides the slider.
            if (index != null && index >= 0 && index < editController.getClips().size()) {
                selectedMusicIndex = index;
                volumeView.setVisibility(View.VISIBLE);
                volumeText.setVisibility(View.GONE);
                VideoClip clip = editController.getClips().get(index);
                float volume = clip.getVolume();
                volumeView.setVolume(volume);
            } else {
                volumeView.setVisibility(View.GONE);
            }
        });
        volumeViewModel.getProgress().observe(this, progress -> {
            if (progress == null) {
                return;
            }
            volumeText.setText(
                    ResourceUtil.getString(getResources(), R.string.edit_media_music_video_volume)
                            + "\n" + progress + "%");
            // Progress is a percentage turned into a fraction, so 75 sets volume 0.75 on the
            // selected clip.
            editController.setClipVolume(selectedMusicIndex, progress / 100.0f);
        });
        volumeView.setOnChangeListener(new PercentVolumeListener(this));
        musicFragment.setOnBackListener(() -> closeMusicPanel(this));
        // Turning music editing off hides the toolbar and both volume views.
        musicFragment.setOnEditMusicListener(enabled -> {
            setSeekEnabled(enabled);
            if (!enabled) {
                volumeText.setVisibility(View.GONE);
                volumeView.setVisibility(View.GONE);
            }
        });
    }

    public final void showFilterFragment() {
        editController.lockHighestTouch();
        getPlaybackController().setCenterButtonSelected(false);
        getPlaybackController().setName(FILTER_FRAGMENT_TAG);
        homeViewModel.notifyUiChanged();
        // The filter panel opens for the currently selected clip.
        filterFragment = FilterFragment.newInstance(currentIndex);
        FragmentNavigator.replace(
                getSupportFragmentManager(), filterFragment, R.id.fl_main);
        setupFilterListeners();
    }

    public final void setupFilterListeners() {
        filterFragment.setBackListener(new StatusListener() {

            @Override
            public void onStatusChanged(boolean isCan, int filterIndex, String filterName,
                                        int filterPercent, boolean isOver) {
                // isCan shows the percent panel with the filter's name and level; otherwise the
                // panel is hidden.
                if (isCan) {
                    filterPanel.setVisibility(View.VISIBLE);
                    showFilterPercent(filterName, filterPercent);
                    filterPercentView.setPercent(filterPercent);
                } else {
                    filterPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLevelChanged(int index, boolean isOver) {
                // Hides the panel, selects the given clip, returns to the home panel and clears
                // the filter preview item.
                filterPanel.setVisibility(View.GONE);
                currentIndex = index;
                switchToFragment(FILTER_FRAGMENT_TAG, false);
                homeViewModel.getTrimLiveData().postValue(null);
            }
        });

        filterPercentView.setOnChangeListener(percent -> {
            // Slider changes are ignored while the panel is hidden.
            if (filterPanel.getVisibility() == View.GONE) {
                return;
            }
            // With isFilterOver, the level applies as a global effect and needs an output path.
            // Otherwise it applies to the selected clip and needs that clip to have a filter path.
            if (homeViewModel.isFilterOver()) {
                if (editController.getOutputPathText() == null) {
                    return;
                }
                editController.setEffectLevel(percent);
            } else {
                VideoClip media = editController.getClips().get(currentIndex);
                if (media.getFilterPath() == null) {
                    return;
                }
                editController.setClipFilterIntensity(currentIndex, percent);
            }
            // The name is taken from the tag stored by showFilterPercent, so the label keeps the
            // filter name.
            showFilterPercent((String) filterText.getTag(), percent);

            // fade the percent label out after a change
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(2000);
            filterText.setAnimation(animation);
            // When the 2000 ms fade ends, FilterHideAnimationListener makes the label invisible.
            animation.setAnimationListener(new FilterHideAnimationListener(this));
        });
    }

    public final void showFilterPercent(String name, int percent) {
        // A null or empty name prints as empty. Name "F2" at 40 gives the label text, a space,
        // "F2", a line break and "40%". The name is also kept as the view's tag for later slider
        // changes.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        filterText.setText(ResourceUtil.getString(getResources(), R.string.edit_media_filter_percent)
                + " " + name + "\n" + percent + "%");
        filterText.setTag(name);
    }

    public final void setupHomeListeners() {
        // Routes each home tab to its panel; CLIB opens the clip home and TEXT opens the text
        // panel on tab 0.
        homeContentFragment.setTabListener(tab -> {
            switch (tab) {
                case MUSIC: {
                    showMusicFragment();
                    break;
                }
                case FILTER: {
                    showFilterFragment();
                    break;
                }
                case SORT: {
                    showSortDialog();
                    break;
                }
                case CLIB: {
                    showClipHome();
                    break;
                }
                case TEXT: {
                    showTextPanel(0);
                    break;
                }
                default:
                    break;
            }
        });

        homeContentFragment.setOnAddListener(addIndex -> {
            // Adding at 0 always opens the chooser. At a later index the presenter checks the clip
            // before it (addIndex 3 checks clip 2); a playable clip opens the transition panel
            // with the toolbar hidden instead.
            if (addIndex == 0) {
                openChooseMedia(addIndex, true);
            } else {
                if (mediaPresenter.canPlayVideo(addIndex - 1)) {
                    setSeekEnabled(false);
                    showTransitionFragment(addIndex);
                } else {
                    openChooseMedia(addIndex, true);
                }
            }
        });
    }

    public final void openChooseMedia(int addIndex, boolean original) {
        ArrayList<VideoMedia> selectedMedia = null;
        // With original true, the chooser gets the paths of all current clips; with false it gets
        // null.
        if (original) {
            selectedMedia = new ArrayList<>();
            for (int i = 0; i < editController.getClips().size(); i++) {
                VideoClip item = editController.getClips().get(i);
                VideoMedia media = new VideoMedia();
                media.path = item.getPath();
                selectedMedia.add(media);
            }
        }
        ChooseMediaActivity.start(
                this, targetClass, selectedMedia, addIndex);
    }

    public final void showTextPanel(int type) {
        // Hides the toolbar and unlocks the editor's display and touch before showing the text
        // panel; closeTextPanel restores the toolbar.
        setSeekEnabled(false);
        editController.unlockDisplay();
        editController.unlockTouch();
        getPlaybackController().setCenterButtonSelected(false);
        getPlaybackController().setName(TEXT_MAIN_FRAGMENT_TAG);
        homeViewModel.notifyUiChanged();
        textMainFragment = TextMainFragment.newInstance(type);
        FragmentNavigator.replace(
                getSupportFragmentManager(), textMainFragment, R.id.fl_main);
        textMainFragment.setBackCallback(() -> closeTextPanel(this));
    }

    /**
     * The view model's track item holds the panel name, index and button flags that the observers
     * and presenter share.
     */
    @Override
    public TrackItem getPlaybackController() {
        return homeViewModel.getUiState();
    }

    @Override
    public void showEmptyState() {
        // Enters clip-media mode: touch is locked to the top layer, preview is off, and inHomeMode
        // is false, so the next button leads to the home panel rather than an upload.
        editController.lockHighestTouch();
        editController.setPreview(false);
        inHomeMode = false;
        setSeekEnabled(true);
        disableNext();
        setTitle(ResourceUtil.getString(getResources(), R.string.edit_media_continue));
        highlightVideo(addIndex);
        getPlaybackController().setIndex(addIndex);
        getPlaybackController().setName(CLIP_MEDIA_FRAGMENT_TAG);
        homeViewModel.notifyUiChanged();
        clipMediaFragment = ClipMediaFragment.newInstance(videos, addIndex);
        FragmentNavigator.replace(
                getSupportFragmentManager(), clipMediaFragment, R.id.fl_main);
        setupClipListener();
        nextButton.setTextColor(ResourceUtil.getColor(
                getResources(), R.color.edit_text_color_complete, null));
        nextButton.setEnabled(true);
        setTitleColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));
    }

    public final void setupClipListener() {
        clipMediaFragment.setPositionListener(new ClipActionListener() {
            @Override
            public void onSelected(int position) {
                getMediaPresenter(ChoosenNextActivity.this).onVideoSelected(position);
            }

            @Override
            public void onRangeChanged(int position, int delete, int total) {
                updateVideoCount(ChoosenNextActivity.this, total);
                mediaPresenter.onVideoDeleted(position, delete);
            }
        });
    }

    /**
     * Every return to the home panel runs here. With no position yet, the presenter gets
     * onFragmentBack(tag, 0, 0); otherwise it gets resetVideoView with the position, the
     * transition index and fromDelete.
     */
    public final void switchToFragment(String tag, boolean fromDelete) {
        setSeekEnabled(true);
        if (homeViewModel == null ||
                homeViewModel.getPositionLiveData().getValue() == null) {
            mediaPresenter.onFragmentBack(tag, 0L, 0);
        } else {
            mediaPresenter.resetVideoView(tag,
                    homeViewModel.getPositionLiveData().getValue(),
                    transitionIndex, fromDelete);
        }
        if (homeViewModel != null) {
            getPlaybackController().setName(HOME_CONTENT_FRAGMENT_TAG);
            getPlaybackController().setCenterButtonSelected(false);
            homeViewModel.notifyUiChanged();
        }
        // Home mode makes the next button publish. The editor's touch is unlocked and its display
        // locked before the home fragment and its listeners are set up.
        inHomeMode = true;
        setTitle(ResourceUtil.getString(getResources(), R.string.edit_media_publish));
        mediaPresenter.updateDuration();
        editController.unlockTouch();
        editController.lockDisplay();
        homeContentFragment = new HomeContentFragment();
        FragmentNavigator.replace(getSupportFragmentManager(),
                homeContentFragment, R.id.fl_main);
        setupHomeListeners();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Forwards window focus changes to the editor.
        editController.notifyWindowFocus(hasFocus);
        Logger.info("onWindowFocusChanged:" + hasFocus);
    }

    @Override
    public void seekVideo(int currentIndex, long currentPeriod, boolean showCurrentTime) {
        homeViewModel.seekToFrame(currentIndex, currentPeriod, showCurrentTime);
    }

    /**
     * Only logs and records the index that getPosition returns.
     */
    @Override
    public void highlightVideo(int currentIndex) {
        Logger.debug(TAG, currentIndex + "\u5f53\u524d\u4f4d\u7f6e-------");
        this.currentIndex = currentIndex;
    }

    /**
     * Stops the play timer; onEmpty and onStickerMoved call this before seeking.
     */
    @Override
    public void refreshTimeline() {
        homeViewModel.stopPlayTimer();
    }

    /**
     * Starts the play timer.
     */
    @Override
    public void hidePlayButton() {
        homeViewModel.startPlayTimer();
    }

    /**
     * Returns the transition insert index; getPosition returns the selected clip.
     */
    @Override
    public int getCurrentIndex() {
        return transitionIndex;
    }

    @Override
    public int getPosition() {
        return currentIndex;
    }

    @Override
    public void onNextReady() {
        homeViewModel.playVideo();
    }

    @Override
    public void playVideo(PlaybackItem playback) {
        // Stamps the playback item with the current panel name before posting it.
        playback.setName(getPlaybackController().getName());
        homeViewModel.getFrameLiveData().postValue(playback);
    }

    @Override
    public long getCurrentTime() {
        return currentPeriod;
    }

    /**
     * Reports addIndex to the presenter as the start index.
     */
    @Override
    public int getStartIndex() {
        return addIndex;
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return this;
    }
}
