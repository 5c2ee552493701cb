/*
 * Trims single clips inside a window of the editor's clips that begins at editor index startIndex.
 * initPresenter reads the media list and start index from the arguments and copies the matching
 * VideoFrames from the shared viewModel into clipFrames. It lists them in a horizontal
 * RecyclerView and shows the selected one in mediaView, with drag handles in dragView and a ruler.
 * ClipMediaPresenter gets selection, scroll, remove and rotate actions and calls back through the
 * ClipMediaContract.View2 methods here. Window positions such as selectedPosition are turned into
 * editor indices by adding startIndex. initListeners uses the clipAdapter that initPresenter
 * creates, so initPresenter must run first.
 */
package com.dorratec.editor.choosen.next;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.PlaybackItem;
import app.editor.VideoFrame;
import app.editor.VideoMedia;
import app.editor.clip.ClipActionListener;
import app.editor.clip.EditClipAdapter;
import app.util.Logger;
import app.videoeditor.VideoClip;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.choosen.next.thumb.CustomerSingleMediaView;
import com.dorratec.editor.choosen.next.thumb.DragView;
import com.dorratec.editor.widget.CustomerTimeView;
import com.dorratec.editor.widget.HorizontalRulerView;

import editor.frame.FrameDragListener;

import recycler.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;

import editor.template.ThumbnailUtils;

import editor.binding.FragmentClipMediaBinding;

public class ClipMediaFragment extends BaseEditFragment implements ClipMediaContract.View2 {
    public static final String TAG = "ClipMediaFragment";
    public static final String VIDEOS_KEY = "videos";
    public static final String INDEX_KEY = "index";
    public CustomerSingleMediaView mediaView;
    public DragView dragView;
    public ImageButton selectAllButton, actionButton;
    public RecyclerView recyclerView;
    /**
     * selectedPosition is the index inside clipFrames, not an editor index. scrollOffset adds up
     * mediaView's horizontal scroll in pixels and is zeroed by resetState. startIndex is the
     * editor index of clipFrames[0].
     */
    public int selectedPosition, scrollOffset, startIndex;
    public ClipMediaContract.Presenter clipController;
    /**
     * True from a drag-handle start until onDismiss commits it; scrollBy does nothing in between.
     */
    public boolean isDragging;
    /**
     * Holds the value last passed to setVisible and is what isTouching returns.
     */
    public boolean isPlaying;
    public VideoFrame draggingFrame;
    public HorizontalRulerView rulerView;
    public boolean[] selectedFlags;
    public List<VideoMedia> videoList;
    public EditClipAdapter clipAdapter;
    public ClipActionListener positionListener;
    /**
     * Entries are the viewModel's own VideoFrame objects for editor indices startIndex onward, in
     * order.
     */
    public List<VideoFrame> clipFrames = new ArrayList<>();
    /**
     * One flag per media entry; setFrameRange sets it for a window position, and the array goes to
     * the presenter in updateCursor.
     */
    public boolean[] clipEdited;
    public CustomerTimeView timeView;
    public FragmentClipMediaBinding binding;

    /**
     * The list is cast to ArrayList to put it in the Bundle, so a caller passing another List
     * implementation gets a ClassCastException.
     */
    public static ClipMediaFragment newInstance(List<VideoMedia> videoList, int index) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(VIDEOS_KEY, (ArrayList<? extends Parcelable>) videoList);
        args.putInt(INDEX_KEY, index);
        ClipMediaFragment fragment = new ClipMediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Preset-length buttons for 1, 2, 3.3 and 10 seconds and for the full clip. The four flags
     * below gate the first four clicks and decide which buttons resetDuration recolours.
     */
    public RadioGroup optionGroup;
    public RadioButton radioOne;
    public RadioButton radioTwo;
    public RadioButton radioThree;
    public RadioButton radioTen;
    public RadioButton radioFull;
    public boolean firstOptionEnabled, secondOptionEnabled, thirdOptionEnabled, fourthOptionEnabled;

    /**
     * The position argument is not read; everything comes from clipFrames[selectedPosition], so
     * callers set selectedPosition first. It shows only that frame in mediaView, sends its start,
     * end and duration to the presenter with the edited flags, reselects it on the timeline track
     * and sets the total-time label to its duration.
     */
    @Override
    public void updateCursor(int position) {
        ArrayList<VideoFrame> frames = new ArrayList<>();
        frames.add(clipFrames.get(selectedPosition));
        setFrames(frames);
        clipController.updateDuration(clipEdited, clipFrames.get(selectedPosition).getStartTime(), clipFrames.get(selectedPosition).getEndTime(),
                clipFrames.get(selectedPosition).getDuration());
        setPosition(selectedPosition);
        setEndTime(clipFrames.get(selectedPosition).getDuration());

    }

    /**
     * Observer of the viewModel's play time. A time of 0 scrolls the strip back by scrollOffset to
     * its origin. While playing, it scrolls by the pixel distance of seekPts plus the frame's
     * start minus the clip start, less the current offset, so the strip follows the playhead in
     * relative steps.
     */
    private void seekClipToTime(long seekPts) {
        long startPts = viewModel.getClipStartTime(selectedPosition, startIndex);
        if (seekPts == 0) {
            setCanScroll(true);
            mediaView.setClipScrollBy(-scrollOffset);
        }
        long frameStart = clipFrames.get(selectedPosition).getStartTime();
        if (viewModel.isPlaying()) {
            mediaView.setClipScrollBy((int) ThumbnailUtils.timeToDistance(seekPts + frameStart - startPts) - scrollOffset);
        }
    }

    @Override
    public int getFirstIndex() {
        return startIndex;
    }

    public void setPositionListener(ClipActionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public int getPosition() {
        return selectedPosition;
    }

    /**
     * Continuous play is turned off on the editor before the observers are added, so playback
     * stays within the selected clip.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getEditor() != null) {
            getEditor().setContinuousPlay(false);
            onToggle(false);
        }
        viewModel.getVideoPlay().observe(this, (videoPlay) -> applyVideoPlay(videoPlay));
        viewModel.getPlayTime().observe(this, this::seekClipToTime);
        // The presenter is created before the argument read below, and updateCursor needs it.
        clipController = new ClipMediaPresenter(this, editData);
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoList = bundle.getParcelableArrayList(VIDEOS_KEY);
            startIndex = bundle.getInt(INDEX_KEY);
            // If the viewModel's frame list is null, nothing is copied and clipEdited and
            // selectedFlags stay unallocated.
            for (int i = 0; i < videoList.size(); i++) {
                if (viewModel.getVideoFrameList() != null) {
                    // The window may reach past the editor's frame list. Stopping here still sets
                    // up the adapter and the UI-state observer below.
                    if (startIndex + i >= viewModel.getVideoFrameList().size()) {
                        break;
                    }
                    clipFrames.add(viewModel.getVideoFrameList().get(startIndex + i));
                    // Both arrays are sized from videoList, not from the number of frames copied,
                    // and are reallocated on every pass.
                    clipEdited = new boolean[videoList.size()];
                    selectedFlags = new boolean[videoList.size()];
                    clipEdited[i] = false;
                }
            }
        }
        // The argument is not read; selectedPosition is still 0 here, so at least one frame must
        // have been copied.
        updateCursor(startIndex);
        clipAdapter = new EditClipAdapter(getActivity(), clipFrames);
        recyclerView.setAdapter(clipAdapter);
        // The adapter is scrolled and the presenter told of the selection only when frames exist.
        if (clipFrames != null && clipFrames.size() > 0) {
            VideoFrame videoFrame = clipFrames.get(selectedPosition);
            recyclerView.scrollToPosition(selectedPosition);
            clipController.selectFrame(videoFrame, selectedFlags);
        }
        // Redraws the single-clip strip once its thumbnails have loaded.
        viewModel.getUiLiveData().observe(this, uiState -> {
            switch (uiState) {
                case UI_STATE_FETCH_SINGLE_VIDEO_FRAMES_SUCCESS:
                    mediaView.notifyAdapterChanged();
                    break;
            }
        });
    }

    /**
     * Ignored while the viewModel is busy. Otherwise the editor index becomes a window position:
     * startIndex 3 and play index 5 give position 2, which acts only if clipFrames holds more than
     * 2 entries.
     */
    public final void applyVideoPlay(PlaybackItem videoPlay) {
        if (videoPlay == null || viewModel.isBusy()) {
            return;
        }
        int position = videoPlay.getIndex() - startIndex;
        // Only play events tagged with this fragment's TAG, inside the window, and for a clip
        // other than the editor's current index move the selection.
        if (TAG.equals(videoPlay.getName()) && position >= 0 && position < clipFrames.size() && videoPlay.getIndex() != getEditor().getIndex()) {
            LinearLayoutManager playbackManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            playbackManager.scrollToPosition(position);
            setPosition(position);
            VideoFrame frame = clipFrames.get(position);
            clipController.selectFrame(frame, selectedFlags);
            clipAdapter.notifyDataSetChanged();
            updateCursor(videoPlay.getIndex());

        }
    }

    /**
     * The length here is the gap between the start times of index + 1 and index. For example,
     * starts of 2,000,000 and 5,000,000 give 3,000,000, and a start time of 2,950,000 is 50,000
     * away, so the clip is replayed from 0 without a thumbnail.
     */
    @Override
    public void seekTo(int index, long startTime, boolean showThumb) {
        Logger.debug(TAG, "seekTime: " + index);
        long startPos = viewModel.getVideoStartTime(index + 1) - viewModel.getVideoStartTime(index);
        long absTime = Math.abs(startTime - startPos);
        // a seek close to the clip's end restarts it from the beginning
        if (absTime < 1 * 100000f) {
            viewModel.seek(index, 0, false);
        } else {
            viewModel.seek(index, startTime, showThumb);
        }
    }

    @Override
    public void scrollToFrame(int position) {
        viewModel.selectIndex(position);
    }

    @Override
    public void clearMask() {
        viewModel.pause();
    }

    @Override
    public void setVisible(boolean isVisible) {
        isPlaying = isVisible;
    }

    @Override
    public void setStartTime(long startTime) {
        mediaView.setClipScrollBy((int) ThumbnailUtils.timeToDistance(startTime));
    }

    @Override
    public void setEndTime(long endTime) {
        timeView.setTotalTime(endTime);
    }

    @Override
    public void setFrames(List<VideoFrame> videoFrames) {
        mediaView.setVideoFrames(videoFrames);
    }

    @Override
    public void setSelection(boolean[] checkBoxes) {
        clipAdapter.setSelectedFlags(checkBoxes);
    }

    @Override
    public List<VideoFrame> getVideoFrames() {
        return clipFrames;
    }

    @Override
    public void setPosition(int position) {
        selectedPosition = position;
        getTimelineTrack().onSelected(selectedPosition);
    }

    @Override
    public void resetHandles() {
        dragView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgressVisible(boolean isProgress) {
        getEditor().setCenterButtonSelected(isProgress);
    }

    @Override
    public void moveToFrame(int position) {
        getEditor().setIndex(position);
    }

    @Override
    public void rotateFrame(int position, int mode) {
        viewModel.rotate(position, mode);
    }

    @Override
    public void setDuration(double duration) {
        mediaView.setChoosenTime(duration);
    }

    /**
     * Marks the window position as edited and writes the range to the editor clip at position +
     * startIndex; for example, position 1 with startIndex 4 changes editor clip 5.
     */
    @Override
    public void setFrameRange(int position, long startPts, long endPts) {
        clipEdited[position] = true;
        viewModel.setClipRange(position + startIndex, startPts, endPts, true);
    }

    @Override
    public void setCanScroll(boolean isLoop) {
        mediaView.setClipViewCanScroll(isLoop);
    }

    /**
     * Reports mediaView's touching flag, which onDismiss clears.
     */
    @Override
    public boolean isCanScroll() {
        return mediaView.touching;
    }

    /**
     * Seconds are multiplied by one million before being compared with the frame duration, and the
     * range always begins at 0. For example, 10 seconds on a clip of 4,000,000 gives 0 to
     * 4,000,000, while 2 seconds gives 0 to 2,000,000. mediaView still gets the unclamped seconds
     * value.
     */
    @Override
    public void seekToSecond(double second) {
        mediaView.setChoosenTime(second);
        double seconds = second * 1000 * 1000;
        if (seconds > clipFrames.get(selectedPosition).getDuration()) {
            long duration = clipFrames.get(selectedPosition).getDuration();
            setFrameRange(selectedPosition, 0, duration);
        } else {
            setFrameRange(selectedPosition, 0, (long) seconds);
        }
    }

    @Override
    public void setCurrentIndex(int selectedPosition) {
        clipAdapter.setSelectedIndex(selectedPosition);
    }

    /**
     * Fragment.getResources throws when the fragment is not attached, so this and the other
     * recolouring methods check getActivity() first.
     */
    @Override
    public void clearSelection() {
        if (getActivity() != null) {
            radioThree.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_button_and_text, null));
        }
    }

    @Override
    public void showError() {
        mediaView.updateFrameBounds();
    }

    @Override
    public void notifyDataChanged() {
        if (getActivity() != null) {
            radioOne.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_button_and_text, null));
        }
    }

    /**
     * Presenter-driven scrolling is dropped while a handle drag is in progress, so it cannot move
     * the strip under the user's finger.
     */
    @Override
    public void scrollBy(int x) {
        if (!isDragging) {
            mediaView.setClipScrollBy(x);
        }
    }

    @Override
    public void clearFrames() {
        if (getActivity() != null) {
            radioTen.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_text_select_bg, null));
        }
    }

    /**
     * Before a preset is applied, playback is paused and scroll state zeroed, and every enabled
     * preset goes back to the default text colour so that only the one clicked next is
     * highlighted. radioFull is judged by isClickable, since it has no flag.
     */
    @Override
    public void resetDuration() {
        clearMask();
        resetState();
        if (getActivity() != null) {
            if (firstOptionEnabled) {
                radioOne.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_button_and_text, null));
            }
            if (secondOptionEnabled) {
                radioTwo.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_button_and_text, null));
            }
            if (thirdOptionEnabled) {
                radioThree.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_button_and_text, null));
            }
            if (fourthOptionEnabled) {
                radioTen.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_button_and_text, null));
            }
            if (radioFull.isClickable()) {
                radioFull.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_button_and_text, null));
            }
        }
    }

    @Override
    public void hideTimeline() {
        if (getActivity() != null) {
            radioTwo.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_button_and_text, null));
        }
    }

    @Override
    public void hidePlayer() {
        if (getActivity() != null) {
            radioTen.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_button_and_text, null));
        }
    }

    @Override
    public void updateThumbs() {
        if (getActivity() != null) {
            radioThree.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_text_select_bg, null));
        }
    }

    @Override
    public void hideThumbs() {
        if (getActivity() != null) {
            radioTwo.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_text_select_bg, null));
        }
    }

    @Override
    public void dismissDialog() {
        if (getActivity() != null) {
            radioTen.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_text_color_complete, null));
        }
    }

    @Override
    public void cancelPendingTasks() {
        viewModel.play();
    }

    @Override
    public void hideCursor() {
        if (getActivity() != null) {
            radioFull.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_text_color_complete, null));
        }
    }

    @Override
    public void hideHandle() {
        if (getActivity() != null) {
            radioTwo.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_text_color_complete, null));
        }
    }

    @Override
    public void resetScroll() {
        if (getActivity() != null) {
            radioOne.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_text_color_complete, null));
        }
    }

    @Override
    public void showHint() {
        if (getActivity() != null) {
            radioThree.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_text_color_complete, null));
        }
    }

    @Override
    public void showPlayback() {
        if (getActivity() != null) {
            radioOne.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_text_select_bg, null));
        }
    }

    @Override
    public boolean isTouching() {
        return isPlaying;
    }

    /**
     * The offset, the ruler and mediaView's scroll are reset together so that scrollOffset keeps
     * matching the strip's real position.
     */
    @Override
    public void resetState() {
        scrollOffset = 0;
        rulerView.reset();
        mediaView.resetScrollPosition();
    }

    /**
     * Bound to the delete button; it asks the presenter to remove the current frame, then redraws
     * the list.
     */
    public void onSelectAllClick(View view) {
        clipController.removeCurrentFrame();
        clipAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        selectAllButton.setSelected(enabled);
    }

    /**
     * Bound to the rotate button and hands the rotate action to the presenter.
     */
    public void onDeleteClick(View view) {
        clipController.rotate();
    }

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public ClipActionListener getTimelineTrack() {
        return positionListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_clip_media;
    }

    @Override
    public void afterPause() {

    }

    /**
     * Each of the four handle or lock setters stores the enable flag of one preset: right handle
     * for radioTwo, left handle for radioOne, middle handle for radioThree, left lock for
     * radioTen. Enabled buttons get the default text colour and disabled ones the selection
     * background colour.
     */
    @Override
    public void setRightHandleVisible(boolean rightHandleVisible) {
        secondOptionEnabled = rightHandleVisible;
        if (rightHandleVisible) {
            hideTimeline();
        } else {
            hideThumbs();
        }
    }

    @Override
    public void setLeftHandleVisible(boolean leftHandleVisible) {
        firstOptionEnabled = leftHandleVisible;
        if (leftHandleVisible) {
            notifyDataChanged();
        } else {
            showPlayback();
        }
    }

    @Override
    public void setMiddleHandleVisible(boolean middleHandleVisible) {
        thirdOptionEnabled = middleHandleVisible;
        if (middleHandleVisible) {
            clearSelection();
        } else {
            updateThumbs();
        }
    }

    @Override
    public void setLeftLocked(boolean leftLocked) {
        fourthOptionEnabled = leftLocked;
        if (leftLocked) {
            hidePlayer();
        } else {
            clearFrames();
        }
    }

    /**
     * Binds every view field from the layout; the other lifecycle methods use these fields, so
     * this must run before them.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = FragmentClipMediaBinding.bind(view);
        recyclerView = binding.mediaRecyclerView;
        rulerView = binding.timeHorizontalBinding.horizontalRulerView;
        timeView = binding.timeHorizontalBinding.customTimeView;
        mediaView = binding.singleMediaView;
        dragView = binding.dragView;
        selectAllButton = binding.deleteButton;
        actionButton = binding.rotateButton;
        optionGroup = binding.singleTimeGroup;
        radioOne = binding.timeOneRadio;
        radioTwo = binding.timeTwoRadio;
        radioThree = binding.timeThreeRadio;
        radioTen = binding.timeTenRadio;
        radioFull = binding.timeAllRadio;
        selectAllButton.setOnClickListener(this::onSelectAllClick);
        actionButton.setOnClickListener(this::onDeleteClick);
        return view;
    }

    @Override
    public void initListeners() {
        getActivity();
        // The four fixed presets follow the same path when enabled and not busy: clear highlights
        // and scroll, highlight the clicked button, trim the selected clip to 0..N seconds, then
        // seek its editor clip to time 0.
        radioOne.setOnClickListener((v) -> {
            if (firstOptionEnabled && !viewModel.isBusy()) {
                resetDuration();
                resetScroll();
                seekToSecond(1);
                mediaView.setChoosenTime(1);
                int frameIndex = selectedPosition + startIndex;
                seekTo(frameIndex, 0, true);
            }
        });
        radioTwo.setOnClickListener((v) -> {
            if (secondOptionEnabled && !viewModel.isBusy()) {
                resetDuration();
                hideHandle();
                seekToSecond(2);
                mediaView.setChoosenTime(2);
                int frameIndex = selectedPosition + startIndex;
                seekTo(frameIndex, 0, true);
            }
        });
        radioThree.setOnClickListener((v) -> {
            if (thirdOptionEnabled && !viewModel.isBusy()) {
                resetDuration();
                showHint();
                seekToSecond(3.3f);
                mediaView.setChoosenTime(3.3f);
                int frameIndex = selectedPosition + startIndex;
                seekTo(frameIndex, 0, true);
            }
        });
        radioTen.setOnClickListener((v) -> {
            if (fourthOptionEnabled && !viewModel.isBusy()) {
                resetDuration();
                dismissDialog();
                seekToSecond(10);
                mediaView.setChoosenTime(10);
                int frameIndex = selectedPosition + startIndex;
                seekTo(frameIndex, 0, true);
            }
        });
        // The full-length preset has no enable flag; it passes editData's duration for the editor
        // clip (selectedPosition + startIndex) to seekToSecond as its seconds value.
        radioFull.setOnClickListener((v) -> {
            if (viewModel.isBusy()) return;
            resetDuration();
            hideCursor();
            double clipDuration = editData.getClips().get(selectedPosition + startIndex).getDuration();
            float duration = (float) clipDuration;
            seekToSecond(duration);
            mediaView.setChoosenTime(duration);
            int frameIndex = selectedPosition + startIndex;
            seekTo(frameIndex, 0, true);
        });
        // Selecting a list item resets scrolling and reruns updateCursor for every clipFrames
        // entry equal to the tapped frame, then redraws the list.
        clipAdapter.setOnClickItemListener((view, videoFrame) -> {
            if (viewModel.isBusy()) {
                return;
            }
            clipController.selectFrame(videoFrame, selectedFlags);
            resetState();
            for (int i = 0; i < clipFrames.size(); i++) {
                if (videoFrame.equals(clipFrames.get(i))) {
                    updateCursor(i);
                }
            }
            clipAdapter.notifyDataSetChanged();
        });
        // Keeps the drag handles placed over the frame that mediaView reports.
        mediaView.setDrugPositonListener((x, y, videoFrame, progress) -> {
            dragView.setHandPostion(x, y, videoFrame);
        });
        // Start and end of a handle drag pause playback and only update the preview; the range is
        // committed in onDismiss.
        dragView.setOnChangeListener(new FrameDragListener() {
            @Override
            public void onDragStart(VideoFrame videoFrames, float startOffSet, boolean leftFlag) {
                viewModel.pause();
                mediaView.updateSingleVideo(videoFrames, 0, startOffSet, leftFlag);
                draggingFrame = videoFrames;
                isDragging = true;
            }

            @Override
            public void onDragEnd(VideoFrame videoFrames, float endOffset, boolean leftFlag) {
                viewModel.pause();
                mediaView.changeSingleVideo(videoFrames, 0, endOffset, leftFlag);
                draggingFrame = videoFrames;
                isDragging = true;
            }

            // Commits only after a drag has happened: it writes the dragged frame's start and end
            // as the clip range, clears the drag state, re-enables scrolling, refreshes the frame
            // bounds and seeks the clip to 0.
            @Override
            public void onDismiss() {
                if (draggingFrame != null) {
                    isDragging = false;
                    setFrameRange(selectedPosition, draggingFrame.getStartTime(), draggingFrame.getEndTime());
                    draggingFrame = null;
                    mediaView.touching = false;
                    mediaView.enableScrolling();
                    showError();
                    seekTo(selectedPosition + startIndex, 0, true);
                }
            }
        });
        mediaView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // dx adds to scrollOffset on every scroll, but the presenter hears only non-negative
            // totals, so scrolling left of the origin is not reported.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.debug(TAG, "onScrolled: " + dx);
                rulerView.setCenterPostion(dx);
                scrollOffset += dx;
                if (scrollOffset >= 0) {
                    clipController.onScroll(scrollOffset);
                }
            }
        });
        mediaView.addHandScrollListener(new BaseRecyclerView.HandScrollListener() {
            @Override
            public void onScrollBegin() {
            }

            @Override
            public void onScrollEnd() {

            }

            // Ignored while busy. The pixel offset is turned into a time and the selected frame's
            // start time is subtracted, giving a seek time inside the clip; for example, 1,200,000
            // minus a start of 200,000 seeks to 1,000,000 with a thumbnail.
            @Override
            public void onHandScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (viewModel.isBusy()) {
                    return;
                }
                long seconds = ThumbnailUtils.distanceToTime(scrollOffset);
                List<VideoFrame> videoFrames = viewModel.getVideoFrameList();
                long frameSeconds = videoFrames.get(startIndex + selectedPosition).getStartTime();
                long offsetSeconds = seconds - frameSeconds;
                Logger.debug(TAG, "onHandScrolled: " + (startIndex + selectedPosition));
                viewModel.seek(startIndex + selectedPosition, offsetSeconds, true);
            }

            @Override
            public void onTouchStart() {
                viewModel.pause();
            }
        });
    }

    /**
     * Only the binding is dropped here; the view fields set in createContentView keep their
     * references.
     */
    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void afterDestroy() {

    }
}
