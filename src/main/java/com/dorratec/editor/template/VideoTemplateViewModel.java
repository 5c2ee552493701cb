/*
 * Connects a shared video editor singleton to an editing screen. It forwards every editor callback
 * to registered listeners and keeps per-clip thumbnail frames in LiveData. It turns a global
 * timeline time into a clip index plus an in-clip offset for seeking, and polls the playback
 * position with a timer while playing. The seeking flag is the main shared state: seekVideo sets
 * it, and the editor's setLoading callback, a seek exception or publishing clears it. While it is
 * set, crop, seek, play and pause are refused. screenWidth must be set before any thumbnail count
 * is computed.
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

import decoration.LabelDecoration;
import decoration.StickerDecoration;

import video.VideoBitmap;
import app.editor.VideoFrame;
import app.editor.VideoFrameStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.muxer.Logger;

import editor.template.EditorConstants;
import editor.template.MathUtils2;

import app.editor.timeline.TrackItem;

import app.util.TimeFormatter;

import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditCallback;
import app.videoeditor.VideoEditManager;

public class VideoTemplateViewModel extends ViewModel {
    public static final String LOG_TAG = "VideoTemplateModel";
    /**
     * Pixel width reserved beside the thumbnail strip; getRequiredFrameCount subtracts it from
     * screenWidth before spreading the rest over the clip's duration.
     */
    public static final int THUMBNAIL_WIDTH = DensityUtil.dpToPx(80.0F);

    /**
     * Stays 0 until setScreenWidth is called, and getRequiredFrameCount reads it directly, so set
     * it before building or refreshing frames.
     */
    public int screenWidth;
    public VideoEditCallback videoEditListener;
    /**
     * Every callback the editor delivers is fanned out to these entries in insertion order;
     * addListener appends without checking for duplicates, so one added twice is called twice.
     */
    public List<VideoEditCallback> listeners = new ArrayList<>();
    /**
     * Holds the thumbnail model; setTemplateModel and notifyTemplateChanged rebuild its bitmaps
     * before publishing, and getVideoFrames reads through it.
     */
    public MutableLiveData<VideoFrameStore> templateModelData = new MutableLiveData<>();
    /**
     * Set by seekVideo just before asking the editor to seek, and cleared by the setLoading
     * callback, a seek IllegalArgumentException, or setPublishing(true).
     */
    public boolean seeking = false;
    //正在发布
    public boolean publishing;

    /**
     * At most one polling timer exists; startTimer cancels any previous one, and stopTimer and
     * onCleared cancel and drop it.
     */
    public Timer timer;
    public MutableLiveData<TrackItem> playbackStateData = new MutableLiveData<>();
    /**
     * Fed from the Timer thread with postValue on every tick while playing.
     */
    public MutableLiveData<Long> currentTimeData = new MutableLiveData<>();
    //seek完成后回调一次，之后清空
    public OnSeekCompleteListener onSeekCompleteListener;

    /**
     * Registering the fan-out listener at construction means editor events reach this instance's
     * listeners as soon as the ViewModel exists.
     */
    public VideoTemplateViewModel() {
        init();
    }

    public void init() {
        initVideoEditListener();
    }

    public void setOnSeekCompleteListenerCallback(OnSeekCompleteListener onSeekCompleteListener) {
        this.onSeekCompleteListener = onSeekCompleteListener;
    }

    /**
     * The forwarding callback is created only once per instance, but it is handed to the editor
     * singleton again on each call, so init can be repeated safely.
     */
    private void initVideoEditListener() {
        if (videoEditListener == null) {
            videoEditListener = new VideoEditCallback() {
                @Override
                public void onReady() {
                    for (VideoEditCallback listener : listeners) {
                        listener.onReady();
                    }
                }

                @Override
                public void onProgress(float v) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onProgress(v);
                    }
                }

                @Override
                public void onExported(String s) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onExported(s);
                    }
                }

                @Override
                public void onError(String s) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onError(s);
                    }
                }

                @Override
                public void onEmpty() {
                    for (VideoEditCallback listener : listeners) {
                        listener.onEmpty();
                    }
                }

                @Override
                public void onVideoSelected(int videoIndex) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onVideoSelected(videoIndex);
                    }
                }

                @Override
                public void setLoading(boolean loading) {
                    // setLoading is the editor's signal that a seek finished, so it is where the
                    // seeking flag is cleared.
                    Logger.debug(LOG_TAG, "OnVideoEditListener,onVideoSeekCompleted, seek完成");
                    seeking = false;
                    for (VideoEditCallback listener1 : listeners) {
                        listener1.setLoading(loading);
                    }
                    // The seek-complete listener is one-shot: it runs after the regular listeners
                    // and is then nulled, so a caller must register again for each seek.
                    if (onSeekCompleteListener != null) {
                        onSeekCompleteListener.onSeekComplete();
                        onSeekCompleteListener = null;
                    }
                }

                @Override
                public void onCanvasClicked() {
                    for (VideoEditCallback listener : listeners) {
                        listener.onCanvasClicked();
                    }
                }

                @Override
                public void onStickerMoved(int videoIndex) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onStickerMoved(videoIndex);
                    }
                }

                @Override
                public void onTextStickerRemoved(LabelDecoration label) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onTextStickerRemoved(label);
                    }
                }

                @Override
                public void onStickerSelected(int labelIndex) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onStickerSelected(labelIndex);
                    }
                }

                @Override
                public void onStickerRemoved(StickerDecoration sticker) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onStickerRemoved(sticker);
                    }
                }

                @Override
                public void onAnimationToggled(boolean isGif) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onAnimationToggled(isGif);
                    }
                }

                @Override
                public void onDestroy() {
                    for (VideoEditCallback listener : listeners) {
                        listener.onDestroy();
                    }
                }

                @Override
                public void onFrameReady(int filterIndex, Bitmap bitmap) {
                    for (VideoEditCallback listener : listeners) {
                        listener.onFrameReady(filterIndex, bitmap);
                    }
                }
            };
        }
        getEditor().setListener(videoEditListener);
        Logger.info(LOG_TAG, "init listener");
    }

    public VideoEditManager getEditor() {
        return VideoEditManager.getInstance();
    }

    /**
     * 初始化播放器
     */
    public void initPlayer(@NonNull ZyDisplayWrapperView zyDisplayWrapperView, @Nullable String[] srcVideoPathArray) {
        // Must run before seeking, cropping or playing, because those calls go to the same editor
        // singleton and read its clip list.
        getEditor().init(zyDisplayWrapperView, srcVideoPathArray);
    }

    private boolean isAvailable() {
        return false;
    }

    private void log(RuntimeException e) {
        e.printStackTrace();
    }

    private void logMessage(String message) {
        Logger.info(LOG_TAG, message);
    }

    /**
     * 获取视频所有片段的总时长
     *
     * @return 总时长
     */
    public long getVideoTotalTime() {
        // Asks the editor for its own total, unlike getTotalDuration, which sums the frame
        // durations stored in the model.
        return getEditor().getTotalDuration();
    }

    @Nullable
    private List<VideoClip> getVideoInfos() {
        return getEditor().getClips();
    }

    public int getCurrentIndex() {
        return getPlaybackState().getIndex();
    }

    public void setVolume(int pos, float volume) {
        getEditor().setClipVolume(pos, volume);
    }

    /**
     * Reads the clip at position straight from the editor's list, so an index outside the list
     * throws.
     */
    public float getVideoRatio(int position) {
        return getEditor().getClips().get(position).getVolume();
    }

    /**
     * 根据需要的进度指示下，取到当前应该的index和seek的时间
     */
    @Nullable
    public Pair<Integer, Long> locateSeekPosition(long seekTime) {
        // Walks the frames and subtracts each duration until the remainder is at most zero, then
        // adds that duration back to get the in-clip offset. With durations 3000 and 2000,
        // seekTime 4000 gives 1000 after the first frame, then -1000, so the result is (1, 1000).
        // A time exactly on a boundary, such as 3000, resolves to the earlier clip as (0, 3000). A
        // time past the total, or a missing model, yields null.
        List<VideoFrame> videoFrames = getVideoFrames();
        if (videoFrames != null) {
            for (int i = 0; i < videoFrames.size(); i++) {
                VideoFrame info = videoFrames.get(i);
                seekTime -= info.getDuration();
                if (seekTime <= 0) {
                    seekTime += info.getDuration();
                    return new Pair<>(i, seekTime);
                }
            }
        }
        return null;
    }

    /**
     * 设置当前资源的模型数据
     *
     * @param templateModel 模型数据
     */
    public void setTemplateModel(VideoFrameStore templateModel) {
        // Bitmaps are rebuilt before publishing so observers never see a model whose bitmaps are
        // stale.
        templateModel.rebuildBitmaps();
        templateModelData.setValue(templateModel);
    }

    /**
     * 通知更改了模型数据
     */
    public void notifyTemplateChanged() {
        //不改变model的情况，通知更改了模型的数据
        VideoFrameStore templateModel = templateModelData.getValue();
        // Requires a model set earlier by setTemplateModel; it republishes the same object so
        // observers refresh without a replacement.
        templateModel.rebuildBitmaps();
        templateModelData.setValue(templateModel);
    }

    public void refreshPlaybackState() {
        // Re-setting the same value makes LiveData notify observers after the TrackItem was
        // mutated in place.
        playbackStateData.setValue(playbackStateData.getValue());
    }

    /**
     * 视频切割之后，重新刷新面板的资源
     *
     * @param index 第几个视频
     * @param unit  比例尺
     */
    public final void refreshVideoFrame(int index, float unit) {
        List<VideoFrame> videoFrames = getVideoFrames();
        if (videoFrames != null) {
            List<VideoClip> videoInfos = getVideoInfos();
            // Refreshes only when frames and editor clips still pair one-to-one and index is in
            // range; otherwise the old frame is left as is.
            if (videoFrames.size() == videoInfos.size() && index >= 0 && index < videoFrames.size()) {
                Logger.trace(LOG_TAG, "整理缩略图信息,index:" + index);
                VideoFrame newFrame = videoFrames.get(index);
                //相当于把旧的进行覆盖
                fillVideoFrame(newFrame, getVideoInfos().get(index), unit);
            }
        }
    }

    /**
     * 构建对象信息
     *
     * @param clip 一个片段
     */
    public final VideoFrame buildVideoFrame(VideoClip clip, TemplateVideo templateVideo) {
        // Bitmap count is this clip's frame count times the thumbnails-per-unit value, and the
        // loop counter is a long so the product cannot overflow an int counter.
        int videoDuration = getFrameCount(clip);
        VideoFrame videoFrame = new VideoFrame();
        double fps = templateVideo.getRate();
        for (long i = 0; i < videoDuration * getRequiredFrameCount(templateVideo); i++) {
            // Each bitmap targets the clip URI at timestamp i multiplied by 1,000,000 and by the
            // template's rate.
            VideoBitmap videoBitmap = new VideoBitmap(clip.getUri(), (long) (i * 1000L * 1000L * fps));
            videoFrame.bitmaps.add(videoBitmap);
        }
        // The new frame gets its duration, speed, fades and trim from the clip, exactly as a later
        // refreshVideoFrame would.
        fillVideoFrame(videoFrame, clip, getRequiredFrameCount(templateVideo));
        return videoFrame;
    }

    /**
     * @param videoFrame 要整理的信息
     * @param unit       一帧的比例尺
     */
    public final void fillVideoFrame(VideoFrame videoFrame, VideoClip clip, float unit) {
        Logger.trace(LOG_TAG, "开始整理信息:" + videoFrame + " \n" + clip);

        // Offsets and lengths are divided by the clip speed, so all times stored on the frame are
        // playback times rather than source times.
        long startOffset = getStartOffset(clip);
        long videoDuration = getClipDuration(clip);

        long duration = getAdjustedDuration(clip);
        int rotationMode = clip.getRotationMode();
        Double fadeIn = clip.getFadeInDuration();
        Double fadeOut = clip.getFadeOutDuration();
        String name = clip.getName();
        videoFrame.setDuration(duration);
        videoFrame.setSpeed(clip.getSpeed());
        videoFrame.setName(name);
        videoFrame.setRotationMode(rotationMode);
        videoFrame.setFadeIn(fadeIn);
        videoFrame.setFadeOut(fadeOut);
        // Trim is given the speed-adjusted start, the fade-reduced speed-adjusted trim end, the
        // thumbnails-per-unit scale and the raw speed.
        videoFrame.setTrim(startOffset, videoDuration, unit, clip.getSpeed());
        Logger.trace(LOG_TAG, "整理信息结束:" + videoFrame + " \n" + clip);
    }

    private long getClipDuration(VideoClip clip) {
        // Trim end divided by speed, minus 1,000,000 microseconds for each fade present. For
        // example, trim end 6,000,000 at speed 2 with only a fade-in gives 3,000,000 - 1,000,000 =
        // 2,000,000.
        long videoDuration = (long) (clip.getTrimEndUs() / clip.getSpeed());
        if (clip.getFadeInDuration() != null) {
            videoDuration -= 1000000;
        }
        if (clip.getFadeOutDuration() != null) {
            videoDuration -= 1000000;
        }
        return videoDuration;
    }

    private long getAdjustedDuration(VideoClip clip) {
        return calculateDuration(clip, true, true);
    }

    private int getFrameCount(VideoClip clip) {
        return (int) Math.ceil(TimeFormatter.roundTime(calculateDuration(clip, true, false), 6));
    }

    /**
     * Starts from the clip's full duration; includeSpeed divides it by speed and includeFade takes
     * 1,000,000 off per fade. For example, 8,000,000 at speed 2 with both fades gives 2,000,000
     * when both flags are true.
     */
    private long calculateDuration(VideoClip clip, boolean includeSpeed, boolean includeFade) {
        long duration = clip.getDurationUs();
        if (includeSpeed) {
            duration = (long) (duration / clip.getSpeed());
        }
        if (includeFade) {
            if (clip.getFadeInDuration() != null) {
                duration -= 1000000;
            }
            if (clip.getFadeOutDuration() != null) {
                duration -= 1000000;
            }
        }
        return duration;
    }

    private long getStartOffset(VideoClip clip) {
        // For example, a trim start of 4,000,000 at speed 2 gives 2,000,000.
        return (long) (clip.getTrimStartUs() / clip.getSpeed());
    }

    /**
     * 对指定位置的视频剪切
     *
     * @param index         选择第几个视频
     * @param startDuration 开始时间
     * @param endDuration   结束时间
     */
    public void cropVideo(int index, long startDuration, long endDuration, boolean needRefresh, TemplateVideo templateVideo) {
        if (isSeekBlocked()) {
            return;
        }
        Logger.debug(LOG_TAG, "cropVideo,index:" + index + " startTime:" + startDuration + " endTime:" + endDuration);
        VideoClip clip = getVideoInfos().get(index);
        // Converts absolute times into deltas against the current trim. If the current offset is
        // 1,000,000 and startDuration is 1,500,000, the start delta is 500,000. The end delta is
        // computed the same way against getClipDuration.
        cropVideoOffset(index, startDuration - getStartOffset(clip), endDuration - getClipDuration(clip), needRefresh, templateVideo);
    }


    /**
     * 对指定位置的视频剪切
     *
     * @param index         选择第几个视频
     * @param startDuration 开始偏移量
     * @param endDuration   结束偏移量
     */
    public void cropVideoOffset(int index, long startDuration, long endDuration, boolean needRefresh, TemplateVideo templateVideo) {
        if (isSeekBlocked()) {
            return;
        }
        Logger.debug(LOG_TAG, "cropVideoOffset,index:" + index + " startDeltaPeriod:" + startDuration + " endDeltaPeriod:" + endDuration);
        // Zero deltas on both sides mean nothing changed, so the editor is not called.
        if ((startDuration == 0) && (endDuration == 0)) {
            return;
        }
        boolean isSucceed = false;
        try {
            // The editor reports success with a boolean, and a rejected argument counts as
            // failure, so the frame is refreshed only after a real crop.
            isSucceed = getEditor().cropClip(index, startDuration, endDuration);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (isSucceed) {
            refreshVideoFrame(index, getRequiredFrameCount(templateVideo));
            if (needRefresh) {
                // needRefresh lets a caller batch several crops and publish the model once at the
                // end.
                notifyTemplateChanged();
            }
        }
    }


    /**
     * 按全局的进度seek
     *
     * @param seekTime 全局的进度
     */
    public void seekToTime(long seekTime, boolean needShow) {
        Logger.debug(LOG_TAG, "videoSeek,total seekTime:" + seekTime);
        // A null position means the time lies past the last frame or no model is loaded; nothing
        // is sent to the editor then.
        Pair<Integer, Long> position = locateSeekPosition(seekTime);
        if (position != null) {
            seekVideo(position.first, position.second, needShow);
        } else {
            logMessage("seek出错, seekime:" + seekTime);
        }
    }

    /**
     * index展示第几片的缩略图，seektime展示该片里的什么位置
     *
     * @param index    索引
     * @param seekTime 该片段内的时间
     */
    public void seekVideo(int index, long seekTime, boolean needShow) {
        if (isSeekBlocked()) {
            return;
        }
        if (publishing) {
            logMessage("发布界面已经准备好,不允许进行seek了");
            return;
        }
        if (index < 0 || seekTime < 0) {
            Logger.debug(LOG_TAG, "videoSeek fail,IllegalArgumentException,position:" + index + " seekTime:" + seekTime);
            return;
        }
        // If the offset exceeds the clip's trimmed length at its speed, the clip's crop is reset
        // first. For example, trim 1,000,000 to 5,000,000 at speed 2 gives 2,000,000, so a
        // seekTime of 3,000,000 triggers resetCrop.
        if (seekTime > ((getEditor().getClips().get(index).getTrimEndUs() - getEditor().getClips().get(index).getTrimStartUs())) / getEditor().getClips().get(index).getSpeed()) {
            getEditor().resetCrop(index);
        }
        Logger.debug(LOG_TAG, "videoSeek,position:" + index + " seekTime:" + seekTime);
        // Set before the editor call so any seek or crop issued before setLoading arrives is
        // blocked.
        seeking = true;
        if (getVideoFrames() != null) {
            Logger.debug(LOG_TAG, "videoSeek, videoFrames:" + getVideoFrames().get(index));
        }
        try {
            getEditor().seekVideo(index, seekTime, needShow);
        } catch (IllegalArgumentException e) {
            // The editor rejected the seek, so no completion callback will clear the flag; it is
            // cleared here instead.
            seeking = false;
            e.printStackTrace();
        }
    }

    /**
     * Logs the blocked operation by reading a frame from the current thread's stack trace; the
     * return value is just the seeking flag.
     */
    private boolean isSeekBlocked() {
        if (seeking) {
            logMessage("当前正在seek,不能进行" + Thread.currentThread().getStackTrace()[3].getMethodName());
        }
        return seeking;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void setPublishing(boolean publishing) {
        this.publishing = publishing;
        if (publishing) {
            this.seeking = false;
        }
    }

    @Nullable
    public List<VideoFrame> getVideoFrames() {
        if (templateModelData.getValue() == null) {
            return null;
        }
        return templateModelData.getValue().getVideoFrames();
    }

    /**
     * 取到剪切的帧数（显示几个图）
     */
    public final float getRequiredFrameCount(TemplateVideo templateVideo) {
        // Thumbnail count per unit of time: the pixel width left after THUMBNAIL_WIDTH, divided by
        // the template's duration over its timebase times the track height. MathUtils2.divide is
        // called with 6 as its last argument in both divisions.
        return (float) MathUtils2.divide(screenWidth - THUMBNAIL_WIDTH,
                MathUtils2.divide(templateVideo.getDuration(), templateVideo.getTimebase(), 6) * EditorConstants.TRACK_HEIGHT, 6);
    }


    /**
     * 获取总的播放时长
     *
     * @return duration
     */
    public long getTotalDuration() {
        // Sums stored frame durations, which already exclude fade time, and returns 0 when no
        // model is loaded.
        List<VideoFrame> videoFrames = getVideoFrames();
        if (videoFrames == null) {
            return 0;
        }
        long duration = 0;
        for (VideoFrame videoFrame : videoFrames) {
            duration += videoFrame.getDuration();
        }
        return duration;
    }

    public long getTimeBeforeIndex(int index) {
        long duration = 0;
        // Adds the play durations of clips before index, each taken at its own speed; index 0
        // gives 0, and an index beyond the clip list throws.
        for (int i = 0; i < index; i++) {
            duration += TimeFormatter.getPlayDuration(getEditor().getClips().get(i), getEditor().getClips().get(i).getSpeed());
        }
        return duration;
    }

    public long getCurrentTime() {
        return getEditor().getCurrentTime();
    }

    public long getVideoDurationAt(int index) {
        return getEditor().getClips().get(index).getDurationUs();
    }

    public TrackItem getPlaybackState() {
        // On first access a TrackItem with index 0 is created, so callers always receive a
        // non-null state.
        if (playbackStateData.getValue() == null) {
            playbackStateData.setValue(new TrackItem(0));
        }
        return playbackStateData.getValue();
    }

    private void postPlaybackState() {
        playbackStateData.postValue(playbackStateData.getValue());
    }

    public LiveData<TrackItem> getPlaybackStateData() {
        return playbackStateData;
    }

    public LiveData<Long> getCurrentTimeLiveData() {
        if (currentTimeData == null) {
            currentTimeData = new MutableLiveData<>();
        }
        return currentTimeData;
    }

    public void updateIndex(int index) {
        getPlaybackState().setIndex(index);
        // The TrackItem is mutated in place and then posted, so updateIndex also works from the
        // Timer thread.
        postPlaybackState();
    }

    public void setSelected(boolean isSelected) {
        TrackItem playbackState = getPlaybackStateData().getValue();
        // Acts only when a playback state already exists; unlike getPlaybackState, it never
        // creates one.
        if (playbackState != null) {
            getPlaybackState().setCenterButtonSelected(isSelected);
            refreshPlaybackState();
        }
    }

    public void play() {
        // Playback starts only when no seek is in flight and a playback state exists; the editor
        // resumes from its current position, in continuous mode if the state asks for it.
        if (!seeking && getPlaybackStateData().getValue() != null) {
            getEditor().seekToCurrentPosition(getPlaybackState().isContinuousPlay());
            startTimer();
            setSelected(true);
        } else {
            Logger.debug(LOG_TAG, "playVideo: 正在播放会正在seek不能播放");
        }
    }

    public void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // Integer division makes the period 11 ms, about 90 polls per second.
        final long delay = 1000 / 90;
        setSelected(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                currentTimeData.postValue(getEditor().getCurrentTime());
                Logger.debug(LOG_TAG, "当前播放位置index" + getEditor().getCurrentIndex() + "++++当前播放的时间" + getEditor().getCurrentTime());
                // In continuous play the index comes from the editor's current index; otherwise it
                // comes from the editor's play index.
                updateIndex(getPlaybackState().isContinuousPlay() ? getEditor().getCurrentIndex() : getEditor().getPlayIndex());
            }
        }, delay, delay);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            logMessage("定时器暂停");
            timer = null;
        }
        // The center button is deselected even when no timer was running.
        setSelected(false);
    }

    public void pause() {
        // Pausing needs the editor to be playing and no seek to be in flight; otherwise only a log
        // line is written.
        if (!isPlaying()) {
            logMessage("当前没有在播放,不能暂停");
            return;
        }
        if (!isSeeking()) {
            try {
                getEditor().pauseVideo();
                // The timer is stopped only after pauseVideo returns normally; if it throws
                // IllegalArgumentException, polling continues.
                stopTimer();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            logMessage("当前正在seek,不能暂停");
        }
    }

    public void addListener(@Nullable VideoEditCallback listener) {
        listeners.add(listener);
    }

    public boolean isPlaying() {
        return getEditor().isPlaying();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the polling timer so it stops posting once the ViewModel is cleared.
        stopTimer();
    }

    public long getRoundedTotalDuration() {
        return (long) TimeFormatter.roundTime(getTotalDuration(), 6);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }


    public void buildVideoFrames(List<TemplateVideo> templateVideos) {
        // Builds one frame per editor clip, paired by index with templateVideos, which must
        // therefore have at least as many entries as there are clips.
        VideoFrameStore videoFrameStore = new VideoFrameStore();
        List<VideoFrame> videoFrames = videoFrameStore.frames;
        for (int i = 0; i < getVideoInfos().size(); i++) {
            addVideoFrame(videoFrames, i, templateVideos);
        }
        setTemplateModel(videoFrameStore);
    }

    public final void addVideoFrame(List<VideoFrame> videoFrames, int i, List<TemplateVideo> templateVideos) {
        // Inserts at position i rather than appending, so a caller can place a frame for a newly
        // inserted clip.
        videoFrames.add(i, buildVideoFrame(getVideoInfos().get(i), templateVideos.get(i)));
    }


    public interface OnSeekCompleteListener {
        //seek完成时回调
        void onSeekComplete();
    }
}
