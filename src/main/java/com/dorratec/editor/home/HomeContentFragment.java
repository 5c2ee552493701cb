/*
 * Drives the edit home screen's timeline: a horizontally scrolling frame track, text label
 * bubbles, a music line, a time ruler and a total-time view, plus five tab buttons forwarded to
 * tabListener. Views are bound in createContentView and then used by the observers registered in
 * initPresenter and the handlers in initListeners, so those must run after binding. Position,
 * frame-list and label LiveData from viewModel redraw the track and the labels, and the track's
 * own scroll deltas are forwarded to the label views and ruler to keep them aligned. Selecting a
 * track item, a text label or the music line clears the other two, and that selection decides what
 * the shared action button does.
 */
package com.dorratec.editor.home;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.widget.CustomerTimeView;
import com.dorratec.editor.widget.DragItemRecyclerViewLayout;
import com.dorratec.editor.widget.HorizontalRulerView;
import com.dorratec.editor.widget.MusicLineView;
import com.dorratec.editor.widget.VideoFramesRecyclerView;

import java.util.List;

import editor.binding.HomeContentBinding;

import app.editor.PlaybackItem;
import video.VideoBitmap;
import app.editor.VideoFrame;

import app.muxer.Logger;

import editor.template.ThumbnailUtils;

import decoration.SpacingItemDecoration;

import recycler.BaseRecyclerView;

public class HomeContentFragment extends BaseEditFragment implements HomeContentContract.View2 {
    public static final String TAG = "HomeContentFragment";

    public HomeContentBinding binding;

    public ImageButton btnMusic;
    public ImageButton btnText;
    public ImageButton btnSort;
    public ImageButton btnClip;
    public ImageButton btnFilter;

    public HorizontalRulerView rulerView;
    public CustomerTimeView timeView;
    public DragItemRecyclerViewLayout trackLayout;
    public DragTextBubbleView dragBubble;
    public MusicLineView musicLine;

    public ScrollView scrollView;
    public TextBubbleRecyclerView bubbleList;
    /**
     * Written only through setSaving and returned by isReady.
     */
    public boolean isPlaying;
    public ImageButton actionButton;
    /**
     * Index last passed to scrollTo; onActionClick removes the clip at this index and getIndex
     * reports it.
     */
    public int selectedIndex;
    public HomeContentContract.Presenter presenter;
    public OnTabClickListener<Tab> tabListener;
    /**
     * Set when a clip change pauses playback, so the seek-complete callback in onVideoPlayChanged
     * can resume play once and then reset it.
     */
    public boolean wasPlaying;
    public OnAddClickListener addListener;

    public static HomeContentFragment newInstance() {
        HomeContentFragment fragment = new HomeContentFragment();
        return fragment;
    }

    /**
     * Publishes the absolute timeline position for a clip-relative time: with 3000 of duration
     * before index 2 and a seekTime of 500, it posts 3500, then makes index the current clip.
     */
    private void seekVideo(int index, long seekTime) {
        viewModel.getPositionLiveData().postValue(viewModel.getDurationBefore(index) + seekTime);
        viewModel.setCurrentIndex(index);
    }

    /**
     * Runs for each frame LiveData value. When the item names a clip other than the editor's
     * current one, playback is paused if it was running, the view seeks to that clip's start and
     * centres its frame, and play resumes after the seek completes. selectedIndex is updated for
     * every non-null item, changed clip or not.
     */
    private void onVideoPlayChanged(PlaybackItem videoPlayListener) {
        if (videoPlayListener != null) {
            if (videoPlayListener.getIndex() != getEditor().getCurrentIndex()) {
                wasPlaying = getEditor().isPlaying();
                if (wasPlaying) {
                    viewModel.pauseVideo();
                }
                viewModel.setCurrentIndex(videoPlayListener.getIndex());

                seekTo(videoPlayListener.getIndex(), 0, true);
                selectItem(videoPlayListener.getIndex(), true);
                // Registered after seekTo has started the seek; it resumes only if this change
                // paused playback, and clears wasPlaying so a later seek does not restart play.
                viewModel.setSeekCompleteListener(new VideoManagerModel.OnSeekCompleteListener() {
                    @Override
                    public void onSeekCompleted() {
                        if (wasPlaying) {
                            viewModel.playVideo();
                            wasPlaying = false;
                        }
                    }
                });
            }
            scrollTo(videoPlayListener.getIndex());
        }
    }

    @Override
    public void initViews() {
        // The layout manager and the decoration are configured here but not attached to any view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        SpacingItemDecoration decoration = new SpacingItemDecoration(getActivity(), 0,
                (int) ResourceUtil.getDimension(requireContext(), R.dimen.home_bottom_padding),
                ResourceUtil.getColor(requireContext(), R.color.com_black));
        decoration.includeFirst = true;
        decoration.includeLast = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_content;
    }

    @Override
    public void hideProgress() {
        trackLayout.setDragViewVisible(false);
    }

    @Override
    public void clearSelection() {
        // Only pauses playback; no selection state is touched here.
        viewModel.pauseVideo();
    }

    @Override
    public void updateTimeline() {
        viewModel.getProcessingLiveData().postValue(true);
    }

    @Override
    public int getIndex() {
        return selectedIndex;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.createContentView(inflater, container, savedInstanceState);
        binding = HomeContentBinding.bind(root);
        btnMusic = binding.editTabMusicBtn;
        btnText = binding.editTabTextBtn;
        btnSort = binding.editTabSortBtn;
        btnClip = binding.editTabClipBtn;
        btnFilter = binding.editTabFilterBtn;
        rulerView = binding.itemTimeHorizontal.horizontalRulerView;
        timeView = binding.itemTimeHorizontal.customTimeView;
        trackLayout = binding.homeDragListView;
        dragBubble = binding.textBubbleView;
        scrollView = binding.scrollTextBubbleView;
        bubbleList = binding.recyclerTextBubbleView;
        musicLine = binding.musicLineView;
        actionButton = binding.itemClipTitle.rightDeleteBtn;
        actionButton.setOnClickListener(this::onActionClick);
        btnMusic.setOnClickListener(view -> notifyMusicTab());
        btnText.setOnClickListener(view -> notifyTextTab());
        btnSort.setOnClickListener(view -> notifySortTab());
        btnClip.setOnClickListener(view -> notifyClipTab());
        btnFilter.setOnClickListener(view -> notifyFilterTab());
        return root;

    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public List<VideoFrame> getItems() {
        return viewModel.getFrames();
    }

    @Override
    public boolean isReady() {
        return isPlaying;
    }

    /**
     * Scrolls the frame track so the frame at position lands half the window width from the
     * track's edge.
     */
    @Override
    public void selectItem(int position, boolean bStart) {
        ((VideoFramesRecyclerView) trackLayout.getRecyclerView()).scrollToFrame(position, Windows.getWindowSize(requireContext()).getWidth() / 2);
    }

    @Override
    public void scrollTo(int index) {
        selectedIndex = index;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        super.afterViewCreated(view, savedInstanceState);
    }

    @Override
    public void setSaving(boolean isPlay) {
        isPlaying = isPlay;
    }

    /**
     * Keeps the track on the editor's current clip: the scroll offset is the duration before that
     * clip converted to pixels with ThumbnailUtils, posted to the track's queue instead of applied
     * during setup. The presenter and every observer below are created here, so the fragment must
     * already be bound.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getEditor() != null) {
            getEditor().setContinuous(true);
            onToggle(false);
            int index = getEditor().getCurrentIndex();
            long time = viewModel.getDurationBefore(index);
            trackLayout.post(new Runnable() {
                @Override
                public void run() {
                    trackLayout.getRecyclerView().scrollToOffset((int) ThumbnailUtils.timeToDistance(time));
                }
            });
        }

        presenter = new HomeContentPresenter(this, editData);
        // Only a successful frame fetch triggers a redraw of the track; other UI states are
        // ignored here.
        viewModel.getUiLiveData().observe(this, state -> {
            switch (state) {
                case UI_STATE_FETCH_VIDEO_FRAMES_SUCCESS:
                    trackLayout.notifyFramesChanged();
                    break;
            }
        });
        // Each posted position, including those from seekTo and seekVideo, scrolls the track to
        // the matching pixel offset; while playing, the drag handles are hidden.
        viewModel.getPositionLiveData().observe(this, time -> {
            trackLayout.getRecyclerView().scrollToOffset((int) ThumbnailUtils.timeToDistance(time));
            if (viewModel.isPlaying()) {
                trackLayout.setDragViewVisible(false);
            }
        });

        // A null store is skipped. Otherwise the track gets the new frames and bitmaps, both label
        // views get the new total so their bubbles are clamped to it, and the total time and
        // processing flag are refreshed.
        viewModel.getFrameListLiveData().observe(this, videoFrameStore -> {
            if (videoFrameStore != null) {
                List<VideoFrame> frameList = videoFrameStore.getVideoFrames();
                List<VideoBitmap> secFrames = videoFrameStore.getVideoBitmaps();
                trackLayout.setVideoFrames(frameList, secFrames);
                dragBubble.setVideoDuration(viewModel.getTotalFrameDuration());
                bubbleList.setVideoDuration(viewModel.getTotalFrameDuration());
                refreshPreview();
                updateTimeline();
            }
        });
        // Both label views receive the same list instance.
        viewModel.getLabelsLiveData().observe(this, textBeans -> {
            dragBubble.setData(textBeans);
            bubbleList.setData(textBeans);
        });

        if (viewModel.getFrameLiveData() != null) {
            viewModel.getFrameLiveData().observe(this, this::onVideoPlayChanged);
        }
        refreshPreview();
        if (viewModel.getFrameLiveData().getValue() != null) {
            viewModel.getUiState().setContinuous(true);
        }

    }

    /**
     * Touch handlers for the track, labels and music line; they read the views bound in
     * createContentView.
     */
    @Override
    public void initListeners() {
        getActivity();
        // Clicks are ignored while the music line is hidden. Toggling it on clears text and drag
        // selection, so only one kind of item is selected at a time.
        musicLine.setOnClickListener(view -> {
            if (musicLine.getVisibility() == View.VISIBLE) {
                musicLine.setViewSelected(!musicLine.getViewSelected());
                if (musicLine.getViewSelected()) {
                    clearTextAndDrag();
                }
                updateActionState();
            }
        });
        ((VideoFramesRecyclerView) trackLayout.getRecyclerView()).setOnAddClickListener((view, movie, position) -> {
            // The add callback receives only the position; the view and movie arguments are
            // dropped.
            if (null != addListener) {
                addListener.onAddClick(position);
            }
        });
        trackLayout.addOnDragItemTimeListener(new DragItemRecyclerViewLayout.OnDragItemTimeListener() {
            @Override
            public void onItemSelected(int position) {
                bubbleList.clearSelection();
                scrollTo(position);
                viewModel.pauseVideo();

            }

            @Override
            public void onItemDragStart(boolean directionLeft, int position) {
                viewModel.pauseVideo();

            }

            @Override
            public void onItemDragEnd(boolean directionLeft, int position) {
                viewModel.seekToFrameEdge(directionLeft, position, true);
            }

            // Converts the handle's pixel offset to time, asks the frame for start and end deltas
            // for the dragged side, and crops the clip to its current bounds plus those deltas.
            @Override
            public void onItemDrag(int position, int offset, boolean directionLeft) {
                VideoFrame curFrame = viewModel.getFrames().get(position);
                Pair<Long, Long> croppedDuration = curFrame.getCropOffsets(ThumbnailUtils.distanceToTime(offset), directionLeft, false);
                viewModel.cropVideo(position, curFrame.getStartTime() + croppedDuration.first,  curFrame.getEndTime() + croppedDuration.second, true);
            }
        });

        ((VideoFramesRecyclerView) trackLayout.getRecyclerView()).setOnHandScrollSettlingLimitListener(new BaseRecyclerView.HandScrollListener() {
            // When a hand scroll ends, the time under the track is mapped by findFrameAt to a clip
            // index and an offset within it; that index goes to updateLabel before syncSelection.
            @Override
            public void onHandScrollEnd() {
                Logger.debug(TAG, "stopHandScroll: ");
                long handSessionTime = ((VideoFramesRecyclerView) trackLayout.getRecyclerView()).getCurTime();
                Pair<Integer, Long> seekPositionPair = viewModel.findFrameAt(handSessionTime);

                if (seekPositionPair != null) {
                    updateLabel(seekPositionPair.first);
                    syncSelection();
                }
            }

            @Override
            public void onSettlingLimit() {
            }

            // Skipped while a seek is already running, so fast scrolling does not stack seeks;
            // otherwise it seeks to the track's current time and publishes the clip and
            // clip-relative time through seekVideo.
            @Override
            public void onHandScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Logger.debug("onHandScrolled: ");
                if (!viewModel.isSeeking()) {
                    long handSessionTime = ((VideoFramesRecyclerView) recyclerView).getCurTime();
                    viewModel.seekToTime(handSessionTime, true);

                    Pair<Integer, Long> seekPositionPair = viewModel.findFrameAt(handSessionTime);
                    if (seekPositionPair != null) {
                        seekVideo(seekPositionPair.first, seekPositionPair.second);
                    }
                }
            }

            @Override
            public void onHandScrollStart() {
                viewModel.pauseVideo();

            }
        });

        trackLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            // Applies the same deltas to the label scroll view and the label list, and passes dx
            // to the ruler, so all three follow the track's scroll.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollView.scrollBy(dx, dy);
                bubbleList.scrollBy(dx, dy);
                rulerView.setCenterPostion(dx);
            }
        });
        // Showing the drag handles clears text and music; in both cases the action button state is
        // recomputed.
        trackLayout.setOnCheckListener(isDragItem -> {
            if (isDragItem) {
                clearTextAndMusic();
            }
            updateActionState();
        });
        // A text label selection clears drag and music, mirroring the track listener.
        bubbleList.setOnSelectedListener(checked -> {
            if (checked) {
                clearDragAndMusic();
            }
            updateActionState();
        });
    }

    public final void clearMusicSelection() {
        musicLine.setViewSelected(false);
    }

    /**
     * The action button is marked selected while a text label, the music line or a removable clip
     * is selected.
     */
    public final void updateActionState() {
        setPlaying(bubbleList.hasSelected() || musicLine.getViewSelected() || hasSplittableClip());
    }

    /**
     * Needs both the drag handles shown and more than one clip, so a single remaining clip never
     * qualifies.
     */
    public final boolean hasSplittableClip() {
        return trackLayout.isDragShown() && viewModel.getFrameListSize() > 1;
    }

    public final void hideDragView() {
        trackLayout.setDragViewVisible(false);
    }

    public final boolean isMusicSelected() {
        return musicLine.getViewSelected();
    }

    public final void clearTextSelection() {
        bubbleList.clearSelection();
    }

    public final boolean isTextSelected() {
        return bubbleList.hasSelected();
    }

    @Override
    public void refreshPreview() {
        timeView.setPaddingLength(1);
        timeView.setTotalTime(viewModel.getTotalDuration());
    }

    /**
     * Moves the track's scroll position width pixels back toward its start.
     */
    @Override
    public void removeAt(int width) {
        trackLayout.getRecyclerView().scrollBy(-width, 0);
    }


    @Override
    public void setLoading(boolean isLoading) {
        getEditor().setSelect(isLoading);
    }

    @Override
    public void setSeekEnabled(boolean isSeekEnabled) {
        getEditor().setContinuous(isSeekEnabled);
    }

    @Override
    public void setEditable(boolean editable) {
        getEditor().setPreview(editable);
    }

    @Override
    public void setPlaying(boolean playing) {
        actionButton.setSelected(playing);
    }

    @Override
    public void setDuration(long duration) {
        getEditor().setTime(duration);
    }

    @Override
    public void setCurrentPosition(int index) {
        trackLayout.setDeletePosition(index);

    }

    /**
     * Removes the clip at index from the view model; nothing is stored in this fragment.
     */
    @Override
    public void setSelectedIndex(int index) {
        viewModel.removeVideoFrame(index);
    }

    @Override
    public void updateLabel(int index) {
        getEditor().selectIndex(index);
    }

    /**
     * Seeks to a clip-relative time and publishes the absolute position. A target within 100000 of
     * the total duration wraps to the start of clip 0 without showing: with a total of 10000000
     * and 9950000 before the clip plus a seekTime of 0, the gap is 50000, so the wrap is taken.
     */
    @Override
    public void seekTo(int videoIndex, long seekTime, boolean needShow) {
        Logger.debug(TAG, "seekTime: " + videoIndex + "," + seekTime + "," + needShow + "," + viewModel.getDurationBefore(videoIndex));
        if (Math.abs(viewModel.getDurationBefore(videoIndex) + seekTime - viewModel.getTotalDuration()) < 100000.0F) {
            viewModel.seekToFrame(0, 0, false);
            videoIndex = 0;
            seekTime = 0;
        } else {
            viewModel.seekToFrame(videoIndex, seekTime, needShow);
        }

        // Uses the possibly reset index and time, so after a wrap the posted position is the
        // duration before clip 0 plus 0.
        viewModel.getPositionLiveData().postValue(viewModel.getDurationBefore(videoIndex) + seekTime);
        viewModel.setCurrentIndex(videoIndex);
    }

    public void notifyTextTab() {
        if (tabListener != null) {
            tabListener.onTabClick(Tab.TEXT);
        }
    }

    public void notifyMusicTab() {
        if (tabListener != null) {
            tabListener.onTabClick(Tab.MUSIC);
        }

    }

    public void notifyFilterTab() {
        if (tabListener != null) {
            tabListener.onTabClick(Tab.FILTER);
        }

    }

    public void notifySortTab() {
        if (tabListener != null) {
            tabListener.onTabClick(Tab.SORT);
        }
    }

    public void notifyClipTab() {
        if (tabListener != null) {
            tabListener.onTabClick(Tab.CLIB);
        }
    }

    /**
     * INVISIBLE keeps the music line's space in the layout, and its click handler ignores clicks
     * while it is not visible.
     */
    @Override
    public void setControlsVisible(boolean visible) {
        musicLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    }

    public final void clearTextAndMusic() {
        clearTextSelection();
        clearMusicSelection();
    }

    public final void clearTextAndDrag() {
        clearTextSelection();
        hideDragView();
    }

    public final void clearDragAndMusic() {
        hideDragView();
        clearMusicSelection();
    }

    /**
     * Acts on one selection in priority order: a selected music line finishes through the
     * presenter and hides the line; otherwise a removable clip at selectedIndex is removed through
     * the presenter; otherwise the selected text label is deleted and the button state recomputed.
     */
    public void onActionClick(View view) {

        if (musicLine.getViewSelected()) {
            presenter.onFinish();
            setControlsVisible(false);
        } else if (hasSplittableClip()) {
            presenter.onItemRemoved(selectedIndex);
        } else if (bubbleList.hasSelected()) {
            viewModel.removeLabel(bubbleList.getPositionSelected());
            clearTextSelection();
            updateActionState();
        }

    }

    public void setOnAddListener(OnAddClickListener addListener) {
        this.addListener = addListener;
    }

    public interface OnAddClickListener {
        void onAddClick(int position);
    }

    public interface OnTabClickListener<T> {
        void onTabClick(T editor);
    }

    public void setTabListener(OnTabClickListener<Tab> clickItemListener) {
        this.tabListener = clickItemListener;
    }

}
