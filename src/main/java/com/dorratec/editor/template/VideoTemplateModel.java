/*
 * Connects a shared video editor singleton to the editing screen and keeps the screen's state in
 * LiveData. Every playback event from the editor goes to each registered listener. Per-clip
 * thumbnail strips live in a ClipData2, and a timeline time is mapped to a clip index and an
 * offset inside that clip for seeking. The seeking flag is set when a seek starts and cleared when
 * the editor reports onLoopChanged. While it is set, crops, plays, pauses and further seeks are
 * refused. While playing, a Timer polls the editor's position and clip index every 11 ms and posts
 * them to the LiveData.
 */
package com.dorratec.editor.template;

import android.graphics.Bitmap;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.data.database.model.TemplateVideo;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;

import app.decoration.sticker.ImageStickerModel;
import app.decoration.sticker.LabelDecoration;
import app.editor.util.Constants;
import app.editor.util.MathUtil;
import app.util.Logger;
import app.util.TimeFormatter;
import app.videoedit2.PlaybackListener;
import app.videoeditor.VideoEditManager;
import app.videoedit2.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ui.editor.PlaybackSettings;

import video.ClipData2;
import video.VideoBitmap;
import video.VideoFrames;

public class VideoTemplateModel extends ViewModel {
    public static final String TAG = "VideoTemplateModel";

    /**
     * Width reserved next to the timeline, 80 dp converted to pixels; computeScale subtracts it
     * from screenWidth.
     */
    public static final int ITEM_WIDTH = DensityUtil.dpToPx(80.0F);
    /**
     * Every editor event is forwarded to each entry here, in the order the entries were added.
     */
    public List<PlaybackListener> listeners = new ArrayList<>();

    public MutableLiveData<ClipData2> frameModelData = new MutableLiveData<>();
    public MutableLiveData<PlaybackSettings> editStateData = new MutableLiveData<>();
    public MutableLiveData<Long> timeData = new MutableLiveData<>();
    public Timer timer;

    /**
     * Created once and reused, so calling initListener again registers the same dispatcher with
     * the editor again instead of building a new one.
     */
    public PlaybackListener listener;
    public boolean toPublish;
    /**
     * One-shot callback: it runs on the next onLoopChanged and is then cleared, so each
     * setSeekCallback covers one seek only.
     */
    public SeekCompleteListener seekCallback;


    /**
     * Has to be set before computeScale is used, because the scale is worked out from it.
     */
    public int screenWidth;
    public boolean seeking = false;

    public VideoTemplateModel() {
        init();
    }

    public void init() {
        initListener();
    }

    /**
     * Builds the dispatcher that forwards each editor callback to every listener in listeners. It
     * then installs the dispatcher on the editor, so the editor's events reach this model.
     */
    public final void initListener() {
        if (listener == null) {
            listener = new PlaybackListener() {
                @Override
                public void onVolumeChanged(float volume) {
                    for (PlaybackListener l : listeners) {
                        l.onVolumeChanged(volume);
                    }
                }

                @Override
                public void onSourceReady(LabelDecoration t) {
                    for (PlaybackListener l : listeners) {
                        l.onSourceReady(t);
                    }
                }

                @Override
                public void onProgressChanged(int progress) {
                    for (PlaybackListener l : listeners) {
                        l.onProgressChanged(progress);
                    }
                }

                @Override
                public void onPlayingChanged(boolean isPlaying) {
                    for (PlaybackListener l : listeners) {
                        l.onPlayingChanged(isPlaying);
                    }
                }

                @Override
                public void onIndexSelected(int index) {
                    for (PlaybackListener l : listeners) {
                        l.onIndexSelected(index);
                    }
                }

                @Override
                public void onDestroy() {
                    for (PlaybackListener l : listeners) {
                        l.onDestroy();
                    }
                }

                @Override
                public void onErrorMessage(String msg) {
                    for (PlaybackListener l : listeners) {
                        l.onErrorMessage(msg);
                    }
                }

                @Override
                public void onCompleted() {
                    for (PlaybackListener l : listeners) {
                        l.onCompleted();
                    }
                }

                // The seek-complete signal: it clears seeking before notifying listeners, so a
                // listener can start a new seek or play right away, and then runs the pending
                // seekCallback once.
                @Override
                public void onLoopChanged(boolean nextLoop) {
                    Logger.debug(TAG, "OnVideoEditListener,onVideoSeekCompleted, seek完成");
                    seeking = false;
                    for (PlaybackListener l : listeners) {
                        l.onLoopChanged(nextLoop);
                    }

                    if (seekCallback != null) {
                        seekCallback.onComplete();
                        seekCallback = null;
                    }
                }

                @Override
                public void onStarted() {
                    for (PlaybackListener l : listeners) {
                        l.onStarted();
                    }
                }

                @Override
                public void onPaused() {
                    for (PlaybackListener l : listeners) {
                        l.onPaused();
                    }
                }

                @Override
                public void onTitleChanged(String value) {
                    for (PlaybackListener l : listeners) {
                        l.onTitleChanged(value);
                    }
                }

                @Override
                public void onSeekTo(int current) {
                    for (PlaybackListener l : listeners) {
                        l.onSeekTo(current);
                    }
                }

                @Override
                public void onFrameCaptured(int current, Bitmap t) {
                    for (PlaybackListener l : listeners) {
                        l.onFrameCaptured(current, t);
                    }
                }

                @Override
                public void onFormatChanged(ImageStickerModel t) {
                    for (PlaybackListener l : listeners) {
                        l.onFormatChanged(t);
                    }
                }
            };
        }
        getEditor().setListener(listener);
        Logger.warn(TAG, "init listener");
    }

    /**
     * Every editor call in this class goes through this singleton, so all instances of the model
     * share one editor and its clips.
     */
    public VideoEditManager getEditor() {
        return VideoEditManager.getInstance();
    }


    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Recreates the LiveData if the field was cleared, so callers never get null.
     */
    public LiveData<Long> getTimeData() {
        if (timeData == null) {
            timeData = new MutableLiveData<>();
        }
        return timeData;
    }

    @Nullable
    public final List<VideoInfo> getVideoInfos() {
        return getEditor().getVideos();
    }

    public long getTotalTime() {
        return getEditor().getTotalDuration();
    }

    public long getCurrentTime() {
        return getEditor().getCurrentPos();
    }

    /**
     * position must be a valid index into the editor's video list.
     */
    public long getVideoDuration(int position) {
        return getEditor().getVideos().get(position).getVideoDuration();
    }

    public float getVideoSpeed(int position) {
        return getEditor().getVideos().get(position).getSpeed();
    }


    public void setToPublish(boolean toPublish) {
        this.toPublish = toPublish;
        if (toPublish) {
            seeking = false;
        }
    }

    public void setDisplayView(@NonNull ZyDisplayWrapperView mediaView,
                               @Nullable String[] videos) {
        getEditor().initEditor(mediaView, videos);
    }

    /**
     * Turns a time on the whole timeline into a clip index and offset, then seeks there; a time
     * past the end of all clips is only logged.
     */
    public void seekTo(long seekTime, boolean isSliding) {
        Logger.debug(TAG, "videoSeek,total seekTime:" + seekTime);
        Pair<Integer, Long> pair = locateSeekPosition(seekTime);
        if (pair != null) {
            seekVideo(pair.first, pair.second,  isSliding);
        } else {
            logError("seek出错, seekime:" + seekTime);
        }
    }

    public void setSeekCallback(SeekCompleteListener seekCallback) {
        this.seekCallback = seekCallback;
    }

    /**
     * Adds up the crop durations of all frame strips; returns 0 when no clip data has been set
     * yet.
     */
    public long totalFrameDuration() {
        List<VideoFrames> videoFramesList = getFrames();
        if (videoFramesList == null) {
            return 0;
        }
        long timeFrames = 0L;
        for (VideoFrames m : videoFramesList) {
            timeFrames = timeFrames + m.getCropDuration();
        }
        return timeFrames;
    }

    public long getTotalFrameSeconds() {
        // The cast drops the fractional part of the seconds value.
        return (long) TimeFormatter.toSeconds(totalFrameDuration(), 6);
    }

    public boolean isPlaying() {
        return getEditor().isPlaying();
    }

    public boolean isSeeking() {
        return seeking;
    }

    @Nullable
    public List<VideoFrames> getFrames() {
        if (frameModelData.getValue() == null) {
            return null;
        }
        return frameModelData.getValue().getFrames();
    }

    @Nullable
    public Pair<Integer, Long> locateSeekPosition(long seekime) {
        List<VideoFrames> frames = getFrames();
        if (frames == null) return null;
        int index = -1;
        long remain = seekime;
        //查询当前时间位于哪个片段的哪一帧
        for (int i = 0; i < frames.size(); i++) {
            VideoFrames videoFrames = frames.get(i);
            remain = remain - videoFrames.getCropDuration();
            if (remain <= 0) {
                index = i;
                remain = videoFrames.getCropDuration() + remain;
                break;
            }
        }

        if (index >= 0) {
            return new Pair<>(index, remain);
        } else {
            return null;
        }
    }

    /**
     * Sums the play duration, at each clip's speed, of the first count videos; count 0 gives 0 and
     * count must not exceed the video count.
     */
    public long sumDurationBefore(int count) {
        long sum = 0;
        for (int i = 0; i < count; i++) {
            VideoInfo videoInfo = getEditor().getVideos().get(i);
            sum += TimeFormatter.getPlayDuration(videoInfo, videoInfo.getSpeed());
        }
        return sum;
    }

    public int getSelectedIndex() {
        return getEditState().getIndex();
    }

    /**
     * Needs the editor to hold its videos already and videoList to have one TemplateVideo per
     * video at the same index. It builds a fresh strip list and publishes it through
     * setFrameModel.
     */
    public void initFrames(List<TemplateVideo> videoList) {
        ClipData2 mockClip = new ClipData2();
        List<VideoFrames> frames = mockClip.frameList;
        for (int i = 0; i < getVideoInfos().size(); i++) {
            addFrame(frames, i, videoList);
        }
        setFrameModel(mockClip);
    }

    /**
     * Turns absolute speed-scaled start and end times into deltas from the clip's current bounds.
     * For example, a current start of 1,000,000 and a new start of 1,500,000 gives a startOffset
     * of 500,000.
     */
    public void cropVideo(int position, long startTime, long endTime, boolean toPlayBegin, TemplateVideo templateVideo) {
        if (isSeekingBlocked()) {
            return;
        }
        Logger.debug(TAG, "cropVideo,index:" + position + " startTime:" + startTime + " endTime:" + endTime);
        VideoInfo info = getVideoInfos().get(position);
        long startOffset = startTime - getStartTime(info);
        long endOffset = endTime - getEndTime(info);
        cropVideoOffset(position, startOffset, endOffset, toPlayBegin, templateVideo);

    }

    public void cropVideoOffset(int position, long startOffset, long endOffset, boolean toPlayBegin, TemplateVideo templateVideo) {
        if (isSeekingBlocked()) {
            return;
        }
        Logger.debug(TAG, "cropVideoOffset,index:" + position + " startDeltaPeriod:" + startOffset + " endDeltaPeriod:" + endOffset);
        // Two zero deltas mean no change, so the editor is not called and the thumbnails are not
        // rebuilt.
        if (startOffset != 0 || endOffset != 0) {
            boolean isModified = false;
            try {
                // If the editor throws, isModified stays false, so the thumbnails and frames are
                // left as they were.
                isModified = getEditor().cropVideo(position, startOffset, endOffset);
            } catch (IllegalArgumentException e) {
                handleError(e);
            }
            if (isModified) {
                refreshThumbnail(position, computeScale(templateVideo));
                if (toPlayBegin) {
                    // Publishing the frame model again lets observers redraw the whole timeline,
                    // which is only wanted when toPlayBegin is set.
                    refreshFrames();
                }
            }
        }

    }

    /**
     * 更新缩略图
     */
    public final void refreshThumbnail(int position, float scaleDuration) {
        List<VideoFrames> frames = getFrames();
        if (frames == null) {
            return;
        }
        List<VideoInfo> videoInfos = getVideoInfos();
        // The strips and the editor's videos are paired by index, so the rebuild is skipped
        // whenever the two lists differ in length.
        if (frames.size() != videoInfos.size()) {
            return;
        }
        if (position < 0 || position >= frames.size()) {
            return;
        }

        Logger.info(TAG, "整理缩略图信息,index:" + position);
        organizeFrame(frames.get(position), getVideoInfos().get(position), scaleDuration);
    }

    /**
     * Copies the clip's speed-adjusted, transition-trimmed duration and its metadata onto the
     * strip. It then rebuilds the strip's bitmap list over the start-to-end window worked out
     * below.
     */
    public final void organizeFrame(VideoFrames videoFrames, VideoInfo videoInfo, float scaleDuration) {
        Logger.info(TAG, "开始整理信息:" + videoFrames + " \n" + videoInfo);
        long startTime = getStartTime(videoInfo);
        long endTime = getEndTime(videoInfo);
        long finalDuration = getEffectiveDuration(videoInfo);
        int transitionIndex = videoInfo.getTransitionNameIndex();
        Double startTransition = videoInfo.getStartTransition();
        Double endTransition = videoInfo.getEndTransition();
        String videoPath = videoInfo.getVideoPath();

        videoFrames.setDurationTotal(finalDuration);
        videoFrames.setSpeed(videoInfo.getSpeed());
        videoFrames.setPath(videoPath);
        videoFrames.setTransitionNameIndex(transitionIndex);
        videoFrames.setStartTransition(startTransition);
        videoFrames.setEndTransition(endTransition);
        videoFrames.rebuildBitmapList(startTime, endTime, scaleDuration, videoInfo.getSpeed());
        Logger.info(TAG, "整理信息结束:" + videoFrames + " \n" + videoInfo);
    }

    /**
     * The raw start time divided by speed, truncated. A start of 2,000,000 at speed 2.0 gives
     * 1,000,000.
     */
    public final long getStartTime(VideoInfo videoInfo) {
        long startTime = (long) (videoInfo.getStartTime() / videoInfo.getSpeed());
        return startTime;
    }

    /**
     * Speed-adjusted end minus 1,000,000 for each transition present. An end of 10,000,000 at
     * speed 1 with both transitions gives 8,000,000.
     */
    public final long getEndTime(VideoInfo videoInfo) {
        long endTime = (long) (videoInfo.getEndTime() / videoInfo.getSpeed());
        //剔除头转场
        if (videoInfo.getStartTransition() != null) {
            endTime = endTime - 1000000L;
        }
        //剔除尾转场
        if (videoInfo.getEndTransition() != null) {
            endTime = endTime - 1000000L;
        }
        return endTime;
    }

    public final long getEffectiveDuration(VideoInfo videoInfo) {
        return computeDuration(videoInfo, true, true);
    }

    /**
     * Starts from the raw clip duration, optionally divides it by speed, then optionally removes
     * 1,000,000 per transition. For example, 6,000,000 at speed 2 with a start transition gives
     * 3,000,000, then 2,000,000.
     */
    public final long computeDuration(VideoInfo videoInfo, boolean shouldConsiderSpeed, boolean shouldRemoveTransition) {
        long duration = videoInfo.getVideoDuration();
        if (shouldConsiderSpeed) {
            duration =(long) (duration / videoInfo.getSpeed());
        }
        //剔除头转场
        if (shouldRemoveTransition && videoInfo.getStartTransition() != null) {
            duration = duration - 1000000L;
        }
        //剔除尾转场
        if (shouldRemoveTransition && videoInfo.getEndTransition() != null) {
            duration = duration - 1000000L;
        }
        return duration;
    }

    /**
     * Returns false here, so handleError prints the stack trace and carries on instead of
     * rethrowing.
     */
    public final boolean shouldThrow() {
        return false;
    }

    public void setVolume(int index, float value) {
        getEditor().setVideoVolume(index, value);
    }

    /**
     * Creates a default PlaybackSettings on first access, so later calls share and change that one
     * object.
     */
    public PlaybackSettings getEditState() {
        if (editStateData.getValue() == null) {
            editStateData.setValue(new PlaybackSettings());
        }
        return editStateData.getValue();
    }

    /**
     * Sets the same object again so observers see changes made to it in place.
     */
    public void refreshEditState() {
        editStateData.setValue(editStateData.getValue());
    }

    /**
     * Uses postValue, so unlike refreshEditState it can be called from the timer's background
     * thread.
     */
    public final void postState() {
        editStateData.postValue(editStateData.getValue());
    }

    public LiveData<PlaybackSettings> getEditStateData() {
        return editStateData;
    }

    /**
     * Only acts once an edit state exists, so it never creates one.
     */
    public void setSelected(boolean isSelected) {
        if (editStateData.getValue() != null) {
            getEditState().setCenterButtonSelected(isSelected);
            refreshEditState();
        }

    }

    public void addListener(@Nullable PlaybackListener listener) {
        listeners.add(listener);
    }

    /**
     * Changes the shared state object and posts it, so it works from the timer thread.
     */
    public void setCurrentIndex(int currentIndex) {
        getEditState().setIndex(currentIndex);
        postState();
    }

    /**
     * Cancels any running timer before starting a new one, so only one poller runs. Each tick
     * posts the current position and then the current clip index. In preview mode that index is
     * the playing video; otherwise it is the seek target.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        setSelected(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeData.postValue(getEditor().getCurrentPos());
                Logger.debug(TAG,"当前播放位置index" + getEditor().getCurrentVideoIndex() + "++++" + "当前播放的时间" + getEditor().getCurrentPos());
                setCurrentIndex(getEditState().isShowPreview() ? getEditor().getCurrentVideoIndex() : getEditor().getSeekVideoIndex());
            }
        }, 11, 11);

    }


    /**
     * Stops polling and marks the center button as not selected; calling it when no timer exists
     * only does the second part.
     */
    public void pauseTimer() {
        if (timer != null) {
            timer.cancel();
            Logger.warn(TAG, "定时器暂停");
            timer = null;
        }
        setSelected(false);
    }

    public final void logError(String msg) {
        Logger.warn(TAG, msg);
    }

    /**
     * Runtime errors from editor calls end up here.
     */
    public final void handleError(RuntimeException e) {
        if (shouldThrow()) {
            throw e;
        } else {
            e.printStackTrace();
        }
    }

    /**
     * Needs a frame model set earlier by initFrames or setFrameModel.
     */
    public void refreshFrames() {
        ClipData2 clipData2 = frameModelData.getValue();
        clipData2.refresh();
        frameModelData.setValue(clipData2);
    }

    /**
     * Refreshes the clip data before publishing it, so observers get the updated state.
     */
    public void setFrameModel(ClipData2 clipData) {
        clipData.refresh();
        frameModelData.setValue(clipData);
    }

    /**
     * Uses the speed-adjusted duration but keeps the transition time, then rounds up, so 3.5
     * seconds gives 4 frames.
     */
    public final int getFrameCount(VideoInfo videoInfo) {
        long videoDuration = computeDuration(videoInfo, true, false);
        double seconds = TimeFormatter.toSeconds(videoDuration, 6);
        return (int) Math.ceil(seconds);
    }

    /**
     * Available pixels divided by the template's length in seconds times Constants.DEFAULT_DP_32.
     * If 1000 px are free and that product is 2000, the scale is 0.5.
     */
    public final float computeScale(TemplateVideo templateVideo) {
        double availableScreenWidthInPixels = screenWidth - ITEM_WIDTH;
        double desiredWidthInPixels = MathUtil.divide(templateVideo.getDuration(), templateVideo.getTimebase(), 6) * Constants.DEFAULT_DP_32;
        double scale = MathUtil.divide(availableScreenWidthInPixels, desiredWidthInPixels, 6);
        return (float) scale;
    }

    /**
     * Refused while a seek is pending or before any edit state exists. Otherwise the editor is
     * resumed from the current position in the current preview mode, and the position timer
     * starts.
     */
    public void playVideo() {
        //如果在seek的过程中不能直接播放
        boolean canPlay = !seeking && getEditStateData().getValue() != null;
        if (canPlay) {
            getEditor().seekToCurrent(getEditState().isShowPreview());
            startTimer();
            setSelected(true);
        } else {
            Logger.debug(TAG, "playVideo: 正在播放会正在seek不能播放");
        }

    }

    /**
     * Pauses only when the editor is playing and no seek is pending; the timer stops only if
     * pauseVideo did not throw.
     */
    public void pausePlay() {
        if (isPlaying()) {
            if(!isSeeking()) {
                try {
                    getEditor().pauseVideo();
                    pauseTimer();
                } catch (IllegalArgumentException exception) {
                    handleError(exception);
                }
            }else{
                logError("当前正在seek,不能暂停");
            }

        } else {
            logError("当前没有在播放,不能暂停");
        }
    }

    /**
     * Inserts at index, so calls have to run in ascending index order, as initFrames does.
     */
    public final void addFrame(List<VideoFrames> frames, int index, List<TemplateVideo> videoList) {
        frames.add(index, createVideoFrame(getVideoInfos().get(index), videoList.get(index)));
    }

    /**
     * Adds one VideoBitmap per whole step while the step is below scale times frame count, each at
     * step times 1,000,000 times the template rate. A scale of 0.5 with 6 frames and rate 1 gives
     * 3 bitmaps at 0, 1,000,000 and 2,000,000.
     */
    public final VideoFrames createVideoFrame(VideoInfo videoInfo, TemplateVideo templateVideo) {
        //每帧长度缩放的比例
        float scaleDuration = computeScale(templateVideo);
        int frameCount = getFrameCount(videoInfo);
        VideoFrames videoFrames = new VideoFrames();
        long start = 0;
        double rate = templateVideo.getRate();
        while (start < scaleDuration * frameCount) {
            videoFrames.videoBitmapListTotal.add(new VideoBitmap(videoInfo.getVideoUri(), (long) (1000000L * start * rate)));
            start = start + 1;
        }

        organizeFrame(videoFrames, videoInfo, scaleDuration);
        return videoFrames;
    }

    /**
     * Rejected while another seek is pending, once the publish screen has been reached, or when
     * the index or time is negative.
     */
    public void seekVideo(int index, long seekime, boolean needShowOnView) {
        if (isSeekingBlocked()) return;
        if (!toPublish) {
            if (index >= 0 && seekime >= 0) {
                // When the target lies past the clip's speed-adjusted trimmed length, the clip's
                // range is reset before seeking.
                if (seekime > (getEditor().getVideos().get(index).getEndTime() - getEditor().getVideos().get(index).getStartTime()) / getEditor().getVideos().get(index).getSpeed()) {
                    getEditor().resetVideoRange(index);
                }
                Logger.debug(TAG, "videoSeek,position:" + index + " seekTime:" + seekime);
                // Set before the editor call and cleared by onLoopChanged, setToPublish(true) or a
                // failed editor call; while it is set, crop, play, pause and further seeks are
                // refused.
                seeking = true;
                // getFrames().get(index) here assumes the strips are indexed like the editor's
                // videos.
                if (getFrames() != null) {
                    Logger.debug(TAG, "videoSeek, videoFrames:" + getFrames().get(index));
                }
                try {
                    getEditor().seekVideo(index, seekime, needShowOnView);
                } catch (IllegalArgumentException exception) {
                    seeking = false;
                    handleError(exception);
                }
            } else {
                Logger.debug(TAG, "videoSeek fail,IllegalArgumentException,position:" + index + " seekTime:" + seekime);
            }
        } else {
            logError("发布界面已经准备好,不允许进行seek了");
        }
    }

    /**
     * Logs a method name taken from a fixed depth of the current stack trace, so the message names
     * a method up the call chain. The stack is only read while seeking.
     */
    public final boolean isSeekingBlocked() {
        boolean isSeeking = seeking;
        if (isSeeking) {
            String currentMethodName = Thread.currentThread().getStackTrace()[3].getMethodName();
            logError("当前正在seek,不能进行" + currentMethodName);
        }
        return isSeeking;
    }

    /**
     * Stops the position timer so it does not keep polling the editor after the model is gone.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        pauseTimer();
    }

    /**
     * Called once when the next pending seek completes.
     */
    public interface SeekCompleteListener {
        void onComplete();
    }
}
