/*
 * Keeps a list of thumbnail frames and a list of text labels that mirror the clips and stickers
 * held by the shared VideoEditManager, and exposes both, with the playback position and the UI
 * state, through LiveData. Each edit method calls the editor first. It then changes the frame list
 * at the same index, refreshes that entry and its neighbours from the editor's clip with
 * fillFrame, and republishes the store through notifyFramesChanged. A seeking flag is set when a
 * seek is sent and cleared by the forwarding callback's onSeekCompleted. While it is set, play,
 * pause, new seeks and every edit refuse to run. During playback a Timer polls the editor every 16
 * ms and posts the position, clip index and play-button state. Frame entry i is assumed to
 * describe editor clip i, and refreshFrame does nothing while the two lists differ in length.
 */
package com.dorratec.editor.home;

import decoration.LabelDecoration;
import decoration.StickerDecoration;
import app.editor.PlaybackItem;
import app.editor.TextBean;
import video.VideoBitmap;
import app.editor.VideoFrame;
import app.editor.VideoFrameStore;
import app.muxer.Logger;
import app.editor.timeline.TrackItem;
import editor.filter.FilterItem;
import app.util.TimeFormatter;
import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditCallback;
import app.videoeditor.VideoEditManager;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.editor.module.UiState;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用于管理视频操作的类
 */
public class VideoManagerModel extends ViewModel {
    public static final String TAG = "VideoManagerModel";
    /**
     * 当前是否正在发布视频
     */
    public boolean publishing;
    /**
     * Holds the TrackItem with the current clip index, the continuous-play flag and the
     * centre-button state. getUiState creates it with index 0 on first use, and notifyUiChanged or
     * postUiChanged re-send the same object so observers run again.
     */
    public MutableLiveData<TrackItem> uiStateLiveData = new MutableLiveData<>();
    /**
     * Label rows built from the editor's text stickers by rebuildLabels. A null value means the
     * rows are not built yet, and getLabels builds them on demand.
     */
    public MutableLiveData<List<TextBean>> labelsLiveData = new MutableLiveData<>();
    /**
     * Created lazily by getFrameLiveData; selectNextVideo and selectPreviousVideo post the
     * PlaybackItem requests here.
     */
    public MutableLiveData<PlaybackItem> frameLiveData;
    /**
     * The thumbnail store; the entry at each index describes the editor clip at the same index.
     */
    public MutableLiveData<VideoFrameStore> frameListLiveData = new MutableLiveData<>();
    /**
     * Created lazily by getTrimLiveData.
     */
    public MutableLiveData<FilterItem> trimLiveData;
    /*** 用于ui显示的livedata */
    public MutableLiveData<UiState> uiLiveData = new MutableLiveData<>();
    /**
     * Editor playback time, posted from the play timer's background thread.
     */
    public MutableLiveData<Long> positionLiveData = new MutableLiveData<>();
    /**
     * Created lazily by getIndexLiveData; getAddVideoIndex returns this same instance.
     */
    public MutableLiveData<Integer> indexLiveData;
    /**
     * Created lazily by getProcessingLiveData.
     */
    public MutableLiveData<Boolean> processingLiveData;
    /**
     * 注册到编辑器上的回调，转发给所有监听者
     */
    public VideoEditCallback editListener;
    /**
     * Receives each editor callback that editListener forwards, in list order; addListener does
     * not filter duplicates, so a listener added twice is called twice.
     */
    public List<VideoEditCallback> listeners = new ArrayList<>();
    /*** 用于视频播放时间的记录更新并且通知视频播放时间修改的计时器 */
    public Timer playTimer;
    /**
     * True from the seekToFrame call until onSeekCompleted, a rejected seek or setPublishing(true)
     * clears it; checkNotSeeking returns it so callers can stop early.
     */
    public boolean seeking = false;
    /**
     * A single extra listener that is told about seek completion after every entry in listeners.
     */
    public OnSeekCompleteListener seekCompleteListener;
    /**
     * Maps a clip index to a rotate mode; putRotation overwrites the entry and setRotationArray
     * replaces the whole map.
     */
    public SparseArray<Integer> rotationArray = new SparseArray<>();
    public int saveRotateAll = 0;
    /**
     * Starts as true, while frameOver and rotateOver start as false; each flag is only stored and
     * read back through its setter and getter.
     */
    public boolean filterOver = true;
    public boolean frameOver;
    public boolean rotateOver;

    /**
     * Calls init so that the forwarding callback is registered on the shared editor as soon as the
     * model exists.
     */
    public VideoManagerModel() {
        init();
    }

    /**
     * Takes the clip length adjusted for speed, with transitions not subtracted, passes it through
     * TimeFormatter.roundTo with 6, and rounds up. Any fractional result therefore gains one
     * thumbnail: a value of 5.2 gives 6.
     */
    public final int getFrameCount(VideoClip videoInfo) {
        return (int) Math.ceil(
                TimeFormatter.roundTo(getAdjustedLength(videoInfo, true, false), 6));
    }

    /**
     * Refreshes the clip and both neighbours. refreshFrame skips indices out of range, so index 0
     * or the last index can be passed without a special case.
     */
    public final void refreshFramesAround(int index) {
        refreshFrame(index - 1);
        refreshFrame(index);
        refreshFrame(index + 1);
    }

    public boolean isFrameOver() {
        return frameOver;
    }

    /**
     * Builds a whole new VideoFrame from the editor clip, including new bitmap entries, and drops
     * the old one. index must be valid in both the frame list and the clip list.
     */
    public final void replaceFrame(List<VideoFrame> videoFrames, int index) {
        VideoFrame videoFrame = createFrame(getVideoInfos().get(index));
        videoFrames.set(index, videoFrame);
    }

    /** 设置当前片段的index */
    public void setCurrentIndex(int index) {
        // Uses postUiChanged, so the play timer thread can call this.
        Logger.debug(TAG, index + "当前位置");
        getUiState().setIndex(index);
        postUiChanged();
    }

    public final List<LabelDecoration> getLabelInfos() {
        // Returns the editor's sticker list itself; rebuildLabels reads from it.
        return getEditor().getTextStickerList();
    }

    /**
     * 启动定时器，不断获取当前播放位置，刷新时间轴进度条
     */
    public void startPlayTimer() {
        // Cancels any running timer first so that only one polling task posts positions.
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        playTimer = new Timer();
        // About 60 polls a second, starting after one period.
        long delay = 16;
        long period = 16;
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so every update here goes through postValue, including
                // the ones made inside setVideoSelected and setCurrentIndex.
                getPositionLiveData().postValue(getEditor().getCurrentTime());
                setVideoSelected(true);
                Logger.debug(TAG, "当前播放位置index" + getEditor().getCurrentIndex()+"++++当前播放的时间"+getEditor().getCurrentTime());
                // In continuous play the editor's index across the whole timeline is used;
                // otherwise the index of the clip being played alone is used.
                setCurrentIndex(getUiState().isContinuousPlay() ? getEditor().getCurrentIndex()
                        : getEditor().getPlayIndex());
            }
        }, delay, period);
    }

    public MutableLiveData<Long> getPositionLiveData() {
        if (positionLiveData == null) {
            positionLiveData = new MutableLiveData<>();
        }
        return positionLiveData;
    }

    /** 停止播放计时器 */
    public void stopPlayTimer(){
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        // The centre button is cleared even when no timer was running.
        setVideoSelected(false);
    }
    /**
     * Sums the frame durations, with transitions subtracted, of the clips before index. An index
     * past the end counts every frame. Example: durations 3000, 2000 and 4000 with index 2 give
     * 5000. Needs the frame list to exist.
     */
    public long getDurationBefore(int index) {
        List<VideoFrame> videoFrames = getFrames();
        int size = videoFrames.size();
        long duration = 0;
        for (int i = 0; i < index && i < size; i++) {
            VideoFrame frame = videoFrames.get(i);
            duration += frame.getDuration();
        }
        return duration;
    }

    public final void notifyLabelsChanged() {
        // Sets the same list again so observers run. setValue means this must be called on the
        // main thread.
        labelsLiveData.setValue(labelsLiveData.getValue());
        Logger.log("更新后的label信息:" + labelsLiveData.getValue()+"\n label原信息:"+getLabelInfos());
    }

    /**
     * Sums the editor's clip durations through TimeFormatter.getClipDuration at each clip's own
     * speed, over the first index + indexAdd clips. Example: index 2 with indexAdd 1 covers clips
     * 0, 1 and 2. It reads editor clips, not thumbnail frames, so transitions are not subtracted
     * as they are in getDurationBefore.
     */
    public long getOriginalDuration(int index, int indexAdd) {
        long duration = 0L;

        for (int i = 0; i < index + indexAdd; i++) {

            duration += TimeFormatter.getClipDuration(getEditor().getClips().get(i), getEditor().getClips().get(i).getSpeed());
        }
        return duration;
    }

    /**
     * Finds clips whose speed no longer matches their frame and rebuilds those frames completely,
     * because the thumbnail count and timestamps depend on speed. It then refreshes the neighbours
     * and publishes once. The frame list must be at least as long as the clip list.
     */
    public boolean checkFramesChanged() {
        List<VideoClip> videoInfos = getVideoInfos();
        final List<VideoFrame> videoFrames = getFrames();

        if (videoFrames == null) {
            return false;
        }

        boolean changed = false;
        for (int i = 0; i < videoInfos.size(); i++) {
            VideoClip videoInfo = videoInfos.get(i);
            VideoFrame videoFrame = videoFrames.get(i);
            double speed = videoInfo.getSpeed();
            // Speeds are compared exactly, so any difference at all rebuilds the frame.
            if (speed != videoFrame.getSpeed()) {
                replaceFrame(videoFrames, i);
                changed = true;
                refreshFramesAround(i);
            }
        }
        if (changed) {
            notifyFramesChanged();
        }

        return changed;
    }

    public boolean isRotateOver() {
        return rotateOver;
    }

    /**
     * Rebuilds the label rows from the editor stickers in the same order, so a sticker index is
     * also a row index. The show times are clamped to the total length. Example: with a total of
     * 10, a label attached at 8 for 4 gets start 8 and end 12, shown as 8 and 10; one attached at
     * 12 is shown as 10 to 10.
     */
    public void rebuildLabels() {
        long totalDuration = getTotalFrameDuration();
        float totalLength = TimeFormatter.roundTo(totalDuration, 6);

        List<LabelDecoration> editorLabelInfos = getLabelInfos();
        // If the rows were null, getLabels stores an empty list and runs one nested rebuild first.
        // This outer call then clears and fills that list again, which gives the same rows.
        List<TextBean> labels = getLabels();

        // Refills the list object already held by labelsLiveData instead of replacing it, so
        // holders of that list see the new rows.
        labels.clear();
        for (LabelDecoration labelInfo : editorLabelInfos) {
            TextBean textBean = new TextBean();
            textBean.labelInfo = labelInfo;
            textBean.startTime = labelInfo.getAttachTime();
            textBean.endTime = labelInfo.getAttachTime() + labelInfo.getPeriod();
            textBean.period = labelInfo.getPeriod();
            textBean.labelContent = labelInfo.getText();

            if (totalLength > textBean.startTime) {
                textBean.startTimeShow = textBean.startTime;
            } else {
                textBean.startTimeShow = totalLength;
            }

            if (totalLength > textBean.endTime) {
                textBean.endTimeShow = textBean.endTime;
            } else {
                textBean.endTimeShow = totalLength;
            }

            labels.add(textBean);
        }

        notifyLabelsChanged();
    }

    public int getSaveRotateAll() {
        return saveRotateAll;
    }

    /**
     * Refreshes metadata without rebuilding bitmaps. A rotation change refreshes the clip and the
     * next one, and a transition added or removed refreshes only the clip. Observers are notified
     * once, and only if something changed.
     */
    public boolean checkFramesNeedUpdate() {
        List<VideoClip> videoInfos = getVideoInfos();
        final List<VideoFrame> videoFrames = getFrames();

        if (videoFrames == null) {
            return false;
        }

        boolean changed = false;
        for (int i = 0; i < videoInfos.size(); i++) {
            VideoClip videoInfo = videoInfos.get(i);
            VideoFrame videoFrame = videoFrames.get(i);
            int rotation = videoInfo.getRotation();
            Double headTransition = videoInfo.getHeadTransition();
            Double tailTransition = videoInfo.getTailTransition();

            if (rotation != videoFrame.getRotation()) {
                refreshFrame(i);
                refreshFrame(i + 1);
                changed = true;
            } else if ((headTransition != null) != (videoFrame.getHeadTransition() != null)
                    || (tailTransition != null) != (videoFrame.getTailTransition() != null)) {
                refreshFrame(i);
                changed = true;
            } else {
                continue;
            }
        }

        if (changed) {
            notifyFramesChanged();
        }

        return changed;
    }

    public SparseArray<Integer> getRotationArray() {
        return rotationArray;
    }

    public void notifyFramesChanged() {
        // Needs a store to be set. The bitmaps are rebuilt and the same store is set again on the
        // main thread so observers redraw.
        VideoFrameStore videoFrames = frameListLiveData.getValue();
        videoFrames.rebuildBitmaps();
        frameListLiveData.setValue(videoFrames);
    }

    /**
     * Example: a source duration of 10,000,000 at speed 2.0 gives 5,000,000. fillFrame and
     * cropVideo use this as the clip's start offset.
     */
    public final long getSpeedAdjustedLength(VideoClip videoInfo) {
        return (long) (videoInfo.getSourceDuration() / videoInfo.getSpeed());
    }

    public void setFrameList(VideoFrameStore videoFrames) {
        // Rebuilds the bitmaps before publishing, so observers never get a store that has not been
        // through rebuildBitmaps.
        videoFrames.rebuildBitmaps();
        frameListLiveData.setValue(videoFrames);
    }

    public List<TextBean> getLabels() {
        if (labelsLiveData.getValue() == null) {
            labelsLiveData.setValue(new ArrayList<>());
            rebuildLabels();
        }
        return labelsLiveData.getValue();
    }

    /**
     * 若正在播放,则暂停
     */
    public void pauseVideo() {
        Logger.debug(TAG, "videoPause: 暂停");
        // Pausing is skipped when nothing is playing or a seek is pending. If the editor throws
        // IllegalArgumentException, stopPlayTimer is not reached and the timer keeps running.
        if (isPlaying()) {
            if (!isSeeking()) {
                try {
                    getEditor().pauseVideo();
                    stopPlayTimer();
                } catch (IllegalArgumentException exception) {
                    exception.printStackTrace();
                }
            } else {
                logError("当前正在seek,不能暂停");
            }
        }
    }

    public MutableLiveData<List<TextBean>> getLabelsLiveData() {
        return labelsLiveData;
    }

    /**
     * @param seekTime 当前片段内的时间
     */
    public void seekToFrame(int position, long seekTime, boolean needShow) {
        // checkNotSeeking returns true while a seek is pending, so a second seek is dropped rather
        // than queued.
        if (checkNotSeeking()) {
            return;
        }
        if (publishing) {
            logError("发布界面已经准备好,不允许进行seek了");
            return;
        }

        // A negative position or time is only logged; seeking stays false.
        if (position < 0 || seekTime < 0) {
            Logger.debug(TAG, "videoSeek fail,IllegalArgumentException,position:" + position + " seekTime:" + seekTime);
            return;
        }

        Logger.debug(TAG, "videoSeek,position:" + position + " seekTime:" + seekTime);
        // Set before the editor call. It is cleared by onVideoSeekCompleted, by
        // setPublishing(true) or when the editor rejects the seek, and until then playVideo, pauseVideo and every edit method refuse
        // to run.
        seeking = true;

        List<VideoFrame> videoFrames = getFrames();

        if (videoFrames != null && videoFrames.size() > 0) {
            // Logging only; the seek itself does not depend on this lookup.
            Logger.debug(TAG, "videoSeek, videoFrames:" + getFrames().get(position));
        }

        try {
            // If the editor rejects the call, the flag is cleared here so that play, pause and
            // edits are not locked.
            getEditor().seekVideo(position, seekTime, needShow);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            seeking = false;
        }
    }

    public MutableLiveData<Integer> getIndexLiveData() {
        if (indexLiveData == null) {
            indexLiveData = new MutableLiveData<>();
        }
        return indexLiveData;
    }

    /**
     * @param time 所有帧列表排列后的时间
     */
    public void seekToTime(long time, boolean needShow) {
        Logger.debug(TAG, "videoSeek,total seekTime:" + time);
        Pair<Integer, Long> lookupResult = findFrameAt(time);

        if (lookupResult != null) {
            seekToFrame(lookupResult.first, lookupResult.second, needShow);
        } else {
            logError("seek出错, seekime:" + time);
        }
    }

    public long getTotalDuration() {
        return getEditor().getTotalDuration();
    }

    /** seek到指定片段的开头或结尾 */
    public void seekToFrameEdge(boolean bStart, int position, boolean needShow) {
        List<VideoFrame> videoFrames = getFrames();
        if (videoFrames == null) {
            return;
        }
        VideoFrame videoFrame = videoFrames.get(position);
        // The end is the frame's duration, which has transitions subtracted, not the raw clip
        // length.
        long duration = videoFrame.getDuration();
        seekToFrame(position, bStart ? 0L : duration,needShow);
    }

    public long getTotalLength() {
        // Total frame duration put through TimeFormatter.roundTo with 6, with the fraction dropped
        // by the cast to long.
        return (long) TimeFormatter.roundTo(getTotalFrameDuration(), 6);
    }

    public void playVideo() {
        // Needs a UI state already in uiStateLiveData. The editor resumes from its current
        // position in continuous or single-clip mode, and then the timer starts polling.
        if (!seeking && getUiStateLiveData().getValue() != null) {
            getEditor().seekToCurrentPosition(getUiState().isContinuousPlay());
            startPlayTimer();
            setVideoSelected(true);
        }else {
            Logger.debug(TAG, "playVideo: 正在播放会正在seek不能播放");
        }
    }

    public final long getVideoLength(VideoClip videoInfo) {
        return getAdjustedLength(videoInfo, true, true);
    }

    /**
     * The compound division runs in double and truncates back to long. Then 1,000,000 is taken off
     * for each transition that is present. Example: 10,500,000 at speed 2.0 gives 5,250,000, and
     * with both head and tail transitions it gives 3,250,000.
     */
    public final long getAdjustedLength(VideoClip videoInfo, boolean speedAdjust, boolean includeTransitions) {
        long duration = videoInfo.getDuration();
        if (speedAdjust) {
            duration /= videoInfo.getSpeed();
        }

        if (includeTransitions) {
            if (videoInfo.getHeadTransition() != null) {
                duration -= 1_000_000L;
            }

            if (videoInfo.getTailTransition() != null) {
                duration -= 1_000_000L;
            }
        }
        return duration;
    }

    public MutableLiveData<UiState> getUiLiveData() {
        return uiLiveData;
    }

    public MutableLiveData<Boolean> getProcessingLiveData() {
        if (processingLiveData == null) {
            processingLiveData = new MutableLiveData<>();
        }

        return processingLiveData;
    }

    public long getTotalFrameDuration() {
        // Returns 0 before the frame list exists.
        long total = 0;
        List<VideoFrame> frames = getFrames();
        if (frames == null) {
            return 0L;
        }
        for (VideoFrame frame : frames) {
            total += frame.getDuration();
        }
        return total;
    }

    @Nullable
    public List<VideoFrame> getFrames() {
        // Returns null until a store has been set, for example by buildFrameList; edit methods
        // check for this and skip the frame side.
        return frameListLiveData.getValue() != null ? frameListLiveData.getValue().getVideoFrames() : null;
    }

    public MutableLiveData<VideoFrameStore> getFrameListLiveData() {
        return frameListLiveData;
    }
    /** 获取当前编辑器中视频片段的索引*/
    public int getCurrentIndex() {
        return getUiState().getIndex();
    }

    @Nullable
    public final List<VideoClip> getVideoInfos() {
        return getEditor().getClips();
    }

    public VideoEditManager getEditor() {
        // The editor is a process-wide singleton, so every model instance talks to the same clips
        // and listener slot.
        return VideoEditManager.getInstance();
    }

    @Nullable
    public Pair<Integer, Long> findFrameAt(long totalDurationBefore) {
        List<VideoFrame> videoFrames = getFrames();
        if (videoFrames == null) {
            return null;
        }
        long seekTime = totalDurationBefore;
        int position = -1;
        for (int i = 0; i < videoFrames.size(); i++) {
            VideoFrame videoFrame = videoFrames.get(i);
            seekTime -= videoFrame.getDuration();
            if (seekTime <= 0) {
                seekTime += videoFrame.getDuration();
                position = i;
                break;
            }
        }

        return position >= 0 ? new Pair<>(position, seekTime) : null;
    }

    public int getFrameListSize() {
        List<VideoFrame> videoFrames = getFrames();
        return videoFrames == null ? 0 : videoFrames.size();
    }

    public void setDisplayView(@NonNull ZyDisplayWrapperView displayWrapperView, @Nullable String[] paths) {
        // Hands the display view and the optional paths to the editor's init.
        getEditor().init(displayWrapperView, paths);
    }

    /**
     * 创建转发回调并注册到编辑器
     */
    public final void initListener() {
        // Creates the forwarding callback once, but registers it with the editor on every call, so
        // calling this again after another object took the slot registers it again.
        if (editListener == null) {
            editListener = new VideoEditCallback() {
                @Override
                public void onTextStickerRemoved(LabelDecoration labelInfo) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onTextStickerRemoved(labelInfo);
                    }
                }

                @Override
                public void onVideoSelected(int videoIndex) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onVideoSelected(videoIndex);
                    }
                }

                @Override
                public void onExported(String outputPath) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onExported(outputPath);
                    }
                }

                @Override
                public void onStickerRemoved(StickerDecoration stickerInfo) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onStickerRemoved(stickerInfo);
                    }
                }

                @Override
                public void onStickerSelected(int labelIndex) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onStickerSelected(labelIndex);
                    }
                }

                @Override
                public void onAnimationToggled(boolean isGif) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onAnimationToggled(isGif);
                    }
                }

                @Override
                public void onReady() {
                    for (VideoEditCallback listener : listeners) {
                        listener.onReady();
                    }
                }

                @Override
                public void onStickerMoved(int videoIndex) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onStickerMoved(videoIndex);
                    }
                }

                @Override
                public void onError(String error) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onError(error);
                    }
                }

                @Override
                public void onProgress(float percent) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onProgress(percent);
                    }
                }

                @Override
                public void onEmpty() {
                    for (VideoEditCallback listener : listeners) {
                        listener.onEmpty();
                    }
                }


                @Override
                public void onSeekCompleted(boolean needShowOnView) {
                    Logger.debug(TAG, "OnVideoEditListener,onVideoSeekCompleted, seek完成");
                    // Cleared before forwarding so that a listener can start a new seek or edit
                    // from inside the callback.
                    seeking = false;
                    for (VideoEditCallback listener : listeners) {
                        listener.onSeekCompleted(needShowOnView);
                    }
                    if (seekCompleteListener != null) {
                        seekCompleteListener.onSeekCompleted();
                    }
                }

                @Override
                public void onCanvasClicked() {
                    for (VideoEditCallback listener : listeners) {
                        listener.onCanvasClicked();
                    }
                }

                @Override
                public void onFrameReady(int filterIndex, Bitmap bitmap) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onFrameReady(filterIndex, bitmap);
                    }
                }

                @Override
                public void onDestroy() {
                    for (VideoEditCallback listener : listeners) {
                        listener.onDestroy();
                    }
                }

                @Override
                public void setLoading(boolean loading) {
                    for (VideoEditCallback listener : listeners) {
                        listener.setLoading(loading);
                    }
                }
            };
        }

        getEditor().setListener(editListener);
        Logger.error(TAG, "init listener");
    }

    public final VideoFrame createFrame(VideoClip videoInfo) {
        // Thumbnail i points at source time i × 1,000,000 × speed. Example: at speed 2 with a
        // count of 3, the times are 0, 2,000,000 and 4,000,000. The loop counter is a long, so the
        // product is computed in long before it is multiplied by the double speed.
        int frameCount = getFrameCount(videoInfo);
        VideoFrame videoFrame = new VideoFrame();
        double speed = videoInfo.getSpeed();
        for (long i = 0; i < frameCount; i++) {
            videoFrame.bitmaps.add(new VideoBitmap(videoInfo.getUri(),
                    (long) (i * 1_000_000 * speed)));
        }
        fillFrame(videoFrame, videoInfo);
        return videoFrame;
    }

    public void addLabel(@NonNull LabelDecoration label) {
        if (checkNotSeeking()) {
            return;
        }

        getEditor().addTextSticker(label);
        // Rebuilds all label rows from the editor after the sticker is added, instead of appending
        // one row.
        rebuildLabels();
    }

    public final boolean hasPendingChange() {
        // Always returns false.
        return false;
    }

    public void addListener(@Nullable VideoEditCallback listener) {
        listeners.add(listener);
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void addVideoFrame(int videoIndex, Uri videoUri, boolean bDownloadBitmap) {
        if (checkNotSeeking()) {
            return;
        }

        Logger.debug(TAG, "addVideoFrame,index:" + videoIndex + " uri:" + videoUri + " bDownloadBitmap:" + bDownloadBitmap);
        // The editor gets the clip first, so when the frame list is updated below, the clip list
        // already holds the new clip.
        getEditor().addVideo(videoIndex, videoUri);
        //尝试在已有的列表中进行拷贝
        List<VideoFrame> videoFrames = getFrames();
        if (videoFrames != null) {
            VideoFrame videoFrame = null;
            for (VideoFrame frame : videoFrames) {
                // Uri values are compared with ==, so only the same Uri object matches. The last
                // match at speed 1 is used as the source of the copied thumbnails.
                if (frame.getUri() == videoUri && frame.getSpeed() == 1.0d) {
                    videoFrame = frame;
                }
            }

            if (videoFrame == null) {
                insertFrame(videoFrames, videoIndex);
            } else {
                videoFrames.add(videoIndex, videoFrame.copy());
                // The copy carries the old clip's metadata, so it is refreshed from the new clip.
                // refreshFramesAround then refreshes it again with its neighbours.
                refreshFrame(videoIndex);
            }

            refreshFramesAround(videoIndex);
            notifyFramesChanged();
        }
    }

    public boolean isPlaying() {
        return getEditor().isPlaying();
    }

    public final void insertFrame(List<VideoFrame> videoFrames, int videoIndex) {
        // Both lists must already hold the clip at videoIndex; the frame is inserted there,
        // shifting later frames up.
        VideoFrame videoFrame = createFrame(getVideoInfos().get(videoIndex));
        videoFrames.add(videoIndex, videoFrame);
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void setAspectRatio(int ratio) {
        getEditor().setAspectRatio(ratio);
    }

    public void notifyUiChanged() {
        // Uses setValue and so belongs on the main thread; postUiChanged is the form that can be
        // called from any thread.
        uiStateLiveData.setValue(uiStateLiveData.getValue());
    }

    public void changeVideoIndex(int videoFromIndex, int videoToIndex) {
        if (checkNotSeeking()) {
            return;
        }

        Logger.debug(TAG, "changeVideoIndex,videoFromIndex:" + videoFromIndex + " videoToIndex:" + videoToIndex);
        // The list is changed by a remove followed by an add. Example: with 5 frames, moving 1 to
        // 3 removes index 1, leaving 4, and inserts at 3, so the frame ends at index 3. Neighbours
        // at both the old and the new place are refreshed.
        getEditor().moveClip(videoFromIndex, videoToIndex);
        List<VideoFrame> videoFrames = getFrames();
        if (videoFrames != null) {
            videoFrames.add(videoToIndex, videoFrames.remove(videoFromIndex));
            refreshFramesAround(videoFromIndex);
            refreshFramesAround(videoToIndex);
            notifyFramesChanged();
        }
    }

    public final void postUiChanged() {
        uiStateLiveData.postValue(uiStateLiveData.getValue());
    }

    public void changeVideoSpeed(float speed, int index, boolean bDownloadBitmap) {
        if (checkNotSeeking()) {
            return;
        }
        Logger.debug(TAG, "changeVideoSpeed,speed:" + speed + " index:" + index + " bDownloadBitmap:" + bDownloadBitmap);
        // A new speed changes the thumbnail count and times, so the frame is replaced completely
        // instead of just being refreshed.
        getEditor().setClipSpeed(speed, index);
        List<VideoFrame> videoFrames = getFrames();
        if (videoFrames != null) {
            replaceFrame(videoFrames, index);
            refreshFramesAround(index);
            notifyFramesChanged();
        }
    }

    public void init() {
        initListener();
    }

    /**
     * 正在seek时记录错误日志，返回是否正在seek
     */
    public final boolean checkNotSeeking() {
        // Returns true, after logging, while a seek is pending; every caller returns early on
        // true.
        if (seeking) {
            logError("当前正在seek,不能进行" + Thread.currentThread().getStackTrace()[3].getMethodName());
        }
        return seeking;
    }

    /**
     *选中下一个片段
     */
    public void selectNextVideo() {
        if (getUiStateLiveData().getValue() != null) {
            // Does not change the index itself. It posts a paused request for the next clip at
            // time 0 and does nothing on the last clip.
            int index = getUiState().getIndex();
            if (index != getEditor().getClips().size() - 1) {
                PlaybackItem item = new PlaybackItem();
                item.index = ++index;
                item.playing = false;
                item.time = 0L;
                item.name = getUiState().getName();
                getFrameLiveData().postValue(item);
            }

        }
    }

    /**
     *裁切指定片段
     * @param index 当前选中的片段号
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param needNotifyDataChange 是否立即刷新帧列表
     * */
    public void cropVideo(int index, long startTime, long endTime,boolean needNotifyDataChange) {
        if (checkNotSeeking()) {
            return;
        }
        Logger.debug(TAG, "cropVideo,index:" + index + " startTime:" + startTime + " endTime:" + endTime);
        // Turns the absolute start and end into changes from the clip's current start offset and
        // end offset. Passing the current values gives 0 and 0, which cropVideoOffset treats as no
        // change.
        VideoClip videoInfo = getVideoInfos().get(index);
        cropVideoOffset(index, startTime - getSpeedAdjustedLength(videoInfo), endTime - getEndOffset(videoInfo),needNotifyDataChange);
    }

    /**
     *选中前一个片段
     */
    public void selectPreviousVideo() {
        if (getUiStateLiveData().getValue() != null) {
            int index = getUiState().getIndex();
            if (index != 0) {
                PlaybackItem item = new PlaybackItem();
                item.index = --index;
                item.playing = false;
                item.time = 0L;
                item.name = getUiState().getName();
                getFrameLiveData().postValue(item);
            }
        }
    }

    /**
     * 在原有的基础上做微调调整
     *
     * @param startPeriod 开始位置的偏移量
     * @param endPeriod 结束位置的偏移量
     * @param needNotifyDataChange 是否立即刷新帧列表
     */
    public void cropVideoOffset(int index, long startPeriod, long endPeriod,boolean needNotifyDataChange) {
        if (checkNotSeeking()) {
            return;
        }

        Logger.debug(TAG, "cropVideoOffset,index:" + index + " startDeltaPeriod:" + startPeriod + " endDeltaPeriod:" + endPeriod);
        // Zero changes return before the editor is called, so nothing is refreshed or published.
        if (startPeriod == 0 && endPeriod == 0) {
            //数据未修改
            return;
        }

        boolean changed = false;
        try {
            // An IllegalArgumentException from the editor is handled like a crop that changed
            // nothing.
            changed = getEditor().cropClip(index, startPeriod, endPeriod);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        if (changed) {
            // Only the cropped clip is refreshed. needNotifyDataChange lets a caller make several
            // crops and publish once.
            refreshFrame(index);
            if (needNotifyDataChange) {
                notifyFramesChanged();
            }
        }
    }

    /**
     * 移除当前项目工程中的指定的视频片段
     */
    public void removeVideoFrame(int videoIndex) {
        if (checkNotSeeking()) {
            return;
        }

        Logger.debug(TAG, "removeVideoFrame,index:" + videoIndex);
        // After the frame is removed, refreshFramesAround(videoIndex) reaches the frame that moved
        // into the slot and the ones on each side of it.
        getEditor().removeClip(videoIndex);
        List<VideoFrame> videoFrames = getFrames();
        if (videoFrames != null) {
            videoFrames.remove(videoIndex);
            refreshFramesAround(videoIndex);
            notifyFramesChanged();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Detaches the forwarding callback from the shared editor so it no longer calls into this
        // model, then stops the timer.
        getEditor().setListener(null);
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
    }

    /**
     *分割当前指定部分的视频
     * */
    public void cutVideo(int videoIndex, long cutVideoPeriod) {
        if (checkNotSeeking()) {
            return;
        }

        Logger.debug(TAG, "cutVideo,videoIndex:" + videoIndex + " cutVideoPeriod:" + cutVideoPeriod);
        // The editor splits the clip into two entries at the given period. The frame at index + 1
        // starts as a copy of the thumbnails, and both frames are then refreshed to take their own
        // ranges from the editor.
        getEditor().duplicateClip(videoIndex, cutVideoPeriod);
        List<VideoFrame> videoFrames = getFrames();

        if (videoFrames != null) {
            VideoFrame copy = videoFrames.get(videoIndex).copy();
            videoFrames.add(videoIndex + 1, copy);
            refreshFrame(videoIndex);
            refreshFrame(videoIndex + 1);
            notifyFramesChanged();
        }
    }

    public void setVideoSelected(boolean updatePlay) {
        if (getUiStateLiveData().getValue() != null) {
            // Posts the change, so the timer thread can call this. Nothing happens while there is
            // no UI state.
            getUiState().setCenterButtonSelected(updatePlay);
            postUiChanged();
        }
    }
    /** 删除指定的标签 */
    public void removeLabel(int index) {
        if (checkNotSeeking()) {
            return;
        }

        // Playback is paused first. The same index is then removed from the editor stickers and
        // from the label rows, which share one order through rebuildLabels.
        pauseVideo();
        getEditor().removeTextSticker(index);
        getLabels().remove(index);
        notifyLabelsChanged();
    }
    public void setFilterOver(boolean isDone){
        this.filterOver=isDone;
    }

    public final void logException(RuntimeException exception) {
        exception.printStackTrace();
    }

    public final void logError(String text) {
        Logger.error(TAG, text);
    }

    public void setFrameOver(boolean isDown){
        this.frameOver=isDown;
    }

    public void setRotateOver(boolean isRotateOver) {
        this.rotateOver = isRotateOver;
    }
    /**** 初始化帧列表 */
    public void buildFrameList() {
        // Makes one frame per editor clip in order. Inserting at i appends because the list grows
        // with each step. The whole store is replaced, not merged.
        VideoFrameStore frameSaved = new VideoFrameStore();
        List<VideoFrame> videoFrames = frameSaved.frames;
        List<VideoClip> videoInfos = getVideoInfos();
        for (int i = 0; i < videoInfos.size(); i++) {
            insertFrame(videoFrames, i);
        }
        setFrameList(frameSaved);
    }
    /**
     * 填充旋转的角度
     */
    public void setSaveRotateAll(int saveRotateAll){
        this.saveRotateAll=saveRotateAll;
    }
    public MutableLiveData<PlaybackItem> getFrameLiveData() {
        if (frameLiveData == null) {
            frameLiveData = new MutableLiveData<>();
        }
        return frameLiveData;
    }

    public void putRotation(int currentVideoIndex, int rotateMode) {
        rotationArray.put(currentVideoIndex, rotateMode);
    }

    public TrackItem getUiState() {
        // Creates the default with setValue, which LiveData allows only on the main thread.
        if (uiStateLiveData.getValue() == null) {
            uiStateLiveData.setValue(new TrackItem(0));
        }

        return uiStateLiveData.getValue();
    }

    public void setRotationArray(SparseArray<Integer> rotationArray) {
        // Copies the entries into a new array, so later changes to the argument do not reach the
        // model.
        this.rotationArray = new SparseArray<>();
        for (int i = 0; i < rotationArray.size(); i++) {
            this.rotationArray.put(rotationArray.keyAt(i), rotationArray.valueAt(i));
        }
    }

    public LiveData<TrackItem> getUiStateLiveData() {
        return uiStateLiveData;
    }

    public void setSeekCompleteListener(OnSeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public final long getEndOffset(VideoClip videoInfo) {
        // Trim duration divided by speed, minus 1,000,000 for each transition. Example: a trim of
        // 8,000,000 at speed 2 with a head transition only gives 3,000,000.
        long trimDuration = (long) (videoInfo.getTrimDuration() / videoInfo.getSpeed());
        if (videoInfo.getHeadTransition() != null) {
            trimDuration -= 1_000_000L;
        }

        if (videoInfo.getTailTransition() != null) {
            trimDuration -= 1_000_000L;
        }

        return trimDuration;
    }

    // 标识处于公开的或者预览发布的动作
    public void setPublishing(boolean isPublishing) {
        // Turning publishing on clears a pending seek so that it cannot block other calls, while
        // seekToFrame refuses every new seek until publishing is turned off.
        this.publishing = isPublishing;
        if (isPublishing) {
            seeking = false;
        }
    }

    public MutableLiveData<FilterItem> getTrimLiveData() {
        if (trimLiveData == null) {
            trimLiveData = new MutableLiveData<>();
        }
        return trimLiveData;
    }

    public final void refreshFrame(int index) {
        List<VideoFrame> videoFrames = getFrames();

        if (videoFrames == null) {
            return;
        }

        List<VideoClip> videoInfos = getVideoInfos();
        // While the editor and the frame list differ in length, nothing is refreshed, so a caller
        // must change both lists before it refreshes.
        if (videoFrames.size() != videoInfos.size() || index < 0 || index >= videoFrames.size()) {
            return;
        }

        Logger.info(TAG, "整理缩略图信息,index:" + index);
        VideoFrame videoFrame = videoFrames.get(index);
        VideoClip videoInfo = getVideoInfos().get(index);
        fillFrame(videoFrame, videoInfo);
    }

    public boolean isFilterOver() {
        return filterOver;
    }

    public final void fillFrame(VideoFrame videoFrame, VideoClip videoInfo) {
        // Copies duration, speed, path, Uri, rotation and transitions from the editor clip.
        // setRange receives the speed-adjusted start offset and end offset; the bitmap entries
        // themselves are left as they are.
        Logger.info(TAG, "开始整理信息:" + videoFrame + " \n" + videoInfo);
        double speed =  videoInfo.getSpeed();
        long startOffset = getSpeedAdjustedLength(videoInfo);
        long endOffset = getEndOffset(videoInfo);
        long videoLength = getAdjustedLength(videoInfo, true, true);
        int rotate = videoInfo.getRotation();
        Double headTransition = videoInfo.getHeadTransition();
        Double tailTransition = videoInfo.getTailTransition();
        String filePath = videoInfo.getFilePath();
        videoFrame.setDuration(videoLength);
        videoFrame.setSpeed(speed);
        videoFrame.setFilePath(filePath);
        videoFrame.setUri(videoInfo.getUri());
        videoFrame.setRotation(rotate);
        videoFrame.setHeadTransition(headTransition);
        videoFrame.setTailTransition(tailTransition);
        videoFrame.setRange(startOffset, endOffset, 0.0F, speed);
        Logger.info(TAG, "整理信息结束:" + videoFrame + " \n" + videoInfo);
    }


    public interface OnSeekCompleteListener {
        void onSeekCompleted();
    }

    // The names that the clip screen calls these by.

    /** Where on the timeline the clip startIndex + position starts (µs). */
    public long getClipStartTime(int position, int startIndex) {
        // Passes position and startIndex on as index and indexAdd, so it sums the first position +
        // startIndex clips. Each method from here to setClipRange only forwards to the method it
        // calls.
        return getOriginalDuration(position, startIndex);
    }

    public MutableLiveData<PlaybackItem> getVideoPlay() {
        return getFrameLiveData();
    }

    public MutableLiveData<Long> getPlayTime() {
        return getPositionLiveData();
    }

    public List<VideoFrame> getVideoFrameList() {
        return getFrames();
    }

    public boolean isBusy() {
        // The same as isSeeking.
        return isSeeking();
    }

    public long getVideoStartTime(int index) {
        return getDurationBefore(index);
    }

    public void seek(int position, long seekTime, boolean needShow) {
        seekToFrame(position, seekTime, needShow);
    }

    public void selectIndex(int index) {
        setCurrentIndex(index);
    }

    public void pause() {
        pauseVideo();
    }

    public void play() {
        playVideo();
    }

    public void rotate(int index, int rotateMode) {
        // Only records the mode in rotationArray; the editor is not called.
        putRotation(index, rotateMode);
    }

    public void setClipRange(int index, long startTime, long endTime, boolean needNotifyDataChange) {
        // Takes absolute start and end times; cropVideo turns them into changes.
        cropVideo(index, startTime, endTime, needNotifyDataChange);
    }

    // The names that the transition, clip and text panels call.

    /** Whether a panel has an edit open that its stop must close. */
    public boolean editing;

    /**
     * Read and cleared here; nothing in this class sets it to true.
     */
    public boolean isEditing() {
        return editing;
    }

    public void stopEditing() {
        editing = false;
    }

    /**
     * Does the same as stopEditing.
     */
    public void finishEdit() {
        editing = false;
    }

    /** The index at which the transition panel asks to add clips. */
    public MutableLiveData<Integer> getAddVideoIndex() {
        // Shares the indexLiveData instance, so any value posted there is seen by both names.
        return getIndexLiveData();
    }

    public void cutVideo3(int videoIndex, long cutVideoPeriod) {
        cutVideo(videoIndex, cutVideoPeriod);
    }

    public void insertLabel(@NonNull LabelDecoration label) {
        addLabel(label);
    }

    public boolean hasUnsavedLabels() {
        // Always false, because hasPendingChange is.
        return hasPendingChange();
    }

    /** Drops the panel's label list; getLabels builds it again from the editor. */
    public void clearLabels() {
        // A null value makes the next getLabels call rebuild the rows from the editor.
        labelsLiveData.setValue(null);
    }
}
