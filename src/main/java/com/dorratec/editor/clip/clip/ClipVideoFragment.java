/*
 * Clip-editing screen: shows a scrollable thumbnail strip with a ruler and a time label, and keeps
 * them in step with the shared VideoManagerModel through LiveData observers. Every scroll adds its
 * dx to scrollX and asks ClipVideoPresenter to check the cut position. The presenter writes
 * currentIndex and timestamp back here, and the pause button then cuts that clip at that offset.
 * Taps on thumbnails go through the presenter to set selectedIndex, which the delete button later
 * consumes. The listeners depend on editViewModel and presenter, which initPresenter assigns, so
 * they only work once it has run.
 */
package com.dorratec.editor.clip.clip;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.clip.thumb.CustomerClipMediaView;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.editor.widget.CustomerTimeView;
import com.dorratec.editor.widget.HorizontalRulerView;

import recycler.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;

import editor.template.ThumbnailUtils;

import app.databinding.ClipBinding;

import video.VideoBitmap;
import app.editor.VideoFrame;
import app.editor.PlaybackItem;

import app.videoeditor.VideoEditManager;

import app.muxer.Logger;

import viewmodel.ViewModelLocator;

public class ClipVideoFragment extends BaseEditFragment implements ClipVideoContract.ClipView {

    public static final String TAG = "ClipVideoFragment";

    public VideoEditManager editManager;

    public ClipBinding binding;

    public ClipVideoContract.ClipPresenter presenter;

    /**
     * Starts empty and is replaced by the view model's frame list in initPresenter. The presenter
     * reads it for its clip-count checks when selecting and deleting.
     */
    public List<VideoFrame> videoFrames = new ArrayList<>(); //裁剪数据列表

    public CustomerClipMediaView mediaView;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageButton selectButton;
    public HorizontalRulerView rulerView;
    public CustomerTimeView timeView;

    public VideoManagerModel editViewModel;
    public static final String VIDEOS_ARG = "videos";

    /**
     * Running sum of every dx reported by onScrolled, in pixels. It is never reset here, so it is
     * measured from where the strip was when the listener was attached.
     */
    public int scrollX;

    /**
     * True only while the fragment is visible to the user. It gates whether position updates
     * scroll the strip.
     */
    public boolean autoScroll;

    /**
     * 视频是否在播放
     */
    public boolean isPlaying;

    /**
     * 播放位置
     */
    public long currentTime;
    //当前所在的视频
    public int currentIndex = 0;

    /**
     * -1 means no clip is selected, and deleteVideo does nothing in that state.
     */
    public int selectedIndex = -1;

    /**
     * Records whether playback was running when handleVideoPlay started a seek. The seek-complete
     * callback resumes playback only in that case, then clears the flag.
     */
    public boolean seeking;

    /**
     * The list is cast to ArrayList, so passing any other List implementation throws
     * ClassCastException.
     */
    public static ClipVideoFragment newInstance(List<VideoFrame> videos) {
        ClipVideoFragment fragment = new ClipVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(VIDEOS_ARG, (ArrayList) videos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_clip_video;
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = ClipBinding.bind(view);
        mediaView = binding.clipMediaView;
        playButton = binding.ivPlay;
        pauseButton = binding.ivPause;
        selectButton = binding.layoutBottom.btnDelete;
        rulerView = binding.layoutTimeline.rulerView;
        timeView = binding.layoutTimeline.timeView;

        // The pause button doubles as the cut action, and onNextClick splits the current clip at
        // timestamp.
        pauseButton.setOnClickListener(this::onNextClick);
        selectButton.setOnClickListener(this::onDeleteClick);
        return view;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        super.afterViewCreated(view, savedInstanceState);
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void afterDestroy() {

    }

    @Override
    public void afterStart() {
        if (mediaView != null) {
            // Posted so the scroll runs after layout. It moves the strip by the pixel distance of
            // currentTime, which assumes the strip starts at offset zero.
            mediaView.post(new Runnable() {
                @Override
                public void run() {
                    mediaView.scrollBy((int) ThumbnailUtils.timeToDistance(currentTime), 0);
                }
            });
        }
    }

    @Override
    public void afterResume() {
        Logger.log(TAG, "onResumeTask: ");
    }

    @Override
    public void afterPause() {
        Logger.log(TAG, "onPauseTask: ");
    }

    public final void updatePresenterScroll(int scrollX) {
        // Passes the view model's live frame list rather than the videoFrames field, so the check
        // sees the current clips.
        presenter.checkCutPosition(scrollX, editViewModel.getFrames());
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        editViewModel = ViewModelLocator.get(getActivity(), VideoManagerModel.class);
        // The presenter created below needs this manager, so it must be read before the presenter
        // is constructed.
        editManager = editViewModel.getEditor();

        //监听当前播放的视频帧
        editViewModel.getFrameLiveData().observe(this, videoPlay -> {
            handleVideoPlay(videoPlay);
        });

        //监听视频帧数据列表
        editViewModel.getFrameListLiveData().observe(this, frameList -> {
            if (frameList != null) {
                List<VideoFrame> videoFrames = frameList.getVideoFrames();
                List<VideoBitmap> videoBitmaps = frameList.getVideoBitmaps();
                mediaView.setVideo(videoFrames, videoBitmaps);
            }
        });

        //监听当前position 刷新时间， 和滑动到相应的位置
        editViewModel.getPositionLiveData().observe(this, position -> {
            updateTotalTime();
            // Scrolls only by the difference between the new and old positions. For example, if
            // currentTime maps to 300 px and position maps to 450 px, the strip moves 150 px.
            // currentTime is updated afterwards so the next delta is relative to this one.
            if (autoScroll)
                mediaView.scrollBy((int) ThumbnailUtils.timeToDistance(position) - (int) ThumbnailUtils.timeToDistance(currentTime), 0);
            this.currentTime = position;
        });

        // Created after editManager is set; all of its view callbacks land on this fragment.
        presenter = new ClipVideoPresenter(this, editManager);
        updateTotalTime();
        videoFrames = editViewModel.getFrames();

        editViewModel.getUiLiveData().observe(this, item -> {
            switch (item) {
                case UI_STATE_FETCH_VIDEO_FRAMES_SUCCESS:
                    mediaView.refreshAdapter();
                    break;
            }
        });

    }


    /**
     * 根据 frameLiveData 的数据更新index
     */
    private void handleVideoPlay(PlaybackItem videoPlay) {
        // Reacts only to playback items tagged with this fragment's TAG, only while the model is
        // not already seeking, and only when the clip index differs from the editor's edit index.
        if (videoPlay != null && !editViewModel.isSeeking() && TAG.equals(videoPlay.getName())) {
            if (videoPlay.getIndex() != getEditor().getEditIndex()) {
                //记录 seek 前是否在播放，seek 完成后恢复播放
                seeking = getEditor().isPlaying();
                if (seeking)
                    editViewModel.pauseVideo();
                //设置编辑页面的index
                editViewModel.setCurrentIndex(videoPlay.getIndex());
                // Seeks to the start (offset 0) of the newly playing clip, and also updates the
                // position and index in the view model.
                seekToVideo(videoPlay.getIndex(), 0, true);
                Logger.log(TAG, "setVideoPlay: 开始滑动seek");
                mediaView.scrollToClip(videoPlay.getIndex(), Windows.getScreenSize(requireContext()).getWidth());
                // Resumes playback after the seek only if it was paused here, so a clip change
                // while stopped stays stopped.
                editViewModel.setSeekCompleteListener(new VideoManagerModel.OnSeekCompleteListener() {
                    @Override
                    public void onSeekCompleted() {
                        if (seeking) {
                            Logger.log(TAG, "seekComplete: 开始播放");
                            editViewModel.playVideo();
                            seeking = false;
                        }
                    }
                });
                setCurrentIndex(videoPlay.getIndex());

            }
        }
    }


    @Override
    public void initListeners() {
        getActivity();

        mediaView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves the ruler by the same dx so it stays aligned with the thumbnails.
                rulerView.setCenterPostion(dx);
                scrollX += dx;
                Logger.log(TAG, "onScrolled: " + scrollX);
                //检查当前滚动位置能否剪切
                updatePresenterScroll(scrollX);
            }
        });

        //滑动监听接口
        mediaView.addHandScrollListener(new BaseRecyclerView.HandScrollListener() {
            @Override
            public void onHandScrollEnd() {
                //触摸滑动结束
                long length = mediaView.getCurTime();
                editViewModel.findFrameAt(length);
            }

            @Override
            public void onHandScrolling() {

            }

            @Override
            public void onAutoScrollEnd(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //自动滑动结束
                if (!editViewModel.isSeeking()) {
                    // After a fling settles, converts the accumulated pixel offset back to a time
                    // and seeks the model there. It skips this if a seek is already running.
                    long timePosition = ThumbnailUtils.distanceToTime(scrollX);
                    editViewModel.seekToTime(timePosition, true);
                    Pair<Integer, Long> framePosition = editViewModel.findFrameAt(timePosition);
                    if (framePosition != null) {
                        // Uses the two-argument overload, which only posts the position and index
                        // without a second player seek.
                        seekToVideo(framePosition.first, framePosition.second);
                    }

                }
            }

            @Override
            public void onHandScrollStart() {
                // Pauses as soon as the user touches the strip, so playback does not fight the
                // drag.
                editViewModel.pauseVideo();
            }
        });
        mediaView.setOnClickListener((view, position) -> {
            presenter.onVideoSelected(position);
        });


    }

    /**
     * 取消当前的选择的视频
     */
    @Override
    public void resetMedia() {
        mediaView.clearSelection();
    }

    @Override
    public void selectVideo(int index) {
        // Removes the clip at index from the view model. The presenter's deleteVideo calls this to
        // do the actual deletion.
        editViewModel.removeVideoFrame(index);
    }

    @Override
    public long getVideoStartTime(int index) {
        // The clip's start time is the total duration of all clips before it.
        return editViewModel.getDurationBefore(index);
    }

    @Override
    public void markChanged() {
        // Posting true on the processing LiveData tells observers that the clip list has changed.
        editViewModel.getProcessingLiveData().postValue(true);
    }

    @Override
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public void setSelectButton(boolean selected) {
        selectButton.setSelected(selected);
    }

    /**
     * Offset inside the currentIndex clip, computed from the scroll position by the presenter's
     * checkCutPosition. onNextClick cuts there.
     */
    public long timestamp;

    /**
     * 更新总时长
     */
    @Override
    public void updateTotalTime() {
        timeView.setTotalTime(editViewModel.getTotalDuration());
    }

    @Override
    public void showPlayButton() {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void setEditIndex(int index) {          //同步编辑页面的按钮
        getEditor().setEditIndex(index);
    }

    @Override
    public void setEditTime(long noChangedTotalDurationNoDelay) {
        getEditor().setEditTime(noChangedTotalDurationNoDelay);
    }

    @Override
    public void setEditSelected(boolean selected) {
        getEditor().setEditSelected(selected);
    }

    @Override
    public void setContinuous(boolean selected) {
        getEditor().setContinuous(selected);
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public List<VideoFrame> getVideoFrames() {
        return videoFrames;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public boolean isEditing() {
        return editViewModel.isEditing();
    }

    @Override
    public void pausePlayback() {
        editViewModel.pauseVideo();
    }

    @Override
    public void showPauseButton() {
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetFrames() {
        editViewModel.stopPlayTimer();
    }

    @Override
    public void setMediaWidth(int addedWidth) {
        // Scrolls the strip by the given pixel amount.
        mediaView.scrollByDistance(addedWidth);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    public int getIndex() {
        return currentIndex;
    }

    @Override
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    @Override
    public void scrollToVideo(int index) {
        mediaView.scrollToClip(index, Windows.getScreenSize(requireContext()).getWidth());
    }

    @Override
    public void onUserInvisible() {
        autoScroll = false;
        if (mediaView != null) {
            // Scrolls back by currentTime's distance and stops following playback. onUserVisible
            // scrolls forward again by the same amount.
            mediaView.scrollBy((int) ThumbnailUtils.timeToDistance(-currentTime), 0);
        }
    }

    @Override
    public void onUserVisible() {
        autoScroll = true;
        // editViewModel is still null if initPresenter has not run yet.
        if (editViewModel != null) {
            updateTotalTime();
            mediaView.refreshAdapter();
            if (mediaView != null) {
                mediaView.post(new Runnable() {
                    @Override
                    public void run() {
                        mediaView.scrollBy((int) ThumbnailUtils.timeToDistance(currentTime), 0);
                    }
                });
            }
        }
    }


    /**
     * Updates only the reported position and clip index, with no player seek. The absolute
     * position is the clip's start plus the offset: with clips of 4000 and 6000, index 1 and
     * offset 2000 post 6000.
     */
    public final void seekToVideo(int index, long currentTime) {
        // Post the absolute position to the position LiveData
        editViewModel.getPositionLiveData().postValue(getVideoStartTime(index) + currentTime);
        // Set the current clip index in the ViewModel
        editViewModel.setCurrentIndex(index);
    }


    @Override
    public void seekToVideo(int index, long currentTime, boolean play) {
        Log.d(TAG, "开始seekTime开始的位置：" + index + "时间" + currentTime);
        // Target within 100000 of the total duration: seek to the first clip instead
        if (Math.abs(editViewModel.getDurationBefore(index) + currentTime - editViewModel.getTotalDuration()) < 100000.0F) {
            editViewModel.seekToFrame(0, 0, false);
        } else {
            // Seek to the current clip time in the ViewModel
            editViewModel.seekToFrame(index, currentTime, play);
        }

        // Post the absolute position to the position LiveData
        editViewModel.getPositionLiveData().postValue(getVideoStartTime(index) + currentTime);
        // Set the current clip index in the ViewModel
        editViewModel.setCurrentIndex(index);
    }


    public void onNextClick(View v) {
        // Log current clip and timestamp
        Logger.log(TAG, "当前位置:" + currentIndex + "当前时间的偏移量：" + timestamp);
        // Cuts the current clip at timestamp. Unless the model is seeking, it then jumps to the
        // start of the following clip and moves the edit index there.
        editViewModel.cutVideo3(currentIndex, timestamp);
        if (!editViewModel.isSeeking()) {
            seekToVideo(currentIndex+1, 0, true);
            setEditIndex(currentIndex+1);
            syncSelection();
            // Relights the select button when the current clip is the one already selected.
            if (currentIndex == selectedIndex) {
                setSelectButton(true);
                setSelectedIndex(currentIndex);
            }
        }
    }


    public void onDeleteClick(View v) {
        presenter.deleteVideo(scrollX);
    }


}
