/*
 * Keeps a list of video clip models in step, index for index, with the GPU editor's display
 * videos, and lets a page edit them. It plays them in preview with one video and one audio decoder
 * per clip, and exports them to a file. Playback chains clips: startVideo installs a frame handler
 * that watches each clip's transition window and a completion handler that moves on, while
 * seekVideoPlayer prepares the following clip in the background. Decoder setup waits on
 * EditManager's cached pool and then continues on the main thread through MainThreadUtil. The
 * frameReady and seekCompleted flags coordinate a seek that spans two clips. Background music is
 * kept as ClipInfo loops laid end to end over the total duration, and edits that change length
 * rebuild them. Export runs in stages: setOutputUri waits for per-clip audio resampling, an
 * AudioAdjustManager run follows, composeAudio mixes in the music, and startRecording replays the
 * clips into an AvMuxer surface while progress climbs to 1.0.
 */
package app.videoedit2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.Md5Utils;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;
import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYGPUDisplayView;
import com.zy.gpunodeslib.ZYImageSticker;
import com.zy.gpunodeslib.ZYSticker;
import com.zy.gpunodeslib.ZYUIUtils;
import com.zy.gpunodeslib.ZYVideo;
import com.zy.gpunodeslib.ZYVideoEditor;

import app.audio.AudioAdjustManager;
import app.audio.AudioComposeManager;
import app.audio.AudioResampler;
import app.audio.AudioSegment;
import app.audio.AudioTrackInfo;
import app.audio.BlankAudioProducer;
import app.codec.AbstractAudioDecoder;
import app.codec.AbstractDecoder;
import app.codec.AbstractVideoDecoder;
import app.decode.AudioPlayer;
import app.decode.VideoDecoder;
import app.decoration.sticker.Decoration;
import app.decoration.sticker.DecorationController;
import app.decoration.sticker.DecorationUtils;
import app.decoration.sticker.ImageStickerManager;
import app.decoration.sticker.ImageStickerModel;
import app.decoration.sticker.LabelDecoration;
import app.decoration.sticker.TextOutline;
import app.decoration.sticker.TextShadow;
import app.decoration.sticker.TextStickerManager;
import app.edit.EditManager;
import app.effect.EffectController;
import app.util.AssetFileUtil;
import app.util.EditorResources;
import app.util.Logger;
import app.util.MainThreadUtil;
import app.util.MathUtils2;
import app.util.TimeFormatter;
import muxer.AvMuxer;
import sampling.SampleRates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback results are posted to the main thread before they touch listener or list state. Only
 * outputCanceled and instance are volatile; the other fields are plain.
 */
public class VideoEditManager {

    public static final String LOG_TAG = "VideoEditManager2";
    public static final double TRANSITION_FACTOR = 2.0;
    public static final long MICROS_PER_SECOND = 1000000L;
    /**
     * Set lazily by getInstance with double-checked locking, which depends on this field being
     * volatile. releaseAll sets it back to null, so the next getInstance call builds a fresh
     * manager.
     */
    public static volatile VideoEditManager instance;
    /**
     * Allowed difference between a cached resample file's size and the size expected from
     * SampleRates.samplesBetween over the clip's duration. It equals the samplesBetween value for
     * a 500000 span, and resampleAudio reuses a cached file only when within it.
     */
    public static final long RESAMPLE_SIZE_TOLERANCE = (long) SampleRates.samplesBetween(0L, 500000L);

    /**
     * 当前播放进度（按倍速计算）
     */
    public long currentPos;
    /**
     * 导出的视频输出地址
     */
    public Uri outputUri;
    /**
     * Created anew by each startRecording. onVideoEnded calls finish on it when the last clip ends
     * during output, and cancelOutput and releaseAll release it.
     */
    public AvMuxer videoRecorder;
    /**
     * Worker from the latest outputAudioAdjust run, kept so cancelOutput and releaseAll can
     * release it.
     */
    public AudioAdjustManager audioAdjuster;
    /**
     * Worker from the latest composeAudio run, kept for release by cancelOutput and releaseAll.
     */
    public AudioComposeManager audioComposer;
    /**
     * Built once by initAdjustTask as a reference to outputAudioAdjust and posted by
     * waitResampleAndAdjust. cancelOutput removes it from the main queue if it has not run yet.
     */
    public Runnable adjustAudioTask;
    /**
     * 导出视频时，是否被取消
     */
    public volatile boolean outputCanceled;
    /**
     * 是否正在输出视频帧
     */
    public boolean allowOutput;
    /**
     * Set by startAudioProcessing and consumed by the next progressTicker run, which zeroes its
     * elapsed counter so a second export starts its progress from 0.
     */
    private boolean progressRestart;
    /**
     * 视频是否首帧就绪
     */
    public boolean frameReady;
    /**
     * 视频seek完成
     */
    public boolean seekCompleted;
    /**
     * 是否正在预览转场
     */
    public boolean previewTransition;
    /**
     * Set by resumeAfterTransition just before it calls seekToCurrent. While it is set,
     * seekToCurrent neither steps back into the previous clip nor restarts the background audio.
     * onVideoEnded releases the current clip's decoders and clears the flag.
     */
    public boolean transitionSeekPending;
    /**
     * Set from the wrapper view in initEditor and onResume, and cleared by gpuviewDestroyDone.
     * Most callers check it for null before use.
     */
    public ZYGPUDisplayView displayView;
    /**
     * Created once by initEditor. Its videos list is kept index-aligned with videoList by
     * loadVideoInfos, insertVideo, moveVideo and removeVideo.
     */
    public ZYVideoEditor editor;
    /**
     * 回调到页面，监听视频播放
     */
    public PlaybackListener listener;
    /**
     * Set true on the main thread by seekTask's completion paths, and reset to false by initEditor
     * and releaseAll.
     */
    public boolean prepared;
    /**
     * Both watermarks are kept so initEditor can set them on a new display view, which it does
     * only when both are non-null.
     */
    public Drawable watermarkBottom;
    public Drawable watermarkTop;
    /**
     * Partial wake lock, created and acquired by the first initEditor call that has a view, and
     * released by releaseAll.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Background music player shared by every ClipInfo in audioTracks. addAudioTrack creates it on
     * first use. pauseVideo and seekToCurrent release it before playback starts again.
     */
    public AbstractAudioDecoder audioPlayer;
    /**
     * 预览状态下，当前正在播放的索引
     */
    public int currentVideoIndex;
    /**
     * Index passed to the latest seekVideo. seekToCurrent resumes from it once a seek frame has
     * arrived, and onTransitionFrame pauses mid-transition only when this index equals the playing
     * clip.
     */
    public int seekVideoIndex;
    public boolean playing;
    public boolean processing;
    /**
     * 总时长
     */
    public long totalDuration;
    /**
     * 当前播放进度
     */
    public long currentPosValue;
    /**
     * Clip models in timeline order. Index i here matches editor.videos index i, and most methods
     * read both lists with the same index.
     */
    public List<VideoInfo> videoList = new ArrayList<>();
    public DecorationController<LabelDecoration> textStickers = new TextStickerManager<>();
    public DecorationController<ImageStickerModel> imageStickers = new ImageStickerManager<>();
    public DecorationController<ImageStickerModel> gifStickers = new ImageStickerManager<>();
    /**
     * Background music as consecutive loop segments of one source, each placed on the timeline by
     * its attachTime. Index 0 is the template whenever the segments are rebuilt.
     */
    public List<ClipInfo> audioTracks = new ArrayList<>();
    /**
     * Copied into each new ClipInfo. resetAudioTracks puts it back to 1.0 unless told to keep it.
     */
    public float audioVolume = 1.0F;
    /**
     * 视频播放完毕时是否自动播放下一个视频，默认自动播放
     */
    public boolean autoPlayNext = true;
    /**
     * Receives the editor in initEditor. Per-clip filter and adjust calls pass it the clip model
     * and the display video at the same index.
     */
    public EffectController effectController = new EffectController(null);
    /**
     * 视频原声音量，-1表示使用各视频自身音量
     */
    public float videoVolume = -1.0F;
    /**
     * 全局播放倍速，-1表示使用各视频自身倍速
     */
    public double speed = -1.0;
    /**
     * Stays -1 until setRotationMode stores a value in 0..7.
     */
    public int rotationMode = -1;
    /**
     * Stays -1 until setAspectRatio runs. getRenderSize and computeRenderSize index
     * EditManager.ASPECT_RATIOS with it, so it must be set before either runs.
     */
    public int aspectRatioIndex = -1;
    /**
     * 音频处理阶段占导出总进度的比例
     */
    public float stickerThreshold = 0.1F;
    /**
     * Receives editor and display callbacks. Most listener calls and all sticker-list removals are
     * posted to the main thread. viewOnClicked calls the listener directly, and move and scale
     * updates write into the decoration models on the calling thread.
     */
    public GpuViewListenerAdapter editorListener = new GpuViewListenerAdapter() {

        // Runs on the main thread after applyCustomFilterDone posts it.
        private void onFilterResult(int index, Bitmap bitmap) {
            if (listener != null) {
                listener.onCustomFilterApplied(index, bitmap);
            }
        }

        // Runs after a post, so allowOutput is checked again in case output stopped meanwhile.
        // Example: current 0.5 with stickerThreshold 0.1 reports 0.5 * 0.9 + 0.1 = 0.55.
        private void onProgress(float percentage) {
            if (listener != null) {
                if (allowOutput) {
                    listener.onOutputProgress(percentage * 0.9F + stickerThreshold);
                }
            }
        }

        // Stickers no longer present in the text list are dropped without a callback.
        private void onStickerClickedIndex(ZYSticker sticker) {
            int index = findStickerIndex(sticker);
            if (index == -1) {
                return;
            }
            if (listener != null) {
                listener.onTextStickerClicked(index);
            }
        }

        // Reports only whether the clicked sticker has an animation, not its index.
        private void onAnimatedStickerClicked(ZYSticker sticker) {
            if (listener != null) {
                listener.onImageStickerClicked(sticker._animation != null);
            }
        }

        // Matches by reference in the list chosen from the sticker type: type 1 in textStickers,
        // type 2 in gifStickers when it had an animation, otherwise in imageStickers. The listener
        // is told before removeDecorationAt, so the item is still at that index when it looks.
        // Other types are ignored.
        private void removeStickerItem(ZYSticker sticker, boolean animationRemoved) {
            int type = sticker._type;
            if (type == 1) {
                List<LabelDecoration> texts = getItemList(textStickers);
                for (int i = 0; i < texts.size(); i++) {
                    if (sticker == texts.get(i).getSticker()) {
                        if (listener != null) {
                            listener.onTextStickerRemoved(texts.get(i));
                        }
                        textStickers.removeDecorationAt(i);
                        return;
                    }
                }
                return;
            }
            if (type == 2) {
                if (animationRemoved) {
                    List<ImageStickerModel> gifs = getItemList(gifStickers);
                    for (int i = 0; i < gifs.size(); i++) {
                        if (sticker == gifs.get(i).getSticker()) {
                            if (listener != null) {
                                listener.onImageStickerRemoved(gifs.get(i));
                            }
                            gifStickers.removeDecorationAt(i);
                            return;
                        }
                    }
                    return;
                }
                List<ImageStickerModel> items = getItemList(imageStickers);
                for (int i = 0; i < items.size(); i++) {
                    if (sticker == items.get(i).getSticker()) {
                        if (listener != null) {
                            listener.onImageStickerRemoved(items.get(i));
                        }
                        imageStickers.removeDecorationAt(i);
                        return;
                    }
                }
            }
        }

        // The filtered bitmap reaches the listener on the main thread.
        @Override
        public void applyCustomFilterDone(int index, Bitmap bitmap) {
            if (listener != null) {
                MainThreadUtil.post(() -> onFilterResult(index, bitmap));
            }
        }

        // Detaching the listener and dropping the reference turn later null-checked display calls
        // into no-ops.
        @Override
        public void gpuviewDestroyDone() {
            if (displayView != null) {
                displayView.setGPUViewListener(null);
                displayView = null;
            }
        }

        // Returns the position of this exact sticker object in the list for its type, or -1 when
        // it is absent or of another type. Gif and static image stickers have separate index
        // spaces.
        public final int findStickerIndex(ZYSticker sticker) {
            int index = -1;
            switch (sticker._type) {
                case 1:
                    List<LabelDecoration> texts = getItemList(textStickers);
                    for (int i = 0; i < texts.size(); i++) {
                        if (sticker == texts.get(i).getSticker()) {
                            index = i;
                            break;
                        }
                    }
                    break;
                case 2:
                    if (sticker._animation != null) {
                        List<ImageStickerModel> gifs = getItemList(gifStickers);
                        for (int i = 0; i < gifs.size(); i++) {
                            if (sticker == gifs.get(i).getSticker()) {
                                index = i;
                                break;
                            }
                        }
                    } else {
                        List<ImageStickerModel> items = getItemList(imageStickers);
                        for (int i = 0; i < items.size(); i++) {
                            if (sticker == items.get(i).getSticker()) {
                                index = i;
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            return index;
        }

        // Only current is forwarded. Listener and allowOutput are checked here and again in
        // onProgress after the post.
        @Override
        public void outputProgress(float total, final float current) {
            if (listener != null && allowOutput) {
                MainThreadUtil.post(() -> onProgress(current));
            }
        }

        // For type 2, every sticker's animation is stopped and this one's restarted on the calling
        // thread before the listener hears of it. Type 1 only reports the click.
        @Override
        public void stickerOnClicked(ZYSticker sticker) {
            switch (sticker._type) {
                case 2:
                    editor.removeAllStickersAnimation();
                    sticker.startAnimation();
                    if (listener != null) {
                        MainThreadUtil.post(() -> onAnimatedStickerClicked(sticker));
                    }
                    break;
                case 1:
                    if (listener != null) {
                        MainThreadUtil.post(() -> onStickerClickedIndex(sticker));
                    }
                    break;
                default:
                    break;
            }
        }

        // Keeps the decoration model's anchor in step with the sticker while it is dragged. A null
        // center leaves the anchor unchanged.
        @Override
        public void stickerOnMoving(ZYSticker sticker, PointF center) {
            int index = findStickerIndex(sticker);
            if (index == -1) {
                return;
            }
            Decoration decoration = findDecoration(sticker, index);
            if (decoration != null && center != null) {
                decoration.setAnchor(DecorationUtils.pointToAnchor(center));
            }
        }

        // The animation flag is read before posting, because removeStickerItem uses it to choose
        // between the gif and static lists.
        @Override
        public void stickerOnRemoved(ZYSticker sticker) {
            final boolean animationRemoved = sticker._animation != null;
            MainThreadUtil.post(() -> removeStickerItem(sticker, animationRemoved));
        }

        // Writes both angle and scale back into the model on each gesture update.
        @Override
        public void stickerOnScaling(ZYSticker sticker, PointF center, float scale, float angleDegree) {
            Logger.debug(LOG_TAG, "center.x:" + center.x + ",center.y:" + center.y + ",scale:" + scale + ",angle:" + angleDegree);
            int index = findStickerIndex(sticker);
            if (index == -1) {
                return;
            }
            Decoration decoration = findDecoration(sticker, index);
            if (decoration != null) {
                decoration.setAngle(angleDegree).setScale(scale);
            }
        }

        // index comes from findStickerIndex on the same list, and an empty list yields null
        // instead of a lookup.
        private Decoration findDecoration(ZYSticker sticker, int index) {
            Decoration decoration = null;
            switch (sticker._type) {
                case 2:
                    if (sticker._animation != null) {
                        List<ImageStickerModel> gifs = getItemList(gifStickers);
                        if (!gifs.isEmpty()) {
                            decoration = gifs.get(index);
                        }
                    } else {
                        List<ImageStickerModel> items = getItemList(imageStickers);
                        if (!items.isEmpty()) {
                            decoration = items.get(index);
                        }
                    }
                    break;
                case 1:
                    List<LabelDecoration> texts = getItemList(textStickers);
                    if (!texts.isEmpty()) {
                        decoration = texts.get(index);
                    }
                    break;
                default:
                    break;
            }
            return decoration;
        }

        // Unlike most other callbacks, this calls the listener on the callback's own thread.
        @Override
        public void viewOnClicked(MotionEvent e) {
            if (listener != null) {
                listener.onViewClicked();
            }
        }

        // Posting seekTask moves the first load onto the main thread once the GPU environment
        // exists.
        @Override
        public void GPUViewInitializedDone() {
            MainThreadUtil.post(seekTask);
        }
    };
    /**
     * GPU环境就绪后加载视频信息并显示第一帧
     */
    public Runnable seekTask = new Runnable() {

        // The list was empty before any setup, so preparation is reported with no clip to show.
        private void onNoVideo() {
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
            }
        }

        // Same report as onNoVideo, for the case where loadVideoInfos dropped every clip.
        private void onNoVideoList() {
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
            }
        }

        // Posted after the first frame of clip 0 has been shown.
        private void onStartedAfterSeek() {
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
            }
        }

        // Frame handler for clip 0 during the first load. It computes both timeline positions from
        // pts, shows the frame with a 0.04 delay, and stores the clip-relative period (pts -
        // start) / speed. For example, pts 3,000,000, start 1,000,000 and speed 2 give 1,000,000.
        private void onFrameTime(ZYVideo displayVideo, long ptsTime) {
            currentPosValue = TimeFormatter.getPosition(0, ptsTime, videoList);
            // A speed of -1 means no global speed, so the scaled position uses each clip's own
            // speed.
            if (Double.compare(speed, -1.0) == 0) {
                currentPos = TimeFormatter.getPositionByClipSpeed(0, ptsTime, videoList);
            } else {
                currentPos = TimeFormatter.getPositionBySpeed(0, ptsTime, videoList, speed);
            }
            displayVideo.presentationAfterDelayTime(TimeFormatter.toSeconds(ptsTime, 6), 0.04F);
            VideoInfo videoInfo = videoList.get(0);
            double seekTime = ptsTime - videoList.get(0).getStartTime();
            videoInfo.setCurrentVideoPeriod(seekTime / getClipSpeed(videoList.get(0)));
            if (listener != null) {
                MainThreadUtil.post(this::onStartedAfterSeek);
            }
        }

        // Posted when clip 0's decoder reports completion during the first load.
        private void onStartedAfterPrepare() {
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
            }
        }

        private void onFrameAfterSeek(long ptsTime) {
            if (listener != null) {
                MainThreadUtil.post(this::onStartedAfterPrepare);
            }
        }

        @Override
        public void run() {
            // An empty list ends setup before the editor is configured or started.
            if (videoList.size() == 0) {
                if (listener != null) {
                    MainThreadUtil.post(this::onNoVideo);
                }
                return;
            }
            // The editor is started for the setup below and stopped again at its end, with playing
            // left false.
            editor.setDefaultFontName("fonts/MYingHeiPRC-W5.ttf");
            editor.setEnableTimeline(true);
            editor.setTransitionConnectMode(0);
            editor.start();
            playing = false;

            //加载视频信息
            loadVideoInfos();

            // loadVideoInfos may have removed clips whose duration or size could not be read, so
            // emptiness is checked again.
            if (videoList.size() == 0) {
                if (listener != null) {
                    MainThreadUtil.post(this::onNoVideoList);
                }
                return;
            }

            currentPosValue = 0L;
            currentPos = 0L;
            // getVideoPlayer returns the stored decoder or a new one. A null result ends setup
            // without reporting preparation.
            final AbstractVideoDecoder videoPlayer = getVideoPlayer(0);
            if (videoPlayer == null) {
                return;
            }
            final ZYVideo displayVideo = editor.videos.get(0);
            // Clip 0 decodes from 0 into its display video's surface, rendering for output only
            // when allowOutput is set. Both its frame handler and its completion handler lead to
            // onPrepared.
            videoPlayer.setDataSource(videoList.get(0).getUri());
            videoPlayer.setSurface(displayVideo.getVideoSurface().getSurface());
            videoPlayer.seekTo(0L);
            videoPlayer.setLooping(false);
            videoPlayer.setRenderEnabled(allowOutput);
            videoPlayer.start();
            videoPlayer.setFrameListener(pts -> onFrameTime(displayVideo, pts));
            videoPlayer.setCompletionListener(pts -> onFrameAfterSeek(pts));

            // The aspect ratio follows clip 0. Every clip's orientation and rotation are reset to
            // 0 before padding mode 3 is applied to all display videos.
            selectAspectRatio();

            for (int i = 0; i < videoList.size(); i++) {
                resetVideoOrientation(i);
            }

            setPaddingMode(3);

            editor.stop();
        }
    };
    /**
     * 用于导出视频过程中及时更新进度
     */
    public Runnable progressTicker = new Runnable() {

        // Export time accumulated in the units of totalDuration, advanced by 1,000,000 on each
        // tick.
        public int elapsedMicros = 0;

        // Runs on the main thread every 1000 ms until removed, and reposts itself even when no
        // listener is set. Example: totalDuration 20,000,000 after five ticks gives 5,000,000 *
        // 0.1 / 20,000,000 = 0.025. From the twentieth tick on, the value stays capped at
        // stickerThreshold.
        @Override
        public void run() {
            if (progressRestart) {
                progressRestart = false;
                elapsedMicros = 0;
            }
            if (listener != null) {
                elapsedMicros += 1000000;
                float percentage = elapsedMicros * stickerThreshold / totalDuration;
                if (percentage >= stickerThreshold) {
                    percentage = stickerThreshold;
                }
                listener.onOutputProgress(percentage);
            }
            MainThreadUtil.postDelayed(this, 1000L);
        }
    };

    /**
     * Main-thread step after waitAndStartAudio. The source offset is the track's start plus how
     * far currentPos is past its attachTime. Example: attachTime 30,000,000, startTime 2,000,000
     * and currentPos 35,000,000 seek to 7,000,000. Playback stops at the track's endTime, and
     * completion moves to the next track.
     */
    private void playAudioTrack(ClipInfo currentAudioInfo, int audioPosition) {
        audioPlayer.setDataSource(currentAudioInfo.getPath(), currentAudioInfo.getDescriptor());
        long offset = currentPos - currentAudioInfo.getAttachTime();
        Logger.debug(LOG_TAG, "audioIndex:" + audioPosition + ",mCurrentPos :" + currentPosValue + ",mCurrentPosBySpeed:" + currentPos + ",attachTime:" + currentAudioInfo.getAttachTime() + ",startTime:" + (currentAudioInfo.getStartTime() + offset) + "currentAudioInfo.getEndTime():" + currentAudioInfo.getEndTime());
        long startTime = currentAudioInfo.getStartTime() + (currentPos - currentAudioInfo.getAttachTime());
        audioPlayer.setPaused(false);
        audioPlayer.seekTo(startTime);
        audioPlayer.setEndPosition(currentAudioInfo.getEndTime());
        audioPlayer.setVolume(currentAudioInfo.getVolume());
        audioPlayer.start();
        audioPlayer.setCompletionCallback(() -> postPlayNextAudio(audioPosition));
    }

    /**
     * Runs on a pool thread. The 10 ms poll ends only when the player reports state 8 or 1, and
     * playback is then set up on the main thread.
     */
    private void waitAndStartAudio(ClipInfo currentAudioInfo, int audioPosition) {
        //等待音频播放器准备完成
        while (audioPlayer.getState() != 8 && audioPlayer.getState() != 1) {
            SystemClock.sleep(10L);
        }
        MainThreadUtil.post(() -> playAudioTrack(currentAudioInfo, audioPosition));
    }

    /**
     * Builds one AudioSegment per clip from its 48000 Hz resample file. Each segment covers the
     * clip's trimmed range at its speed, with the global video volume when set, otherwise the
     * clip's own. The result goes to a timestamped file in EditManager.COMPOSE_DIR through a new
     * AudioAdjustManager, whose LoadCallback gets this manager and that path.
     */
    private void outputAudioAdjust() {
        Logger.debug(LOG_TAG, "outputAudioAdjust adjust--------------");
        AudioSegment[] segments = new AudioSegment[videoList.size()];
        for (int i = 0; i < videoList.size(); i++) {
            VideoInfo videoInfo = videoList.get(i);
            long videoTimeEnd = videoInfo.getEndTime();
            // Clips with an outgoing transition lose the last speed * 2,000,000 of their audio,
            // matching the end position that startVideoPlayback sets. With speed 1.5 and end
            // 10,000,000, the segment ends at 7,000,000.
            if (videoInfo.isNeedTransition()) {
                videoTimeEnd = (long) (videoTimeEnd - getClipSpeed(videoInfo) * 2E06);
            }
            segments[i] = new AudioSegment(videoInfo.getResamplePath(), 48000, videoInfo.getStartTime(), videoTimeEnd, Float.compare(videoVolume, -1.0F) == 0 ? videoInfo.getVolume() : videoVolume, getClipSpeed(videoInfo));
        }
        String audioAdjustDir = EditManager.COMPOSE_DIR;
        AssetFileUtil.createDirectory(audioAdjustDir);
        String adjustPath = audioAdjustDir + "/audio_adjust" + System.currentTimeMillis();
        audioAdjuster = new AudioAdjustManager();
        audioAdjuster.setCallback(new LoadCallback(this, adjustPath));
        audioAdjuster.open(segments, adjustPath);
        audioAdjuster.start();
    }

    /**
     * One-shot frame handler for the clip after a seek target when the seek lands in a transition.
     * It removes itself first and ignores frames that arrive before startVideoPlayback sets the
     * flag. Otherwise it shows the frame when needShow is set and stores the clip-relative period.
     */
    private void onSeekFrameReady(AbstractVideoDecoder previousPlayer, AtomicBoolean frameReadyAlready, boolean needShow, int currentIndex, VideoInfo videoInfo, double clipSpeed, long ptsTime) {
        previousPlayer.setFrameListener(null);
        if (!frameReadyAlready.get()) {
            return;
        }
        Logger.info(LOG_TAG, "pts frame2 -------------------:" + ptsTime);
        if (needShow) {
            editor.videos.get(currentIndex).presentationAfterDelayTime(TimeFormatter.toSeconds(ptsTime, 6), 0.04F);
        }
        videoInfo.setCurrentVideoPeriod((ptsTime - videoInfo.getStartTime()) / clipSpeed);
        boolean currentDone;
        // seekCompleted and frameReady are the two halves of a seek spanning two clips. Each side
        // sets its own flag and reads the other's under the same lock, so in the transition case
        // exactly one side, the one finishing second, posts onSeekCompleted.
        synchronized (this) {
            seekCompleted = true;
            currentDone = frameReady;
        }
        if (listener != null && currentDone) {
            Logger.debug(LOG_TAG, "onVideoSeekCompleted2---------needShow" + needShow + ",mPreviewTransition:" + previewTransition);
            MainThreadUtil.post(() -> notifySeekCompleted(needShow));
        }
    }

    /**
     * Completion fallback for loadVideoFrame: both decoders of the clip are released and the frame
     * load restarts at the adjusted time.
     */
    private void reseekToLatest(VideoInfo videoInfo, int currentIndex, long nextTime, boolean autoPlay) {
        AbstractDecoder videoPlayer = videoInfo.getVideoDecoder();
        AbstractDecoder videoAudioPlayer = videoInfo.getAudioPlayer();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (videoAudioPlayer != null) {
            videoAudioPlayer.release();
        }
        loadVideoFrame(currentIndex, nextTime, autoPlay);
    }

    /**
     * Called when the decoder completes before delivering a seek frame. The end pts becomes a
     * clip-relative time, so start 1,000,000, pts 9,000,000 and speed 2 give 4,000,000. The reload
     * is posted to the main thread.
     */
    private void onSeekToEnd(VideoInfo videoInfo, AbstractVideoDecoder previousPlayer, int currentIndex, boolean autoPlay, long reSeekTime) {
        Logger.debug(LOG_TAG, "seek to end 2,reSeek to latestPts:" + reSeekTime + ",endTime:" + videoInfo.getEndTime());
        previousPlayer.setCompletionListener(null);
        long adjustedTime = (long) ((reSeekTime - videoInfo.getStartTime()) / getClipSpeed(videoInfo));
        MainThreadUtil.post(() -> reseekToLatest(videoInfo, currentIndex, adjustedTime, autoPlay));
    }

    /**
     * notifySeekCompleted, notifyPrepareCompleted and notifyTransitionCompleted all call
     * onSeekCompleted. They differ only in which path posts them.
     */
    private void notifySeekCompleted(boolean showPreview) {
        if (listener != null) {
            listener.onSeekCompleted(showPreview);
        }
    }

    private void notifyPrepareCompleted(boolean showPreview) {
        if (listener != null) {
            listener.onSeekCompleted(showPreview);
        }
    }

    private void notifyTransitionCompleted(boolean showPreview) {
        if (listener != null) {
            listener.onSeekCompleted(showPreview);
        }
    }

    /**
     * One-shot frame handler for the seek target clip, installed by prepareVideoFrame. Besides
     * showing the frame and storing the period, it recomputes both timeline positions from the
     * clip index and pts.
     */
    private void onPrepareFrame(AbstractVideoDecoder previousPlayer, AtomicBoolean frameReadyAlready, boolean needShow, ZYVideo prevVideo, VideoInfo videoInfo, int forcedIndex, boolean inTransition, long ptsTime) {
        previousPlayer.setFrameListener(null);
        Logger.debug(LOG_TAG, "prepareOk.get():" + frameReadyAlready.get());
        if (!frameReadyAlready.get()) {
            return;
        }
        if (needShow) {
            prevVideo.presentationAfterDelayTime(TimeFormatter.toSeconds(ptsTime, 6), 0.04F);
        }
        videoInfo.setCurrentVideoPeriod((ptsTime - videoInfo.getStartTime()) / getClipSpeed(videoInfo));
        currentPosValue = TimeFormatter.getPosition(forcedIndex, ptsTime, videoList);
        currentPos = Double.compare(speed, -1.0) == 0 ? TimeFormatter.getPositionByClipSpeed(forcedIndex, ptsTime, videoList) : TimeFormatter.getPositionBySpeed(forcedIndex, ptsTime, videoList, speed);
        Logger.info(LOG_TAG, "pts frame1 -------------------:" + ptsTime + ",mCurrentPosBySpeed" + currentPos);
        boolean nextDone;
        synchronized (this) {
            frameReady = true;
            nextDone = seekCompleted;
        }
        // Outside a transition no second clip is involved, so seekCompleted is reset to false and
        // completion is reported at once. Inside one, the report waits for onSeekFrameReady unless
        // that has already run.
        if (!inTransition) {
            seekCompleted = false;
            if (listener != null) {
                Logger.debug(LOG_TAG, "onVideoSeekCompleted1.1---------needShow" + needShow);
                MainThreadUtil.post(() -> notifyPrepareCompleted(needShow));
            }
        } else if (nextDone && listener != null) {
            Logger.debug(LOG_TAG, "onVideoSeekCompleted1.2---------needShow" + needShow + ",mPreviewTransition:" + previewTransition);
            MainThreadUtil.post(() -> notifyTransitionCompleted(needShow));
        }
    }

    /**
     * Completion fallback for prepareVideoFrame, mirroring reseekToLatest: it releases the clip's
     * decoders and prepares again at the adjusted time.
     */
    private void startVideoAt(VideoInfo videoInfo, int videoIndex, long nextTime, ZYVideo displayVideo, boolean autoPlay, boolean inTransition) {
        AbstractDecoder previousPlayer = videoInfo.getVideoDecoder();
        AbstractDecoder previousAudioPlayer = videoInfo.getAudioPlayer();
        if (previousPlayer != null) {
            previousPlayer.release();
        }
        if (previousAudioPlayer != null) {
            previousAudioPlayer.release();
        }
        prepareVideoFrame(videoIndex, nextTime, videoInfo, displayVideo, autoPlay, inTransition);
    }

    /**
     * A completion during a prepare means the seek ran past the clip's content. The end pts
     * becomes a clip-relative time, so start 0, pts 6,000,000 and speed 1.5 give 4,000,000.
     */
    private void reseekToEnd(VideoInfo videoInfo, AbstractVideoDecoder previousPlayer, int currentIndex, ZYVideo prevVideo, boolean needShow, boolean inTransition, long reSeekTime) {
        Logger.debug(LOG_TAG, "seek to end 1,reSeek to latestPts:" + reSeekTime + ",startTime:" + videoInfo.getStartTime() + ",endTime:" + videoInfo.getEndTime());
        previousPlayer.setCompletionListener(null);
        long nextTime = (long) ((reSeekTime - videoInfo.getStartTime()) / getClipSpeed(videoInfo));
        MainThreadUtil.post(() -> startVideoAt(videoInfo, currentIndex, nextTime, prevVideo, needShow, inTransition));
    }

    /**
     * Updates every clip with the same path, since cut pieces share one source and one resample
     * file. The path is stored only on success with a valid file. The resampling flag clears
     * either way, which lets waitResampleAndAdjust tell a failure from work still running.
     */
    private void applyResampleResult(VideoInfo videoInfo, boolean success, String resamplePath) {
        for (VideoInfo info : videoList) {
            if (info.getPath().equals(videoInfo.getPath())) {
                if (success && AssetFileUtil.isValidPath(resamplePath)) {
                    info.setResamplePath(resamplePath);
                }
                info.setResampling(false);
            }
        }
    }

    private void waitResampleAndAdjust() {
        Logger.debug(LOG_TAG, "outputAudioAdjust resample--------------");
        // Runs on a pool thread and polls every 100 ms. A cancel stops the wait before the adjust
        // task is posted. A clip left without audio once no clip is resampling ends the export
        // with an error.
        while (!allAudioResampled() && !outputCanceled) {
            // No clip is still resampling, yet some clip has no resample path, so a resample has
            // failed.
            if (!isAnyAudioResampling() && !allAudioResampled()) {
                MainThreadUtil.post(this::onResampleFailed);
                return;
            }
            SystemClock.sleep(100L);
        }
        if (outputCanceled) {
            Logger.debug(LOG_TAG, "outputAudioAdjust cancel-------------");
            return;
        }
        // initAdjustTask builds the task once, and posting it runs outputAudioAdjust on the main
        // thread.
        initAdjustTask();
        MainThreadUtil.post(adjustAudioTask);
    }

    /**
     * True while any clip's resampler or blank-audio producer is still working.
     */
    private boolean isAnyAudioResampling() {
        for (VideoInfo videoInfo : videoList) {
            if (videoInfo.isResampling()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the progress ticker first. The error is reported only when the export was not
     * cancelled.
     */
    private void onResampleFailed() {
        MainThreadUtil.removeCallbacks(progressTicker);
        if (!outputCanceled) {
            onOutputError("error,audio resample failed", null);
        }
    }

    /**
     * Readiness callback for a decoder started with autoPlay. Its audio is enabled. When the clip
     * is the one right after currentVideoIndex, both its video and audio are paused so it waits,
     * prepared, for switchToVideo.
     */
    private void pauseNextVideo(AbstractAudioDecoder audioDecoder, int seekIndex, AbstractVideoDecoder videoPlayer) {
        if (audioDecoder != null) {
            audioDecoder.setEnabled(true);
        }
        if (seekIndex == currentVideoIndex + 1) {
            Logger.debug(LOG_TAG, "next video pause.....videoIndex:" + seekIndex + ",mCurrentVideoIndex:" + currentVideoIndex);
            videoPlayer.setPaused(true);
            if (audioDecoder != null) {
                audioDecoder.setPaused(true);
            }
        }
    }

    /**
     * Main-thread step after startVideoTask. The source position is start + seekTime * speed, so
     * start 2,000,000, seekTime 1,500,000 and speed 2 seek to 5,000,000. During output the display
     * video's surface is released before a surface is requested again.
     */
    private void startVideoPlayback(ZYVideo displayVideo, AbstractVideoDecoder player, VideoInfo videoInfo, AbstractAudioDecoder audioDecoder, boolean autoPlay, int seekIndex, double seekTime, AtomicBoolean frameReadyAlready) {
        if (allowOutput) {
            displayVideo.releaseVideoSurface();
        }
        player.setDataSource(videoInfo.getUri());
        player.setSurface(displayVideo.getVideoSurface().getSurface());
        if (audioDecoder != null) {
            audioDecoder.setDataSource(videoInfo.getUri());
        }
        // Only autoPlay decoders get the readiness callback. They also loop, while the others play
        // once.
        if (autoPlay) {
            player.setReadyCallback(() -> pauseNextVideo(audioDecoder, seekIndex, player));
        }
        double clipSpeed = getClipSpeed(videoInfo);
        player.setPaused(false);
        double deltaTime = seekTime * clipSpeed;
        player.seekTo((long) (videoInfo.getStartTime() + deltaTime));
        player.setSpeed(clipSpeed);
        player.setEndPosition(videoInfo.getEndTime());
        player.setLooping(autoPlay);
        player.setRenderEnabled(allowOutput);
        player.start();
        // Setting the flag after start lets the one-shot frame handlers of loadVideoFrame and
        // prepareVideoFrame act on frames from here on.
        frameReadyAlready.set(true);
        if (audioDecoder != null) {
            // With autoPlay, the audio decoder runs unpaused but disabled until pauseNextVideo
            // enables it. Without autoPlay, it starts paused but enabled.
            audioDecoder.setPaused(!autoPlay);
            audioDecoder.setEnabled(!autoPlay);
            audioDecoder.seekTo((long) (deltaTime + videoInfo.getStartTime()));
            audioDecoder.setSpeed(clipSpeed);
            //如果带转场，在转场起始时结束
            if (videoInfo.isNeedTransition()) {
                // Example: end 10,000,000 at speed 1 stops the clip's audio at 8,000,000.
                audioDecoder.setEndPosition((long) (videoInfo.getEndTime() - clipSpeed * 2E06));
            } else {
                audioDecoder.setEndPosition(videoInfo.getEndTime());
            }
            // A videoVolume of -1 means no global override, so the clip's own volume applies.
            if (Float.compare(videoVolume, -1.0F) != 0) {
                audioDecoder.setVolume(videoVolume);
            } else {
                audioDecoder.setVolume(videoInfo.getVolume());
            }
            audioDecoder.start();
        }
    }

    /**
     * Pool-thread step. It waits in 10 ms steps for the video decoder, and the audio decoder when
     * one was requested, to report state 8 or 1, then continues on the main thread. A null video
     * decoder ends the task without setting frameReadyAlready.
     */
    private void startVideoTask(int seekIndex, boolean withAudio, ZYVideo displayVideo, VideoInfo videoInfo, boolean autoPlay, double seekTime, AtomicBoolean frameReadyAlready) {
        final AbstractVideoDecoder player = getVideoPlayer(seekIndex);
        // When withAudio is false, the clip's audio decoder is left untouched.
        final AbstractAudioDecoder audioDecoder = withAudio ? getVideoAudioPlayer(seekIndex) : null;
        if (player == null) {
            return;
        }
        //等待资源初始化
        while (player.getState() != 8 && player.getState() != 1) {
            SystemClock.sleep(10L);
        }
        if (audioDecoder != null) {
            while (audioDecoder.getState() != 8 && audioDecoder.getState() != 1) {
                SystemClock.sleep(10L);
            }
        }
        MainThreadUtil.post(() -> startVideoPlayback(displayVideo, player, videoInfo, audioDecoder, autoPlay, seekIndex, seekTime, frameReadyAlready));
    }

    /**
     * Main-thread step once the transition window begins. The next clip becomes current and starts
     * while this clip keeps decoding, and seekCompleted is cleared afterwards.
     */
    private void onTransitionStart(int index, boolean autoPlay) {
        switchToVideo(index + 1, autoPlay);
        seekCompleted = false;
    }

    /**
     * Tells the listener the clip stopped at its mid-transition pause.
     */
    private void onTransitionStopIndex(int index) {
        if (listener != null) {
            listener.onVideoEnd(index);
        }
    }

    /**
     * Per-frame handler of the playing clip, installed by startVideo. Until the transition starts
     * it advances both timeline positions. After that the next clip's own handler takes over
     * position updates, while this clip's frames are still presented at their exact time.
     */
    private void onTransitionFrame(AtomicBoolean transitionAlreadyStarted, int index, ZYVideo currentVideo, VideoInfo videoInfo, long startTransitionTime, long endTransitionTime, boolean autoPlay, long ptsTime) {
        if (!transitionAlreadyStarted.get()) {
            currentPosValue = TimeFormatter.getPosition(index, ptsTime, videoList);
            currentPos = speed == -1.0 ? TimeFormatter.getPositionByClipSpeed(index, ptsTime, videoList) : TimeFormatter.getPositionBySpeed(index, ptsTime, videoList, speed);
        }
        currentVideo.presentationAtTime(TimeFormatter.toSeconds(ptsTime, 6));
        videoInfo.setCurrentVideoPeriod((ptsTime - videoInfo.getStartTime()) / getClipSpeed(videoInfo));
        // The transition starts once, on the first frame inside [end - speed * 2,000,000, end] of
        // a clip with an outgoing transition. For example, end 10,000,000 and speed 1 open the
        // window at 8,000,000.
        if (ptsTime >= startTransitionTime && ptsTime <= endTransitionTime && videoInfo.isNeedTransition() && !transitionAlreadyStarted.get()) {
            Logger.debug(LOG_TAG, "开始转场");
            // During output, every decoder is reset to its clip speed with rendering turned off.
            // onVideoEnded turns rendering back on.
            if (allowOutput) {
                for (VideoInfo info : videoList) {
                    AbstractVideoDecoder videoDecoder = info.getVideoDecoder();
                    if (videoDecoder != null) {
                        videoDecoder.setSpeed(getClipSpeed(info));
                        videoDecoder.setRenderEnabled(false);
                    }
                }
            }
            transitionAlreadyStarted.set(true);
            MainThreadUtil.post(() -> onTransitionStart(index, autoPlay));
        }
        //转场进行到一半时，若不自动播放下一段则暂停
        if (transitionAlreadyStarted.get() && videoInfo.getEndTransition() != null) {
            // The pause point lies endTransition seconds, scaled by speed, before the end.
            // endTransition 1.0, speed 1 and end 10,000,000 give 9,000,000. It applies only when
            // autoPlayNext is off and the last seek targeted this clip.
            double halfTransitionValue = videoInfo.getEndTransition() * 1E06;
            long transitionHalfTime = (long) (endTransitionTime - getClipSpeed(videoInfo) * halfTransitionValue);
            if (!autoPlayNext && ptsTime >= transitionHalfTime && seekVideoIndex == index) {
                // pauseVideo runs here on the frame callback's thread. Only the listener notice is
                // posted.
                pauseVideo();
                Logger.debug(LOG_TAG, "stop in half transition");
                MainThreadUtil.post(() -> onTransitionStopIndex(index));
            }
        }
    }

    /**
     * Main-thread step after the playing clip completes, posted by onVideoCompletion.
     */
    private void onVideoEnded(AtomicBoolean transitionAlreadyStarted, VideoInfo videoInfo, int index, boolean autoPlay) {
        if (transitionSeekPending) {
            releaseVideoPlayers(currentVideoIndex);
            transitionSeekPending = false;
        }
        // Without a transition, finishing the last index ends the timeline. When the transition
        // had started, currentVideoIndex has already moved to the next clip, hence the - 1.
        boolean videoEnd = transitionAlreadyStarted.get() && currentVideoIndex - 1 == videoList.size() - 1
                || !transitionAlreadyStarted.get() && currentVideoIndex == videoList.size() - 1;
        // Undoes the render switch-off made when a transition started during output.
        if (allowOutput) {
            for (VideoInfo info : videoList) {
                AbstractVideoDecoder videoDecoder = info.getVideoDecoder();
                if (videoDecoder != null) {
                    videoDecoder.setSpeed(getClipSpeed(info));
                    videoDecoder.setRenderEnabled(true);
                }
            }
        }
        videoInfo.setCurrentVideoPeriod(0.0);
        // A clip that entered a transition already handed over in onTransitionStart, so only a
        // plain ending advances here, and only with autoPlayNext set. onVideoEnd is sent whether
        // or not it advanced.
        if (!transitionAlreadyStarted.get()) {
            if (autoPlayNext) {
                switchToVideo(index + 1, autoPlay);
            }
            if (listener != null) {
                listener.onVideoEnd(index);
            }
        }
        // At the timeline end the editor stops. During output the muxer is finished and the
        // compose cache cleared. In preview the listener gets onPlayCompleted and playing turns
        // false.
        if (videoEnd) {
            editor.stop();
            if (allowOutput) {
                if (videoRecorder != null) {
                    videoRecorder.finish();
                }
                EditManager.clearComposeCache();
            } else {
                if (listener != null) {
                    listener.onPlayCompleted();
                }
                playing = false;
            }
            System.gc();
        }
    }

    /**
     * The unsynchronized read covers the common case. The second check under the class lock keeps
     * two threads from each creating a manager.
     */
    public static VideoEditManager getInstance() {
        if (instance == null) {
            synchronized (VideoEditManager.class) {
                if (instance == null) {
                    instance = new VideoEditManager();
                }
            }
        }
        return instance;
    }

    /**
     * Delegates with the clip model and the display video at the same index.
     */
    public void applyFilter(int videoIndex, @NonNull String filterDesc, @FloatRange(from = -1.0, to = 1.0) float filterIntensity) {
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        ZYVideo currentVideo = editor.videos.get(videoIndex);
        this.effectController.applyFilter(filterDesc, filterIntensity, videoInfo, currentVideo);
    }

    /**
     * Re-checks the transition into the clip at videoIndex after its length or speed changed. When
     * the previous clip has an outgoing transition, this clip must last at least previous speed *
     * 2,000,000, for example 3,000,000 at speed 1.5. A shorter clip loses the transition; a longer
     * one gets incoming duration 1.0, and the next clip's incoming mark clears if this clip has no
     * outgoing transition. Index 0 changes nothing.
     */
    public void updateTransitionBefore(int videoIndex) {
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo currentVideo = videoList.get(videoIndex);
        int previousIndex = videoIndex - 1;
        if (previousIndex >= 0 && previousIndex < videoList.size()) {
            VideoInfo previousVideo = videoList.get(previousIndex);
            double previousSpeed = getClipSpeed(previousVideo);
            if (previousVideo.isNeedTransition()) {
                if (currentVideo.getEndTime() - currentVideo.getStartTime() < previousSpeed * 2E06) {
                    resetTransition(previousIndex);
                } else {
                    videoList.get(videoIndex).setTransitionDuration(1.0);
                }
                int nextIndex = videoIndex + 1;
                if (nextIndex < videoList.size() && !currentVideo.isNeedTransition()) {
                    videoList.get(nextIndex).setTransitionDuration(null);
                }
            }
            refreshAudioTracks();
            updateTotalDuration();
        }
    }

    /**
     * All tracks share one source, so only track 0's path or descriptor goes to
     * EditorResources.releaseAudioSource before the list is cleared and the player released.
     */
    public final void resetAudioTracks(boolean keepVolume) {
        if (audioTracks.size() > 0) {
            ClipInfo audioTrack = audioTracks.get(0);
            EditorResources.releaseAudioSource(audioTrack.getPath(), audioTrack.getDescriptor());
        }
        audioTracks.clear();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (!keepVolume) {
            audioVolume = 1.0F;
        }
    }

    /**
     * Checks a cut at a clip-relative period that, as in seekVideo, leaves out the incoming
     * transition. The source cut point is (incoming seconds * 1,000,000 + period) * speed + start.
     * A cut in the last speed * 2,000,000 passes only without an outgoing transition and at least
     * speed * 1,000,000 before the end. Elsewhere it needs speed * 2,000,000 after the start, or
     * speed * 1,000,000 without an incoming transition. Periods under 1,000,000 and points at or
     * past the end fail.
     */
    public boolean canCutVideo(int videoIndex, long cutVideoPeriod) {
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        double clipSpeed = getClipSpeed(videoInfo);
        boolean cutEnable = false;
        if (cutVideoPeriod < 1000000L) {
            Logger.info(LOG_TAG, "切割小于最小单元,cutVideoPeriod" + cutVideoPeriod);
            return false;
        }
        long cutTime = (long) ((videoInfo.getTransitionDuration() != null ? (long) (videoInfo.getTransitionDuration().doubleValue() * 1E06 + cutVideoPeriod) : cutVideoPeriod) * clipSpeed + videoInfo.getStartTime());
        if (cutTime >= videoInfo.getEndTime()) {
            Logger.info(LOG_TAG, "切割点在视频末端或者超过时长,cutTime:" + cutTime + "endTime:" + videoInfo.getEndTime());
            return false;
        }
        // Example with start 0, end 10,000,000, speed 1 and no transitions: period 1,500,000
        // passes the one-second start test, 5,000,000 passes the two-second one, and 8,500,000
        // lands in the end zone and passes because it is not past 9,000,000.
        double cutPoint = cutTime;
        double startTime = videoInfo.getStartTime();
        double transitionSpan = 2E06 * clipSpeed;
        boolean cutEnableStart = !(cutPoint < startTime + transitionSpan)
                || videoInfo.getTransitionDuration() == null && !(cutPoint < clipSpeed * 1E06 + videoInfo.getStartTime());
        if (cutPoint > videoInfo.getEndTime() - transitionSpan) {
            if (videoInfo.getEndTransition() == null && !(cutPoint > videoInfo.getEndTime() - clipSpeed * 1E06)) {
                cutEnable = true;
            }
        } else {
            cutEnable = cutEnableStart;
        }
        return cutEnable;
    }

    /**
     * Null arguments keep the earlier drawable. Non-null ones are stored and set on the display
     * view in slots 0 and 3, so displayView must be non-null here.
     */
    public void setWatermarks(@Nullable Drawable watermarkDrawableTop, @Nullable Drawable watermarkDrawableBottom) {
        if (watermarkDrawableTop != null) {
            this.watermarkTop = watermarkDrawableTop;
            displayView.setTool(watermarkDrawableTop, 0);
        }
        if (watermarkDrawableBottom != null) {
            this.watermarkBottom = watermarkDrawableBottom;
            displayView.setTool(watermarkDrawableBottom, 3);
        }
    }

    /**
     * Pauses the previous, current and next clips, covering the clips around a transition. Each
     * pair is paused only when both its video and audio decoder are available. The background
     * player is released rather than paused; resumeVideo and seekToCurrent start it again at the
     * track matching currentPos.
     */
    public void pauseVideo() {
        Logger.debug(LOG_TAG, "video pause------------------");
        AbstractDecoder currentPlayer = getVideoPlayer(currentVideoIndex);
        AbstractAudioDecoder currentAudioPlayer = getVideoAudioPlayer(currentVideoIndex);
        if (currentPlayer != null && currentAudioPlayer != null) {
            currentPlayer.setPaused(true);
            currentAudioPlayer.setPaused(true);
        }
        AbstractDecoder previousPlayer = getVideoPlayer(currentVideoIndex - 1);
        AbstractAudioDecoder previousAudioPlayer = getVideoAudioPlayer(currentVideoIndex - 1);
        if (previousPlayer != null && previousAudioPlayer != null) {
            previousPlayer.setPaused(true);
            previousAudioPlayer.setPaused(true);
        }
        AbstractDecoder nextPlayer = getVideoPlayer(currentVideoIndex + 1);
        AbstractAudioDecoder nextAudioPlayer = getVideoAudioPlayer(currentVideoIndex + 1);
        if (nextPlayer != null && nextAudioPlayer != null) {
            nextPlayer.setPaused(true);
            nextAudioPlayer.setPaused(true);
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        editor.stop();
        playing = false;
    }

    /**
     * Accepts modes 0 through 3 and applies the mode to every display video.
     */
    public void setPaddingMode(int mode) {
        if (mode < 0 || mode > 3) {
            throw new IllegalArgumentException("参数设置异常,padMode:" + mode);
        }
        editor.setAllVideosPaddingMode(mode);
    }

    public void clearVideoEffect(int videoIndex) {
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        ZYVideo currentVideo = editor.videos.get(videoIndex);
        effectController.clearVideoEffect(videoInfo, currentVideo);
    }

    /**
     * Mirrors pauseVideo for the previous and current clips. Example for the next clip: length
     * 10,000,000 at speed 1 and period 8,500,000 differ by 1,500,000, which is within 2,000,000,
     * so the next clip is unpaused.
     */
    public final void resumeVideo() {
        AbstractDecoder currentPlayer = getVideoPlayer(currentVideoIndex);
        AbstractAudioDecoder currentAudioPlayer = getVideoAudioPlayer(currentVideoIndex);
        if (currentPlayer != null && currentAudioPlayer != null) {
            currentPlayer.setPaused(false);
            currentAudioPlayer.setPaused(false);
        }
        AbstractDecoder previousPlayer = getVideoPlayer(currentVideoIndex - 1);
        AbstractAudioDecoder previousAudioPlayer = getVideoAudioPlayer(currentVideoIndex - 1);
        if (previousPlayer != null && previousAudioPlayer != null) {
            previousPlayer.setPaused(false);
            previousAudioPlayer.setPaused(false);
        }
        AbstractVideoDecoder nextPlayer = getVideoPlayer(currentVideoIndex + 1);
        AbstractAudioDecoder nextAudioPlayer = getVideoAudioPlayer(currentVideoIndex + 1);
        if (nextPlayer != null && nextAudioPlayer != null) {
            VideoInfo currentVideo = videoList.get(currentVideoIndex);
            // The next clip is unpaused only if it has an incoming transition and the current
            // clip's period is within 2,000,000 of its playback length.
            if (videoList.get(currentVideoIndex + 1).getTransitionDuration() != null && Double.compare(Math.abs(currentVideo.getCurrentVideoPeriod() - (currentVideo.getEndTime() - currentVideo.getStartTime()) / getClipSpeed(currentVideo)), 2E06) <= 0) {
                nextPlayer.setPaused(false);
                nextAudioPlayer.setPaused(false);
            }
            // A next decoder that reports state 8 or 1, the states the startup waits poll for, is
            // reseeked to 0 through seekVideoAt, which releases and restarts it.
            if (nextPlayer.getState() == 8 || nextPlayer.getState() == 1) {
                seekVideoAt(currentVideoIndex + 1, 0.0);
            }
        }
        // Background music resumes from the track covering currentPos.
        if (audioPlayer != null && audioTracks.size() > 0) {
            audioPlayer.setPaused(false);
            startAudioPlayer(findAudioTrackIndex());
        }
        editor.start();
        playing = true;
    }

    /**
     * Releases every decoder first. Transition marks are fixed where the clip leaves, then the
     * clip moves in videoList and editor.videos with the same indexes, then marks are fixed where
     * it lands. Finally the music loops and the total duration are recomputed.
     */
    public void moveVideo(int srcPos, int targetPos) {
        checkVideoIndex(srcPos, "需要移动的视频超出范围");
        checkVideoIndex(targetPos, "移动的目标位置超出范围");
        for (VideoInfo videoInfo : videoList) {
            AbstractDecoder videoPlayer = videoInfo.getVideoDecoder();
            AbstractDecoder videoAudioPlayer = videoInfo.getAudioPlayer();
            if (videoPlayer != null) {
                videoPlayer.release();
            }
            if (videoAudioPlayer != null) {
                videoAudioPlayer.release();
            }
        }
        //重置之前该视频的转场信息
        VideoInfo srcVideo = videoList.get(srcPos);
        // Leaving index 0 clears the next clip's incoming mark, and leaving the last slot drops
        // the previous clip's outgoing transition. From the middle, the next clip loses its
        // incoming mark when the moved clip led into it. If the moved clip had an incoming
        // transition, the previous clip's transition now leads into the next clip, which keeps it
        // only when at least next speed * 2,000,000 long.
        if (srcPos == 0) {
            int next = srcPos + 1;
            if (next < videoList.size()) {
                videoList.get(next).setTransitionDuration(null);
            }
        } else if (srcPos == videoList.size() - 1) {
            resetTransition(srcPos - 1);
        } else {
            VideoInfo nextVideo = videoList.get(srcPos + 1);
            if (srcVideo.isNeedTransition()) {
                nextVideo.setTransitionDuration(null);
            }
            if (srcVideo.getTransitionDuration() != null) {
                srcVideo.setTransitionDuration(null);
                double nextSpeed = getClipSpeed(nextVideo);
                if (nextVideo.getEndTime() - nextVideo.getStartTime() < nextSpeed * 2E06) {
                    resetTransition(srcPos - 1);
                } else {
                    nextVideo.setTransitionDuration(1.0);
                }
            }
        }

        //移动到新的位置
        videoList.remove(srcPos);
        videoList.add(targetPos, srcVideo);

        // editor.videos is reordered with the same remove and insert, so both lists stay
        // index-aligned.
        ZYVideo movingVideo = editor.videos.get(srcPos);
        editor.videos.remove(srcPos);
        editor.insertVideoAtIndex(movingVideo, targetPos);

        // Landing at 0 with an outgoing transition: the new next clip must last at least its speed
        // * 2,000,000, or twice that when it has its own outgoing transition, otherwise the moved
        // clip's transition is dropped.
        if (targetPos == 0) {
            if (srcVideo.isNeedTransition()) {
                VideoInfo nextVideo = videoList.get(targetPos + 1);
                double nextSpeed = getClipSpeed(nextVideo);
                if (nextVideo.isNeedTransition()) {
                    if (nextVideo.getEndTime() - nextVideo.getStartTime() < nextSpeed * 2E06 * 2.0) {
                        resetTransition(targetPos);
                    } else {
                        nextVideo.setTransitionDuration(1.0);
                    }
                } else if (nextVideo.getEndTime() - nextVideo.getStartTime() < nextSpeed * 2E06) {
                    resetTransition(targetPos);
                } else {
                    nextVideo.setTransitionDuration(1.0);
                }
            }
        } else if (targetPos == videoList.size() - 1) {
            resetTransition(targetPos);
        } else {
            double targetSpeed = getClipSpeed(srcVideo);
            int previousIndex = targetPos - 1;
            VideoInfo previousVideo = videoList.get(previousIndex);
            VideoInfo nextVideo = videoList.get(targetPos + 1);
            if (srcVideo.isNeedTransition()) {
                if (previousVideo.isNeedTransition()) {
                    srcVideo.setTransitionDuration(1.0);
                    if (srcVideo.getEndTime() - srcVideo.getStartTime() < targetSpeed * 2E06 * 2.0) {
                        resetTransition(targetPos);
                        nextVideo.setTransitionDuration(null);
                    }
                } else if (nextVideo.getEndTime() - nextVideo.getStartTime() < targetSpeed * 2E06) {
                    resetTransition(targetPos);
                } else {
                    nextVideo.setTransitionDuration(1.0);
                }
            } else {
                nextVideo.setTransitionDuration(null);
                double previousSpeed = getClipSpeed(previousVideo);
                if (previousVideo.isNeedTransition()) {
                    if (srcVideo.getEndTime() - srcVideo.getStartTime() < previousSpeed * 2E06) {
                        resetTransition(previousIndex);
                    } else {
                        srcVideo.setTransitionDuration(1.0);
                    }
                }
            }
        }

        // Transition changes can alter the total duration, so the loops are laid out again from
        // track 0's range.
        if (audioTracks.size() > 0) {
            ClipInfo audioTrack = audioTracks.get(0);
            updateAudioRange(audioTrack, audioTrack.getStartTime(), audioTrack.getEndTime());
        }
        updateTotalDuration();
    }

    /**
     * seekTime is relative to the clip and must lie in [0, (end - start) / speed]. When the clip
     * has an incoming transition and no preview is running, the incoming seconds are hidden from
     * this time. The time is shifted forward by them, or mapped into the previous clip when it
     * falls inside the shared overlap.
     */
    public void seekVideo(int seekIndex, long seekTime, boolean needShow) {
        checkVideoIndex(seekIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(seekIndex);
        this.seekVideoIndex = seekIndex;
        Logger.debug(LOG_TAG, "videoSeek seekIndex:" + seekIndex + " seekTime---------------:" + seekTime + ",endTime-----:" + videoInfo.getEndTime() + "needShow" + needShow);
        boolean seekTimeError = seekTime < 0L || Double.compare(seekTime, (videoInfo.getEndTime() - videoInfo.getStartTime()) / getClipSpeed(videoInfo)) > 0;
        if (seekTimeError) {
            throw new IllegalArgumentException("seek时间设置错误,seekTime:" + seekTime + "videoInfo:" + videoInfo.toString());
        }
        if (videoInfo.getTransitionDuration() != null && !previewTransition) {
            double seekPoint = seekTime;
            // With incoming 1.0 the threshold is 1,000,000. Example: seekTime 400,000 gives a
            // delta of 2,000,000 - 1,400,000 = 600,000, so a previous clip 10,000,000 long at
            // speed 1 is sought at 9,400,000. seekTime 1,500,000 instead stays in this clip at
            // 2,500,000.
            if (seekPoint < (2.0 - videoInfo.getTransitionDuration()) * 1E06) {
                //seek位置落在前一段视频的转场中
                seekIndex--;
                double transitionDeltaTime = 2E06 - (long) (videoInfo.getTransitionDuration() * 1E06 + seekPoint);
                videoInfo = videoList.get(seekIndex);
                double previousStart = videoInfo.getStartTime();
                seekTime = (long) ((videoInfo.getEndTime() - videoInfo.getStartTime()) / getClipSpeed(videoInfo) + previousStart - transitionDeltaTime - videoInfo.getStartTime());
            } else {
                seekTime = (long) (videoInfo.getTransitionDuration() * 1E06 + seekPoint);
            }
        }
        ZYVideo seekDisplayVideo = editor.videos.get(seekIndex);
        Logger.debug(LOG_TAG, "adjust videoSeek seekIndex:" + seekIndex + " seekTime---------------:" + seekTime + ",endTime-----:" + videoInfo.getEndTime() + "needShow" + needShow);
        seekInVideo(seekIndex, seekTime, videoInfo, seekDisplayVideo, needShow);
        // The editor is stopped once the decoder work for the seek has been queued.
        editor.stop();
    }

    public void resetVideoAdjust(int videoIndex) {
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        ZYVideo currentVideo = editor.videos.get(videoIndex);
        effectController.resetVideoAdjust(videoInfo, currentVideo);
    }

    /**
     * Resumes playback where the last seek left it. Without a seek frame, a clip other than 0
     * simply resumes, and clip 0 is reseeked to its stored period. With one, playback restarts
     * from seekVideoIndex, stepping back to the previous clip when the stored period lies within
     * the first 2,000,000 of an incoming transition. The time is clamped to the clip's length
     * first.
     */
    public void seekToCurrent(boolean autoPlay) {
        int realSeekIndex;
        if (frameReady) {
            realSeekIndex = this.seekVideoIndex;
        } else {
            realSeekIndex = currentVideoIndex;
        }
        checkVideoIndex(realSeekIndex, "未找到这段视频");
        this.autoPlayNext = autoPlay;
        double realSeekTime;
        if (!frameReady) {
            if (realSeekIndex != 0) {
                resumeVideo();
                return;
            }
            realSeekTime = videoList.get(realSeekIndex).getCurrentVideoPeriod();
        } else {
            double videoTime = videoList.get(realSeekIndex).getCurrentVideoPeriod();
            // The step back applies only after the seek finished and while no post-preview resume
            // is pending.
            if (seekCompleted && !transitionSeekPending && videoList.get(realSeekIndex).getTransitionDuration() != null && videoTime < 2E06) {
                realSeekIndex--;
            }
            realSeekTime = videoList.get(realSeekIndex).getCurrentVideoPeriod();
        }
        VideoInfo currentVideo = videoList.get(realSeekIndex);
        Logger.debug(LOG_TAG, "currentIndex:" + currentVideoIndex + ",videoIndex" + realSeekIndex + ",seekTime---------------:" + realSeekTime + ",startTime:" + currentVideo.getStartTime() + ",endTime-----:" + currentVideo.getEndTime());
        if (realSeekTime < 0.0) {
            Logger.info(LOG_TAG, "seek时间设置错误，seekTime:" + realSeekTime);
            realSeekTime = 0.0;
        }
        if (Double.compare(realSeekTime, (currentVideo.getEndTime() - currentVideo.getStartTime()) / getClipSpeed(currentVideo)) > 0) {
            Logger.info(LOG_TAG, "seek时间设置错误，seekTime:" + realSeekTime);
            realSeekTime = (currentVideo.getEndTime() - currentVideo.getStartTime()) / getClipSpeed(currentVideo);
        }
        // With a seek frame the decoders are already positioned, so the clip starts directly.
        // Otherwise it is reseeked first.
        if (frameReady) {
            startVideoByIndex(realSeekIndex);
        } else {
            seekVideoAt(realSeekIndex, realSeekTime);
            startVideoByIndex(realSeekIndex);
        }
        // Source time is speed * period + start, so speed 2, period 1,000,000 and start 500,000
        // give 2,500,000. Both timeline positions follow from it.
        long realCurrentTime = (long) (getClipSpeed(currentVideo) * realSeekTime + currentVideo.getStartTime());
        currentPosValue = TimeFormatter.getPosition(realSeekIndex, realCurrentTime, videoList);
        currentPos = speed == -1.0 ? TimeFormatter.getPositionByClipSpeed(realSeekIndex, realCurrentTime, videoList) : TimeFormatter.getPositionBySpeed(realSeekIndex, realCurrentTime, videoList, speed);
        // After a transition preview the background audio is left as it is. Otherwise it restarts
        // at the track covering the new currentPos.
        if (!transitionSeekPending) {
            int audioIndex = findAudioTrackIndex();
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            startAudioPlayer(audioIndex);
        }
        // Example inside a transition: end 10,000,000, current time 9,000,000 and speed 1 start
        // the next clip at 2,000,000 - 1,000,000 = 1,000,000. Outside one, the next clip starts at
        // 0.
        if (!seekCompleted && realSeekIndex < videoList.size() - 1) {
            //下一个视频应该在转场的完结处才开始seek
            long nextSeekTime;
            if (isInTransition(currentVideo, realSeekTime)) {
                nextSeekTime = (long) (2E06 - (currentVideo.getEndTime() - realCurrentTime) / getClipSpeed(currentVideo));
            } else {
                nextSeekTime = 0L;
            }
            Logger.debug(LOG_TAG, "startTime:" + realCurrentTime + ",nextSeekTime----------:" + nextSeekTime);
            realSeekIndex++;
            seekVideoAt(realSeekIndex, nextSeekTime);
        }
    }

    /**
     * Ignored while editor.starting is set, and an out-of-range index throws. The sticker leaves
     * the editor before its model leaves textStickers.
     */
    public void removeTextSticker(int labelIndex) {
        if (editor.starting) {
            return;
        }
        if (DecorationUtils.isIndexOutOfRange(labelIndex, getItemList(textStickers))) {
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + labelIndex);
        }
        editor.removeSticker(getItemList(textStickers).get(labelIndex).getSticker());
        textStickers.removeDecorationAt(labelIndex);
    }

    /**
     * Releases only when both the video and the audio decoder are available for the clip.
     */
    public void releaseVideoPlayers(int videoIndex) {
        checkVideoIndex(videoIndex, "视频未找到");
        AbstractDecoder videoPlayer = getVideoPlayer(videoIndex);
        AbstractDecoder videoAudioPlayer = getVideoAudioPlayer(videoIndex);
        if (videoPlayer != null && videoAudioPlayer != null) {
            videoPlayer.release();
            videoAudioPlayer.release();
        }
    }

    /**
     * 切换到指定视频段播放，并预加载下一段
     */
    public final void switchToVideo(int index, boolean autoPlay) {
        // Indexes past the end are ignored. The following clip, when there is one, is prepared at
        // 0 with the same autoPlay.
        if (index >= videoList.size()) {
            return;
        }
        Logger.debug(LOG_TAG, "切换后index：" + index + ",mCurrentPos:" + currentPos);
        startVideo(index, autoPlay);
        int nextIndex = index + 1;
        if (nextIndex >= videoList.size()) {
            return;
        }
        seekVideoPlayer(nextIndex, 0.0, autoPlay);
    }

    /**
     * 删除指定贴图
     *
     * @param stickerIndex 贴图位置
     * @param isGif        移除静态贴图还是动态贴图
     */
    public void removeSticker(int stickerIndex, boolean isGif) {
        // Ignored while editor.starting is set. Gif and static stickers keep separate indexes, and
        // an out-of-range index throws.
        if (editor.starting) {
            return;
        }
        if (isGif) {
            if (DecorationUtils.isIndexOutOfRange(stickerIndex, getItemList(gifStickers))) {
                throw new IllegalArgumentException("gif帖纸不存在,gifIndex:" + stickerIndex);
            }
            editor.removeSticker(getItemList(gifStickers).get(stickerIndex).getSticker());
            gifStickers.removeDecorationAt(stickerIndex);
        } else {
            if (DecorationUtils.isIndexOutOfRange(stickerIndex, getItemList(imageStickers))) {
                throw new IllegalArgumentException("静态帖纸不存在,imageIndex:" + stickerIndex);
            }
            editor.removeSticker(getItemList(imageStickers).get(stickerIndex).getSticker());
            imageStickers.removeDecorationAt(stickerIndex);
        }
    }

    /**
     * 同时只能有一个音频，设置音频起始播放时间
     *
     * @param startTime 音频起始时间
     * @param endTime   音频结束时间
     */
    public void setAudioPlayRange(long startTime, long endTime) {
        if (audioTracks.size() == 0) {
            Logger.info(LOG_TAG, "暂无音频");
            return;
        }
        ClipInfo audioTrack = audioTracks.get(0);
        // Validated against track 0 by Validator.isInvalidRange, then the loops are rebuilt so the
        // new range repeats over the whole timeline.
        if (Validator.isInvalidRange(startTime, endTime, audioTrack)) {
            throw new IllegalArgumentException("播放时间设置异常,startTime:" + startTime + "endTime:" + endTime + ",audioDuration:" + audioTrack.getDuration());
        }
        updateAudioRange(audioTrack, startTime, endTime);
    }

    /**
     * 删除视频片段
     *
     * @param videoIndex 指定视频下标
     */
    public void removeVideo(int videoIndex) {
        // Transition marks are fixed before removal. Removing the first clip clears the next
        // clip's incoming mark, and removing the last drops the previous clip's outgoing
        // transition. From the middle, the previous clip's transition may now lead into the next
        // clip, which keeps it only when at least next speed * 2,000,000 long. Decoders, the
        // clip's uri via EditorResources.deleteFile, its display video and its resampler follow.
        checkVideoIndex(videoIndex, "未找到该段视频");
        VideoInfo waitingRemoveVideo = videoList.get(videoIndex);
        //修改删除位置的转场信息
        if (videoIndex == 0) {
            int nextIndex = videoIndex + 1;
            if (nextIndex < videoList.size()) {
                videoList.get(nextIndex).setTransitionDuration(null);
            }
        } else if (videoIndex == videoList.size() - 1) {
            resetTransition(videoIndex - 1);
        } else {
            VideoInfo nextVideo = videoList.get(videoIndex + 1);
            if (waitingRemoveVideo.isNeedTransition()) {
                nextVideo.setTransitionDuration(null);
            }
            if (waitingRemoveVideo.getTransitionDuration() != null) {
                double nextSpeed = getClipSpeed(nextVideo);
                if (nextVideo.getEndTime() - nextVideo.getStartTime() < nextSpeed * 2E06) {
                    resetTransition(videoIndex - 1);
                } else {
                    nextVideo.setTransitionDuration(1.0);
                }
            }
        }
        AbstractDecoder videoPlayer = getVideoPlayer(videoIndex);
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        AbstractDecoder videoAudioPlayer = getVideoAudioPlayer(videoIndex);
        if (videoAudioPlayer != null) {
            videoAudioPlayer.release();
        }
        EditorResources.deleteFile(waitingRemoveVideo.getUri());
        // The display video is removed at the same index before the list entry, so both lists stay
        // aligned.
        ZYVideo video = editor.videos.get(videoIndex);
        editor.removeVideo(video);
        videoList.remove(videoIndex);
        if (waitingRemoveVideo.getResampler() != null) {
            waitingRemoveVideo.getResampler().release();
        }
        if (audioTracks.size() > 0) {
            ClipInfo audioInfo = audioTracks.get(0);
            updateAudioRange(audioInfo, audioInfo.getStartTime(), audioInfo.getEndTime());
        }
        updateTotalDuration();
    }

    /**
     * 裁剪视频
     *
     * @param videoIndex       指定视频下标
     * @param startDeltaPeriod 截取相对时间
     * @param endDeltaPeriod   截取相对时间
     * @return 返回裁剪结果是否成功
     */
    public boolean cropVideo(int videoIndex, long startDeltaPeriod, long endDeltaPeriod) {
        // Deltas move the current edges in source time: new start = start + startDelta * speed,
        // and new end = end + endDelta * speed. Example: start 1,000,000, end 9,000,000, speed 2
        // and deltas 500,000 and -1,000,000 give 2,000,000 and 7,000,000. Both must stay in order
        // within [0, videoDuration], or it throws. The result must last speed * 4,000,000 with
        // transitions on both sides, speed * 2,000,000 with one and speed * 1,000,000 with none;
        // otherwise it returns false unchanged.
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        double clipSpeed = getClipSpeed(videoInfo);
        long cropStartTime = (long) (startDeltaPeriod * clipSpeed + videoInfo.getStartTime());
        long cropEndTime = (long) (endDeltaPeriod * clipSpeed + videoInfo.getEndTime());
        if (cropStartTime > cropEndTime || cropStartTime < 0L || cropStartTime > videoInfo.getVideoDuration() || cropEndTime < 0L || cropEndTime > videoInfo.getVideoDuration()) {
            throw new IllegalArgumentException("裁剪时间设置异常,startDeltaPeriod:" + startDeltaPeriod + ",endDeltaPeriod:" + endDeltaPeriod + ",cropStartTime:" + cropStartTime + ",cropEndTime:" + cropEndTime + ",videoInfo:" + videoInfo.toString());
        }
        if (videoInfo.getTransitionDuration() != null && videoInfo.getEndTransition() != null) {
            if (cropEndTime - cropStartTime < clipSpeed * 2E06 * 2.0) {
                return false;
            }
        } else if (videoInfo.getTransitionDuration() == null && videoInfo.getEndTransition() == null) {
            if (cropEndTime - cropStartTime < clipSpeed * 1E06) {
                return false;
            }
        } else if (cropEndTime - cropStartTime < clipSpeed * 2E06) {
            return false;
        }
        videoInfo.setStartTime(cropStartTime).setEndTime(cropEndTime);
        editor.videos.get(videoIndex).resetTime(TimeFormatter.toSeconds(videoInfo.getStartTime(), 6), TimeFormatter.toSeconds(videoInfo.getEndTime(), 6));
        if (audioTracks.size() > 0) {
            ClipInfo audioTrack = audioTracks.get(0);
            updateAudioRange(audioTrack, audioTrack.getStartTime(), audioTrack.getEndTime());
        }
        updateTotalDuration();
        return true;
    }

    /**
     * 恢复转场设置默认值
     *
     * @param videoPos 视频下标
     */
    public void resetTransition(int videoPos) {
        // A no-op unless the clip has an outgoing transition. It clears the editor transition, the
        // clip's name index and end mark, the next clip's incoming mark and any preview, and lets
        // the clip's audio decoder play to the full end again.
        checkVideoIndex(videoPos, "转场视频不存在");
        VideoInfo videoInfo = videoList.get(videoPos);
        if (!videoInfo.isNeedTransition()) {
            return;
        }
        editor.videos.get(videoPos).setTransition(null, null);
        videoInfo.setNeedTransition(false).setTransitionNameIndex(-1).setEndTransition(null);
        previewTransition = false;
        int nextIndex = videoPos + 1;
        if (nextIndex <= videoList.size() - 1) {
            videoList.get(nextIndex).setTransitionDuration(null);
        }
        AbstractAudioDecoder videoAudioPlayer = getVideoAudioPlayer(videoPos);
        if (videoAudioPlayer != null) {
            videoAudioPlayer.setEndPosition(videoInfo.getEndTime());
        }
        refreshAudioTracks();
        updateTotalDuration();
    }

    public void cutVideo(int videoIndex, long cutPeriod) {
        // Uses the cut-point formula of canCutVideo without its checks. The part from the cut to
        // the end becomes a new clip at videoIndex + 1 with the same source, speed, orientation,
        // filter and adjust settings, and the original now ends at the cut. Example: incoming 1.0,
        // period 3,000,000, speed 1 and start 0 cut at 4,000,000.
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        long cutTime = (long) ((videoInfo.getTransitionDuration() != null ? (long) (videoInfo.getTransitionDuration().doubleValue() * 1E06 + cutPeriod) : cutPeriod) * getClipSpeed(videoInfo) + videoInfo.getStartTime());
        long previousEndTime = cutTime;
        long videoDuration = EditorResources.getUriDuration(videoInfo.getUri());
        int newIndex = videoIndex + 1;
        insertVideo(newIndex, videoInfo.getPath(), videoInfo.getUri(), cutTime, videoInfo.getEndTime(), videoDuration,
                videoInfo.getSpeed(), videoInfo.getOrientation(), videoInfo.getRotationModeInfo(),
                videoInfo.getFilterIndex(), videoInfo.getFilterPath(), videoInfo.getFilterIntensity(), videoInfo.getEffectSettings());
        videoInfo.setEndTime(previousEndTime);
        editor.videos.get(videoIndex).resetTime(TimeFormatter.toSeconds(videoInfo.getStartTime(), 6), TimeFormatter.toSeconds(videoInfo.getEndTime(), 6));
        // An outgoing transition moves to the second piece. resetTransition then removes it from
        // the first piece and clears the second piece's incoming mark, so the two pieces join
        // without a transition.
        if (videoInfo.isNeedTransition()) {
            setTransition(newIndex, videoInfo.getTransitionNameIndex(), false);
        }
        resetTransition(videoIndex);
        refreshAudioTracks();
        updateTotalDuration();
    }

    /**
     * True when every clip has a resample path, including when there are no clips.
     */
    public final boolean allAudioResampled() {
        for (VideoInfo videoInfo : videoList) {
            if (TextUtils.isEmpty(videoInfo.getResamplePath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Restores the clip's full source range [0, videoDuration] and rebuilds the music loops.
     */
    public void resetVideoRange(int videoIndex) {
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        videoInfo.setStartTime(0L).setEndTime(videoInfo.getVideoDuration());
        editor.videos.get(videoIndex).resetTime(TimeFormatter.toSeconds(videoInfo.getStartTime(), 6), TimeFormatter.toSeconds(videoInfo.getEndTime(), 6));
        if (audioTracks.size() > 0) {
            ClipInfo audioTrack = audioTracks.get(0);
            updateAudioRange(audioTrack, audioTrack.getStartTime(), audioTrack.getEndTime());
        }
        updateTotalDuration();
    }

    /**
     * Builds the task only once, so later exports post the same reference that cancelOutput
     * removes.
     */
    public final void initAdjustTask() {
        if (adjustAudioTask == null) {
            adjustAudioTask = this::outputAudioAdjust;
        }
    }

    /**
     * Portrait ratios, below 1, get height 1920 and the rest 1080. Width is ratio * height,
     * rounded by MathUtils2.round and truncated, so a ratio of 0.5625 gives 1080 x 1920. Unlike
     * computeRenderSize, this writes nothing to EditManager.
     */
    public final SizeF getRenderSize() {
        float ratio = EditManager.ASPECT_RATIOS[aspectRatioIndex];
        int height;
        if (ratio < 1.0F) {
            height = 1920;
        } else {
            height = 1080;
        }
        float heightValue = height;
        int width = (int) MathUtils2.round(ratio * heightValue, 1);
        Logger.debug(LOG_TAG, "height:" + height + ",width:" + width);
        return new SizeF(width, heightValue);
    }

    @Nullable
    public final AbstractAudioDecoder getVideoAudioPlayer(int videoIndex) {
        // Returns null outside the list. A clip with no stored video decoder gets a new
        // AudioPlayer that is not stored, so each call yields a different one. Otherwise the
        // clip's stored audio player is returned, which may be null.
        if (videoIndex >= 0 && videoIndex < videoList.size()) {
            VideoInfo videoInfo = videoList.get(videoIndex);
            return videoInfo.getVideoDecoder() == null ? new AudioPlayer() : videoInfo.getAudioPlayer();
        }
        return null;
    }

    /**
     * 根据当前播放进度查找对应的音轨
     *
     * @return 音轨下标
     */
    public final int findAudioTrackIndex() {
        // Tracks sit end to end by attachTime. With several, the first i whose range [attach i,
        // attach i + 1) holds currentPos wins, and the last track is returned when none does.
        // Example: attach times 0, 30,000,000 and 60,000,000 with currentPos 45,000,000 give 1,
        // and 70,000,000 gives 2. No tracks give -1, and a single track gives 0.
        if (audioTracks.size() == 0) {
            return -1;
        }
        if (audioTracks.size() == 1) {
            return 0;
        }
        for (int i = 0; i < audioTracks.size(); i++) {
            boolean currentInAudio = i + 1 <= audioTracks.size() - 1 && currentPos >= audioTracks.get(i).getAttachTime() && currentPos < audioTracks.get(i + 1).getAttachTime();
            boolean lastAudio = i == audioTracks.size() - 1;
            if (currentInAudio) {
                Logger.debug(LOG_TAG, String.format(Locale.ROOT, "i:%d,mCurrentPos:%d   between %d   and  %d ", i, currentPos, audioTracks.get(i).getAttachTime(), audioTracks.get(i + 1).getAttachTime()));
            } else if (lastAudio) {
                Locale locale = Locale.ROOT;
                Object[] objects = new Object[4];
                objects[0] = i;
                objects[1] = currentPos;
                objects[2] = audioTracks.get(i).getAttachTime();
                long attachTime = audioTracks.get(i).getAttachTime();
                objects[3] = audioTracks.get(i).getEndTime() - audioTracks.get(i).getStartTime() + attachTime;
                Logger.debug(LOG_TAG, String.format(locale, "i:%d,mCurrentPos:%d   between %d   and  %d ", objects));
                Logger.debug(LOG_TAG, "---------------------------------------------------");
            }
            if (currentInAudio || lastAudio) {
                Logger.debug("VideoEditManager", "return i:" + i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Turns off output in this manager and in the editor, and leaves every decoder at its clip
     * speed with rendering disabled.
     */
    public void stopRecording() {
        allowOutput = false;
        editor.allowDataOutput(false);
        for (VideoInfo videoInfo : videoList) {
            AbstractVideoDecoder videoPlayer = videoInfo.getVideoDecoder();
            if (videoPlayer != null) {
                videoPlayer.setSpeed(getClipSpeed(videoInfo));
                videoPlayer.setRenderEnabled(false);
            }
        }
    }

    /**
     * Accepts 0 through 7 and applies the mode to all display videos. Only the global field is
     * stored, not each clip's model.
     */
    public void setRotationMode(int rotationMode) {
        if (rotationMode < 0) {
            throw new IllegalArgumentException("参数设置异常,rotationMode" + rotationMode);
        }
        if (rotationMode > 7) {
            throw new IllegalArgumentException("参数设置异常,rotationMode" + rotationMode);
        }
        editor.setAllVideosRotationMode(rotationMode);
        this.rotationMode = rotationMode;
    }

    /**
     * Takes the same range as setRotationMode, for one clip. The mode is stored in the clip model
     * as well as its display video.
     */
    public void setVideoRotation(int videoIndex, int rotationMode) {
        checkVideoIndex(videoIndex, "未找到该视频");
        if (rotationMode < 0) {
            throw new IllegalArgumentException("参数设置异常,rotationMode" + rotationMode);
        }
        if (rotationMode > 7) {
            throw new IllegalArgumentException("参数设置异常,rotationMode" + rotationMode);
        }
        VideoInfo videoInfo = videoList.get(videoIndex);
        editor.videos.get(videoIndex).setVideoRotationMode(rotationMode);
        videoInfo.setCurrentVideoRotationMode(rotationMode);
    }

    /**
     * True when the clip has an outgoing transition and seekTime plus 1000, scaled and moved into
     * source time, reaches end - speed * 2,000,000. Example: start 0, end 10,000,000, speed 1 and
     * seekTime 7,999,500 give 8,000,500, which is inside. The extra 1000 counts seeks just short
     * of the boundary as inside.
     */
    public final boolean isInTransition(@NonNull VideoInfo currentVideo, double seekTime) {
        double clipSpeed = getClipSpeed(currentVideo);
        boolean seekInTransition = currentVideo.isNeedTransition() && (long) ((seekTime + 1000.0) * clipSpeed + currentVideo.getStartTime()) >= (long) (currentVideo.getEndTime() - clipSpeed * 2E06);
        Logger.debug(LOG_TAG, "seekInTransition:" + seekInTransition);
        return seekInTransition;
    }

    public void applyVideoAdjust(int videoIndex) {
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        ZYVideo currentVideo = editor.videos.get(videoIndex);
        effectController.applyVideoAdjust(videoInfo, currentVideo);
    }

    /**
     * Without tracks, the value is not even stored. An unchanged value returns before the range
     * check. A new value in [0, 1] goes to every track and to the live player.
     */
    public void setAudioVolume(@FloatRange(from = 0.0, to = 1.0) float audioVolume) {
        if (audioTracks.size() == 0) {
            return;
        }
        if (Float.compare(this.audioVolume, audioVolume) == 0) {
            return;
        }
        if (Validator.isOutOfUnitRange(audioVolume)) {
            throw new IllegalArgumentException("音量参数设置超出范围0~1,volume:" + audioVolume);
        }
        for (ClipInfo clipInfo : audioTracks) {
            clipInfo.setVolume(audioVolume);
        }
        this.audioVolume = audioVolume;
        if (audioPlayer != null) {
            audioPlayer.setVolume(audioVolume);
        }
    }

    /**
     * Sets a global override on every clip's audio decoder. The value -1, set by
     * resetVideoVolumeOverride, brings back per-clip volume for decoders configured later.
     */
    public void setVideoVolume(@FloatRange(from = 0.0, to = 1.0) float volume) {
        if (Float.compare(this.videoVolume, volume) == 0) {
            return;
        }
        if (Validator.isOutOfUnitRange(volume)) {
            throw new IllegalArgumentException("音量参数设置超出范围0~1,volume:" + volume);
        }
        this.videoVolume = volume;
        for (VideoInfo videoInfo : videoList) {
            AbstractAudioDecoder videoAudioPlayer = videoInfo.getAudioPlayer();
            if (videoAudioPlayer != null) {
                videoAudioPlayer.setVolume(volume);
            }
        }
    }

    /**
     * Seeks clip forcedIndex for the second half of a transition seek. Its one-shot frame handler
     * completes the seekCompleted half, and a completion before any frame reloads at the end
     * position. Audio starts only outside a transition preview, and the decoder does not loop.
     */
    public final void loadVideoFrame(int forcedIndex, long seekTime, boolean needShow) {
        checkVideoIndex(forcedIndex, "未找到该视频");
        AtomicBoolean frameReadyAlready = new AtomicBoolean(false);
        final AbstractVideoDecoder videoPlayer = getVideoPlayer(forcedIndex);
        final VideoInfo videoInfo = videoList.get(forcedIndex);
        final double clipSpeed = getClipSpeed(videoInfo);
        Logger.debug(LOG_TAG, "loadNextVideoFrame seekTime:" + seekTime + "videoIndex:" + forcedIndex + "startTime:" + videoInfo.getStartTime() + "endTime:" + videoInfo.getEndTime());
        if (videoPlayer != null) {
            videoPlayer.setFrameListener(pts -> onSeekFrameReady(videoPlayer, frameReadyAlready, needShow, forcedIndex, videoInfo, clipSpeed, pts));
            videoPlayer.setCompletionListener(pts -> onSeekToEnd(videoInfo, videoPlayer, forcedIndex, needShow, pts));
        }
        startVideoTaskAsync(forcedIndex, seekTime, !previewTransition, videoInfo, editor.videos.get(forcedIndex), false, frameReadyAlready);
    }

    /**
     * Ignored when there are no clips. The clip's stored volume changes only when an audio player
     * was returned.
     */
    public void setVideoVolumeAt(int index, @FloatRange(from = 0.0, to = 1.0) float volume) {
        if (videoList.size() == 0) {
            return;
        }
        checkVideoIndex(index, "未找到该视频");
        if (Validator.isOutOfUnitRange(volume)) {
            throw new IllegalArgumentException("音量参数设置超出范围0~1,volume:" + volume);
        }
        AbstractAudioDecoder videoAudioPlayer = getVideoAudioPlayer(index);
        if (videoAudioPlayer != null) {
            videoAudioPlayer.setVolume(volume);
            videoList.get(index).setVolume(volume);
        }
    }

    public void addAssetImageFolder(@NonNull String folderPath) {
        // Rejects folder paths that AssetFileUtil.isValidPath refuses before the editor sees them.
        if (!AssetFileUtil.isValidPath(folderPath)) {
            throw new IllegalArgumentException("资源路径不合法,path:" + folderPath);
        }
        editor.addAssetImageFolder(folderPath);
    }

    /**
     * Seeks the target clip itself. Its one-shot frame handler sets frameReady and reports
     * completion, and a completion before any frame prepares again at the end position. Audio
     * follows the same preview rule as loadVideoFrame.
     */
    public final void prepareVideoFrame(int forcedIndex, long seekTime, @NonNull VideoInfo videoInfo, @NonNull ZYVideo prevVideo, boolean needShow, boolean inTransition) {
        AtomicBoolean frameReadyAlready = new AtomicBoolean(false);
        final AbstractVideoDecoder previousPlayer = getVideoPlayer(forcedIndex);
        if (previousPlayer != null) {
            previousPlayer.setFrameListener(pts -> onPrepareFrame(previousPlayer, frameReadyAlready, needShow, prevVideo, videoInfo, forcedIndex, inTransition, pts));
            previousPlayer.setCompletionListener(pts -> reseekToEnd(videoInfo, previousPlayer, forcedIndex, prevVideo, needShow, inTransition, pts));
        }
        startVideoTaskAsync(forcedIndex, seekTime, !previewTransition, videoInfo, prevVideo, false, frameReadyAlready);
    }

    /**
     * 设置默认字体
     *
     * @param absolutePath 字体路径
     */
    public void setDefaultFont(String absolutePath) {
        if (Validator.isInvalidFont(absolutePath)) {
            throw new IllegalArgumentException("默认字体文件不存在");
        }
        editor.setDefaultFontName(absolutePath);
    }

    /**
     * Record mode is the inverse of the editor's preview flag. Without an editor, nothing happens.
     */
    public void setRecordMode(boolean recordMode) {
        if (editor != null) {
            editor.setPreview(!recordMode);
        }
    }

    /**
     * 同时只能有一个音频
     *
     * @param audioFileDescriptor 音频文件
     * @return 音频文件是否成功添加
     */
    public boolean addAudio(@NonNull AssetFileDescriptor audioFileDescriptor) {
        // Adds the whole source, from 0 to its duration, as the music loop.
        if (Validator.isInvalidAudio(null, audioFileDescriptor)) {
            Logger.info(LOG_TAG, "音频文件不包含音频轨道或者音频时长异常");
            return false;
        }
        return addAudioTrack(null, audioFileDescriptor, 0L, EditorResources.getDescriptorDuration(audioFileDescriptor));
    }

    public void lockDisplay() {
        if (displayView != null) {
            displayView.lockHandlerAndMoving();
        }
    }

    /**
     * 同时只能有一个音频
     *
     * @param audioPath 音频文件地址
     * @return 音频文件是否成功添加
     */
    public boolean addAudio(@NonNull String audioPath) {
        // Adds the whole file at audioPath, from 0 to its duration, as the music loop.
        if (Validator.isInvalidAudio(audioPath, null)) {
            Logger.info(LOG_TAG, "音频文件不包含音频轨道或者音频时长异常,path:" + audioPath);
            return false;
        }
        return addAudioTrack(audioPath, null, 0L, EditorResources.getPathDuration(audioPath));
    }

    @NonNull
    public final <T extends Decoration> List<T> getItemList(@NonNull DecorationController<T> controller) {
        // Returns an immutable empty list for a null controller or null decorations, otherwise the
        // controller's own list.
        if (controller == null) {
            return Collections.emptyList();
        }
        if (controller.getDecorations() == null) {
            return Collections.emptyList();
        }
        return controller.getDecorations();
    }

    public void lockImageStickers() {
        imageStickers.lockAll();
        gifStickers.lockAll();
    }

    /**
     * Sets one speed for all clips, overriding each clip's own in getClipSpeed. An unchanged value
     * returns first, and values at or below 0 throw, so -1 comes back only through resetSpeed.
     */
    public void setSpeed(double speed) {
        if (Double.compare(this.speed, speed) == 0) {
            return;
        }
        if (speed <= 0.0) {
            throw new IllegalArgumentException("倍速参数设置超出范围，speed<=0,speed:" + speed);
        }
        this.speed = speed;
        for (int i = 0; i < videoList.size(); i++) {
            editor.videos.get(i).setSpeed((float) speed);
        }
        refreshAudioTracks();
        updateTotalDuration();
    }

    /**
     * 按视频总时长拆分音频，不足时循环
     */
    public final boolean addAudioTrack(String audioPath, AssetFileDescriptor audioDescriptor, long startTime, long endTime) {
        // Replaces the music with [startTime, endTime] of the source, looped over the video
        // duration. An end past the audio's length is clamped to it. The loop count is the ceiling
        // of videoDuration / clipDuration, and the last loop is cut short. Example: video
        // 70,000,000 and range 10,000,000 to 40,000,000 give three loops at 0, 30,000,000 and
        // 60,000,000, the last ending at 20,000,000.
        long playDuration = endTime - startTime;
        if (playDuration <= 0L) {
            throw new IllegalArgumentException("音频播放时间设置异常,startTime:" + startTime + ",endTime:" + endTime);
        }
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
            audioPlayer.setEnabled(true);
        }
        // The old tracks are cleared before the source check, so an invalid source leaves no
        // music.
        resetAudioTracks(true);
        if (Validator.isInvalidAudio(audioPath, audioDescriptor)) {
            Logger.error(LOG_TAG, "音频文件异常,path:" + audioPath);
            return false;
        }
        long audioDuration = EditorResources.getAudioDuration(audioPath, audioDescriptor);
        // When the range runs past the audio, the loop length runs from startTime to the audio's
        // end instead.
        long clipDuration = endTime > audioDuration ? audioDuration - startTime : playDuration;
        if (endTime > audioDuration) {
            endTime = audioDuration;
        }
        long videoDuration = Double.compare(speed, -1.0) == 0 ? TimeFormatter.getTotalDurationByClipSpeed(videoList) : TimeFormatter.getTotalDurationBySpeed(videoList, speed);
        if (clipDuration >= videoDuration) {
            ClipInfo clipInfo = new ClipInfo(audioPath, audioDescriptor, 0L, startTime, videoDuration + startTime, audioDuration);
            clipInfo.volume = audioVolume;
            audioTracks.add(clipInfo);
        } else {
            int count = videoDuration % clipDuration == 0L ? (int) (videoDuration / clipDuration) : (int) (videoDuration / clipDuration) + 1;
            for (int i = 0; i < count; i++) {
                if (i == count - 1) {
                    endTime = videoDuration - i * clipDuration + startTime;
                }
                ClipInfo clipInfo = new ClipInfo(audioPath, audioDescriptor, clipDuration * i, startTime, endTime, audioDuration);
                clipInfo.volume = audioVolume;
                audioTracks.add(clipInfo);
            }
        }
        return true;
    }

    public void lockHighestLevelTouch() {
        if (displayView != null) {
            displayView.lockHighestLevelTouch();
        }
    }

    public void setVideoSpeed(float speed, int videoIndex) {
        // An unchanged speed returns before validation. A new one goes into the clip and its
        // display video, and the music loops and total duration are recomputed.
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        double videoSpeed = videoInfo.getSpeed();
        double newSpeed = speed;
        if (videoSpeed == newSpeed) {
            return;
        }
        if (Validator.isInvalidSpeed(speed)) {
            throw new IllegalArgumentException("倍速参数设置超出范围,speed <= 0,speed:" + speed);
        }
        videoInfo.setSpeed(newSpeed);
        editor.videos.get(videoIndex).setSpeed(speed);
        refreshAudioTracks();
        updateTotalDuration();
    }

    public final void refreshAudioTracks() {
        // A single track's range is run again through addAudioTrack, which re-reads the source and
        // clamps to its length. With several tracks, track 0's range, a full loop, is laid over
        // the new duration by updateAudioRange.
        if (audioTracks.size() > 0) {
            ClipInfo audioTrack = audioTracks.get(0);
            if (audioTracks.size() == 1) {
                addAudioTrack(audioTrack.getPath(), audioTrack.getDescriptor(), audioTrack.getStartTime(), audioTrack.getEndTime());
            } else {
                updateAudioRange(audioTrack, audioTrack.getStartTime(), audioTrack.getEndTime());
            }
        }
    }

    public void makeCurrent() {
        if (editor != null) {
            editor.makeCurrent();
        }
    }

    /**
     * Also tears down the shared GPU environment through ZYUIUtils.
     */
    public final void destroyViews() {
        if (displayView != null) {
            displayView.onDestroy();
        }
        if (editor != null) {
            editor.onDestroy();
        }
        ZYUIUtils.DestroyGPUEnviroment();
    }

    public final void startVideo(int index, boolean autoPlay) {
        // Makes clip index current, clears frameReady and starts the clip looping. The clip must
        // have a stored video decoder, which is used without a null check, and its audio is
        // unpaused only with autoPlay. The frame handler watches the transition window, and the
        // completion handler posts onVideoEnded.
        checkVideoIndex(index, "未找到这段视频");
        this.currentVideoIndex = index;
        frameReady = false;
        if (listener != null) {
            listener.onVideoIndexChanged(index);
        }
        final VideoInfo videoInfo = videoList.get(index);
        AbstractVideoDecoder videoPlayer = videoInfo.getVideoDecoder();
        AbstractAudioDecoder videoAudioPlayer;
        if (autoPlay) {
            videoAudioPlayer = videoInfo.getAudioPlayer();
        } else {
            videoAudioPlayer = null;
        }
        if (videoAudioPlayer != null) {
            videoAudioPlayer.setPaused(false);
        }
        videoPlayer.setPaused(false);
        videoPlayer.setLooping(true);
        Logger.debug(LOG_TAG, "video start.......");
        final ZYVideo currentVideo = editor.videos.get(index);
        editor.start();
        playing = true;
        // Example: end 10,000,000 at speed 1 gives the window [8,000,000, 10,000,000]. It is
        // computed for every clip but acts only for clips with an outgoing transition.
        long startTransitionTime = (long) (videoInfo.getEndTime() - getClipSpeed(videoInfo) * 2E06);
        long endTransitionTime = videoInfo.getEndTime();
        final AtomicBoolean transitionAlreadyStarted = new AtomicBoolean(false);
        videoPlayer.setFrameListener(pts -> onTransitionFrame(transitionAlreadyStarted, index, currentVideo, videoInfo, startTransitionTime, endTransitionTime, autoPlay, pts));
        videoPlayer.setCompletionListener(pts -> onVideoCompletion(transitionAlreadyStarted, videoInfo, index, autoPlay, pts));
    }

    public void applyVideoFilter(int filterIndex, @NonNull String filterPath, int videoIndex) {
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        ZYVideo currentVideo = editor.videos.get(videoIndex);
        this.effectController.setFilter(filterIndex, filterPath, videoInfo, currentVideo);
    }

    public void onPause() {
        if (displayView != null) {
            displayView.onPause();
        }
    }

    public final void startRecording(String videoFilePath) {
        // Final export stage, run with the composed audio path. The ticker stops, the frame rate
        // becomes the slowest clip's, and the muxer is prepared for that path and outputUri;
        // without an input surface it is released and the error reported. Otherwise the editor
        // renders into the encoder surface, and once encoding starts, startFrameOutput drives the
        // frames.
        MainThreadUtil.removeCallbacks(progressTicker);
        editor.setRecordType(1);
        EditManager.FRAME_RATE = getMinFps();
        videoRecorder = new AvMuxer();
        videoRecorder.prepare(videoFilePath, outputUri);
        Surface encodeSurface = videoRecorder.getInputSurface();
        if (encodeSurface == null) {
            videoRecorder.release();
            MainThreadUtil.removeCallbacks(progressTicker);
            onOutputError("error,encoder surface config error,check encoder config for detail", null);
            return;
        }
        editor.initRecordSurface(encodeSurface);
        editor.getRecordSurface().listener = videoRecorder.getEncodeDrainListener();
        videoRecorder.setListener(new AvMuxer.MuxListener() {

            // Main-thread completion. Output stops, on API 29 and later the is_pending column of
            // outputUri is set to 0, and the listener gets the uri as a string.
            private void finishOutput() {
                stopRecording();
                Uri uri = outputUri;
                if (uri != null) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        FileUtils2.updateUriColumn(uri, "is_pending", "0");
                    }
                    if (listener != null) {
                        listener.onOutputCompleted(outputUri.toString());
                    }
                }
            }

            // The output is deleted before the error is reported on the main thread.
            @Override
            public void onError(String errorMessage, @Nullable Exception e) {
                FileUtils2.deleteUri(outputUri);
                MainThreadUtil.removeCallbacks(progressTicker);
                MainThreadUtil.post(() -> reportOutputError(errorMessage, e));
            }

            private void reportOutputError(String errorMessage, Exception e) {
                onOutputError(errorMessage, e);
            }

            @Override
            public void onFinish() {
                MainThreadUtil.post(() -> finishOutput());
            }
        });
        if (videoRecorder.startEncoding()) {
            startFrameOutput();
        }
    }

    /**
     * 视频段在时间轴上显示的时长（秒），转场部分按比例折算
     */
    public float getDisplayDuration(int index) {
        // Example: a middle clip 8,000,000 long gives 2.0 seconds with transitions on both sides,
        // 4.0 with one and 8.0 with none. The first clip looks only at its own outgoing
        // transition, and the last only at the previous clip's.
        checkVideoIndex(index, "未找到该视频");
        VideoInfo videoInfo = videoList.get(index);
        if (index == 0) {
            if (!videoInfo.isNeedTransition()) {
                return (float) ((videoInfo.getEndTime() * 1.0 - videoInfo.getStartTime()) / 1E06);
            }
            return (float) ((videoInfo.getEndTime() - videoInfo.getStartTime()) / 2E06);
        } else if (index == videoList.size() - 1) {
            if (!videoList.get(index - 1).isNeedTransition()) {
                return (float) ((videoInfo.getEndTime() * 1.0 - videoInfo.getStartTime()) / 1E06);
            }
            return (float) ((videoInfo.getEndTime() - videoInfo.getStartTime()) / 2E06);
        }
        boolean currentRetained = videoInfo.isNeedTransition();
        boolean previousRetained = videoList.get(index - 1).isNeedTransition();
        if (currentRetained && previousRetained) {
            return (float) ((videoInfo.getEndTime() - videoInfo.getStartTime()) / 4E06);
        }
        if (!currentRetained && !previousRetained) {
            return (float) ((videoInfo.getEndTime() * 1.0 - videoInfo.getStartTime()) / 1E06);
        }
        return (float) ((videoInfo.getEndTime() - videoInfo.getStartTime()) / 2E06);
    }

    public final void stopOutput() {
        // Video decoders are released here; audio decoders are left as they are.
        editor.stop();
        stopRecording();
        for (VideoInfo videoInfo : videoList) {
            AbstractDecoder videoPlayer = videoInfo.getVideoDecoder();
            if (videoPlayer != null) {
                videoPlayer.release();
            }
        }
    }

    public void addTextSticker(@NonNull LabelDecoration textDecoration) {
        // Ignored while editor.starting is set. DecorationUtils.resourceConfig is set to the
        // display size before the sticker is created, and a null attach time defaults to the
        // editor's current timeline time.
        if (editor.starting) {
            return;
        }
        DecorationUtils.resourceConfig = getDisplaySize();
        textDecoration.setAttachTime(textDecoration.getAttachTime() == null ? editor.getTimelineCurrentTime() : textDecoration.getAttachTime().floatValue());
        ZYSticker sticker = textStickers.createSticker(textDecoration);
        editor.addSticker(sticker);
        textStickers.notifyChanged();
    }

    public final int getMinFps() {
        // Requires at least one clip. Example: clips at 30, 25 and 60 give 25, which
        // startRecording uses as the output frame rate.
        int minFps = videoList.get(0).getFps();
        for (int i = 1; i < videoList.size(); i++) {
            if (minFps > videoList.get(i).getFps()) {
                minFps = videoList.get(i).getFps();
            }
        }
        return minFps;
    }

    public void onResume(@Nullable ZyDisplayWrapperView displayWrapperView) {
        // A null wrapper keeps the current display view.
        if (displayWrapperView != null) {
            displayView = displayWrapperView.getDisplayView();
        }
        if (displayView != null) {
            displayView.onResume();
        }
    }

    public void cancelTransitionPreview() {
        // Ends transition preview mode and drops any pending post-preview resume.
        clearPreviewTransition();
        transitionSeekPending = false;
    }

    public void addImageSticker(@NonNull ImageStickerModel imageSticker) {
        // Ignored while editor.starting is set. A gif sticker must come back as a ZYImageSticker:
        // it loads its first frame, other animations' ending states are cancelled, and its
        // animation starts once added. A static sticker is dropped when none is created.
        if (editor.starting) {
            return;
        }
        DecorationUtils.resourceConfig = getDisplaySize();
        if (imageSticker.getAttachTime() == null) {
            imageSticker.setAttachTime(editor.getTimelineCurrentTime());
        }
        if (imageSticker.isGif()) {
            ZYSticker sticker = gifStickers.createSticker(imageSticker);
            if (!(sticker instanceof ZYImageSticker)) {
                return;
            }
            ZYImageSticker animatedSticker = (ZYImageSticker) sticker;
            animatedSticker.fetchFirstAnimationFrame();
            editor.cancelAnimationEndingStates();
            editor.addSticker(animatedSticker);
            animatedSticker.startAnimation();
            gifStickers.notifyChanged();
        } else {
            ZYSticker sticker = imageStickers.createSticker(imageSticker);
            if (sticker == null) {
                return;
            }
            editor.addSticker(sticker);
            imageStickers.notifyChanged();
        }
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (displayView != null) {
            displayView.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public boolean addVideo(int index, @NonNull Uri videoUri) {
        // A duration of 0 from the uri means unreadable and returns false. The clip is inserted
        // with its full range at the global speed, or 1.0 when none is set, with no filter or
        // adjust settings.
        long duration = EditorResources.getUriDuration(videoUri);
        if (duration == 0L) {
            Logger.info(LOG_TAG, "视频时长读取异常");
            return false;
        }
        String videoPath = videoUri.toString();
        double speed = this.speed;
        boolean inserted = insertVideo(index, videoPath, videoUri, 0L, duration, duration, speed == -1.0 ? 1.0 : speed, 0, 0, -1, null, -1, null);
        if (inserted) {
            resetVideoOrientation(index);
        }
        return inserted;
    }

    public void unlockDisplay() {
        if (displayView != null) {
            displayView.unlockHandlerAndMoving();
        }
    }

    /**
     * @param index           插入位置
     * @param videoPath       视频地址
     * @param videoUri        视频地址
     * @param startTime       视频裁剪开始时间
     * @param endTime         视频裁剪结束时间
     * @param videoDuration   视频自身时长
     * @param currentSpeed    视频播放倍速
     * @param orientation     视频方向
     * @param rotationMode    视频旋转模式
     * @param filterIndex     滤镜下标，-1表示无滤镜
     * @param filterPath      滤镜路径
     * @param filterIntensity 滤镜强度
     * @param effectMap       调节参数
     */
    public final boolean insertVideo(int index, @NonNull String videoPath, @NonNull Uri videoUri, long startTime, long endTime, long videoDuration, double currentSpeed, int orientation,
                                     int rotationMode, int filterIndex, String filterPath, int filterIntensity, Map<String, Float> effectMap) {
        // index may equal the list size, which appends.
        if (index < 0 || index > videoList.size()) {
            throw new IllegalArgumentException("错误的添加位置,add video index:" + index);
        }
        if (videoUri == null) {
            Logger.error(LOG_TAG, "文件异常,path:" + videoPath);
            return false;
        }
        int videoFps = EditorResources.getFrameRate(videoUri);
        SizeF videoSize = EditorResources.getVideoSize(videoUri);
        VideoInfo videoInfo = new VideoInfo();
        // The model must be in the list before getVideoPlayer and getVideoAudioPlayer run, since
        // both reject indexes outside it. The model has no video decoder yet, so
        // getVideoAudioPlayer returns a new AudioPlayer here.
        videoList.add(index, videoInfo);
        AbstractVideoDecoder videoPlayer = getVideoPlayer(index);
        AbstractAudioDecoder videoAudioPlayer = getVideoAudioPlayer(index);
        ZYVideo displayVideo = new ZYVideo();
        displayVideo.setSpeed((float) currentSpeed);
        // The display video goes in at the same index, keeping both lists aligned before
        // setVideoRotation indexes them.
        editor.insertVideoAtIndex(displayVideo, index);
        videoInfo.path = videoPath;
        videoInfo.uri = videoUri;
        videoInfo.videoDuration = videoDuration;
        videoInfo.startTime = startTime;
        videoInfo.endTime = endTime;
        videoInfo.speed = currentSpeed;
        videoInfo.orientation = orientation;
        videoInfo.rotationMode = rotationMode;
        videoInfo.videoDecoder = videoPlayer;
        videoInfo.audioPlayer = videoAudioPlayer;
        videoInfo.fps = videoFps;
        videoInfo.videoSize = videoSize;
        // Absent adjust keys default to 0.
        if (effectMap != null) {
            Float exposure = effectMap.get("Exposure");
            Float contrast = effectMap.get("Contrast");
            Float saturation = effectMap.get("Saturation");
            Float colorTemp = effectMap.get("ColorTemp");
            Float hue = effectMap.get("Hue");
            Float exposureValue = exposure == null ? 0.0F : exposure.floatValue();
            Float contrastValue = contrast == null ? 0.0F : contrast.floatValue();
            Float saturationValue = saturation == null ? 0.0F : saturation.floatValue();
            Float colorTempValue = colorTemp == null ? 0.0F : colorTemp.floatValue();
            Float hueValue = hue != null ? hue.floatValue() : 0.0F;
            videoInfo.setEffectSettings("Exposure", exposureValue).setEffectSettings("Contrast", contrastValue).setEffectSettings("Saturation", saturationValue).setEffectSettings("ColorTemp", colorTempValue).setEffectSettings("Hue", hueValue);
        }
        displayVideo.resetTime(TimeFormatter.toSeconds(videoInfo.startTime, 6), TimeFormatter.toSeconds(videoInfo.endTime, 6));
        displayVideo.setVideoSize((int) videoSize.width, (int) videoSize.height);
        setVideoRotation(index, rotationMode);
        // A filterIndex of -1 skips the filter.
        if (filterIndex != -1) {
            videoInfo.filterIndex = filterIndex;
            videoInfo.filterPath = filterPath;
            videoInfo.filterIntensity = filterIntensity;
            applyVideoFilter(filterIndex, filterPath, index);
            setVideoFilterIntensity(index, filterIntensity);
        }
        if (effectMap != null) {
            applyVideoAdjust(index);
        }
        // Resampling starts here, and export later waits for every clip's resample path.
        resampleAudio(videoInfo);
        refreshAudioTracks();
        updateTotalDuration();
        return true;
    }

    @Nullable
    public final AbstractVideoDecoder getVideoPlayer(int videoIndex) {
        // Returns null outside the list. A stored decoder is returned as is. Otherwise a new,
        // unstored VideoDecoder is created only when the clip is decodable and
        // EditManager.ENABLE_FLAG is set.
        AbstractVideoDecoder videoPlayer = null;
        if (videoIndex >= 0 && videoIndex < videoList.size()) {
            VideoInfo info = videoList.get(videoIndex);
            if (info.getVideoDecoder() == null) {
                if (info.isDecodable() && EditManager.ENABLE_FLAG) {
                    videoPlayer = new VideoDecoder();
                }
            } else {
                videoPlayer = info.getVideoDecoder();
            }
        }
        return videoPlayer;
    }

    public void unlockImageStickers() {
        imageStickers.unlockAll();
        gifStickers.unlockAll();
    }

    public final void startAudioProcessing() {
        // First export stage: resets the progress ticker, schedules it one second out, and waits
        // for resampling on the cached pool.
        progressRestart = true;
        MainThreadUtil.postDelayed(progressTicker, 1000L);
        EditManager.getCachedPool().execute(this::waitResampleAndAdjust);
    }

    public void unlockHighestLevelTouch() {
        if (displayView != null) {
            displayView.unlockHighestLevelTouch();
        }
    }

    /**
     * 设置转场
     *
     * @param videoIndex    视频下标
     * @param transitionPos 转场信息下标
     * @param needShow      是否需要显示预览
     */
    public void setTransition(int videoIndex, int transitionPos, boolean needShow) {
        // Requires a clip after videoIndex, since videoList.get throws for the last index. The
        // editor transition is named from EditManager.TRANSITION_NAMES and spans 2.0 seconds,
        // while the two clips get endTransition 1.0 and incoming 1.0. With needShow, playback
        // pauses and seeks to the transition start in preview mode, which skips seekVideo's
        // incoming remapping.
        checkVideoIndex(videoIndex, "转场视频不存在");
        if (transitionPos < 0) {
            throw new IllegalArgumentException("转场效果不能为空");
        }
        VideoInfo currentVideo = videoList.get(videoIndex);
        VideoInfo nextVideo = videoList.get(videoIndex + 1);
        double currentSpeed = getClipSpeed(currentVideo);
        ZYVideo displayVideo = editor.videos.get(videoIndex);
        displayVideo.setTransition(null, EditManager.TRANSITION_NAMES[transitionPos]);
        displayVideo.setTransitionDuration(2.0F);
        currentVideo.setNeedTransition(true).setTransitionNameIndex(transitionPos).setEndTransition(1.0);
        nextVideo.setTransitionDuration(1.0);
        // 刷新音频轨道时长
        if (audioTracks.size() > 0) {
            ClipInfo audioTrack = audioTracks.get(0);
            updateAudioRange(audioTrack, audioTrack.getStartTime(), audioTrack.getEndTime());
        }
        long transitionStartTime = TimeFormatter.getTransitionStartTime(currentVideo, speed);
        AbstractAudioDecoder videoAudioPlayer = getVideoAudioPlayer(videoIndex);
        if (needShow) {
            previewTransition = true;
            long seekTime = transitionStartTime - currentVideo.getStartTime();
            pauseVideo();
            seekVideo(videoIndex, seekTime, false);
        }
        // The clip's own audio ends where the transition starts, so end 10,000,000 at speed 1
        // stops at 8,000,000.
        if (videoAudioPlayer != null) {
            videoAudioPlayer.setEndPosition((long) (currentVideo.getEndTime() - currentSpeed * 2E06));
        }
        updateTotalDuration();
    }

    public SizeF getDisplaySize() {
        // Returns 0 x 0 when there is no display view.
        if (displayView == null) {
            return new SizeF(0.0F, 0.0F);
        }
        Rect rect = displayView.getRect();
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        return new SizeF(width, height);
    }

    /**
     * 将调整后的原声与背景音乐合成
     */
    public final void composeAudio(String previewAudioPath) {
        // Mixes previewAudioPath, read as 48000 Hz from 0 to the total duration, with the range
        // and volume of track 0, so at least one track must exist. The result goes to a
        // timestamped path in EditManager.COMPOSE_DIR. On success, startRecording runs with it on
        // the main thread; an error stops the ticker and is reported.
        long videoPeriodEnd = Double.compare(speed, -1.0) == 0 ? TimeFormatter.getTotalDurationByClipSpeed(videoList) : TimeFormatter.getTotalDurationBySpeed(videoList, speed);
        AudioSegment videoSegment = new AudioSegment(previewAudioPath, 48000, 0L, videoPeriodEnd, 1.0F, 1.0);
        AudioTrackInfo audioTrack = new AudioTrackInfo(audioTracks.get(0).getPath(), audioTracks.get(0).getDescriptor(), 48000, audioTracks.get(0).getStartTime(), audioTracks.get(0).getEndTime(), audioTracks.get(0).getVolume());
        String composePath = EditManager.COMPOSE_DIR + "/audio_compose" + System.currentTimeMillis();
        audioComposer = new AudioComposeManager();
        audioComposer.setCallback(new AudioComposeManager.ComposeCallback() {
            @Override
            public void onError(String errorMessage, Exception exception) {
                MainThreadUtil.removeCallbacks(progressTicker);
                MainThreadUtil.post(() -> handleError(errorMessage, exception));
            }

            private void handleSuccess(String outputPath) {
                startRecording(outputPath);
            }

            private void handleError(String errorMessage, Exception exception) {
                onOutputError(errorMessage, exception);
            }

            @Override
            public void onSuccess(String outputPath) {
                MainThreadUtil.post(() -> handleSuccess(outputPath));
            }
        });
        audioComposer.prepare(videoSegment, audioTrack, composePath);
        audioComposer.setTrackCount(audioTracks.size());
        audioComposer.start();
    }

    public final void updateAudioRange(ClipInfo audioTrack, long startTime, long endTime) {
        // Loops the same way as addAudioTrack, but takes the range as given, without re-reading
        // the source or clamping to its length. audioTrack supplies path, descriptor and duration,
        // and stays usable after resetAudioTracks clears the list.
        long playDuration = endTime - startTime;
        if (playDuration <= 0L) {
            throw new IllegalArgumentException("音频播放时间设置异常,startTime:" + startTime + ",endTime:" + endTime);
        }
        resetAudioTracks(true);
        long videoDuration = Double.compare(speed, -1.0) == 0 ? TimeFormatter.getTotalDurationByClipSpeed(videoList) : TimeFormatter.getTotalDurationBySpeed(videoList, speed);
        if (playDuration >= videoDuration) {
            ClipInfo clipInfo = new ClipInfo(audioTrack.getPath(), audioTrack.getDescriptor(), 0L, startTime, videoDuration + startTime, audioTrack.getDuration());
            clipInfo.volume = audioVolume;
            audioTracks.add(clipInfo);
        } else {
            int count = videoDuration % playDuration == 0L ? (int) (videoDuration / playDuration) : (int) (videoDuration / playDuration) + 1;
            for (int i = 0; i < count; i++) {
                if (i == count - 1) {
                    endTime = videoDuration - i * playDuration + startTime;
                }
                long attachTime = playDuration * i;
                ClipInfo clipInfo = new ClipInfo(audioTrack.getPath(), audioTrack.getDescriptor(), attachTime, startTime, endTime, audioTrack.getDuration());
                clipInfo.volume = audioVolume;
                audioTracks.add(clipInfo);
            }
        }
    }

    public final void checkVideoIndex(int videoIndex, String errorMsg) {
        // Throws IllegalArgumentException carrying the message, the index and the list size.
        if (videoIndex < 0 || videoIndex >= videoList.size()) {
            throw new IllegalArgumentException(errorMsg + ",videoIndex:" + videoIndex + ",videoList size:" + videoList.size());
        }
    }

    public boolean initEditor(@Nullable ZyDisplayWrapperView displayWrapperView, @Nullable String[] videoPaths) {
        // The first call needs a wrapper view and at least one path. It builds the editor at a
        // 1920 x 1080 render size and one model per path with start 0, the clip's decoders and a
        // resample job. Duration and end time come later from loadVideoInfos. Later calls with a
        // view only rebind it and set both watermarks again. The wake lock is taken by the first
        // call that has a view.
        if (displayWrapperView == null && videoPaths == null && editor == null) {
            return false;
        }
        if (editor == null) {
            if (displayWrapperView == null) {
                Logger.error(LOG_TAG, "zyDisplayView不能为null,allowOutput:" + allowOutput);
                return false;
            }
            if (videoPaths == null || videoPaths.length == 0) {
                Logger.error(LOG_TAG, "视频地址数组不合法");
                return false;
            }
            prepared = false;
            displayView = displayWrapperView.getDisplayView();
            editor = new ZYVideoEditor(displayWrapperView.getContext().getApplicationContext(), editorListener);
            displayView.setProjection(editor);
            editor.setRenderSize(1920, 1080);
            editor.setPreview(false);
            ResourcesUtils.setEnablePrint(false);
            for (int i = 0; i < videoPaths.length; i++) {
                VideoInfo videoInfo = new VideoInfo();
                videoList.add(videoInfo);
                AbstractVideoDecoder videoPlayer = getVideoPlayer(i);
                AbstractAudioDecoder videoAudioPlayer = getVideoAudioPlayer(i);
                videoInfo.path = videoPaths[i];
                videoInfo.uri = Uri.parse(videoInfo.path);
                videoInfo.startTime = 0L;
                videoInfo.videoDecoder = videoPlayer;
                videoInfo.audioPlayer = videoAudioPlayer;
                resampleAudio(videoInfo);
            }
        } else if (displayWrapperView != null) {
            displayView = displayWrapperView.getDisplayView();
            if (watermarkTop != null && watermarkBottom != null) {
                setWatermarks(watermarkTop, watermarkBottom);
            }
            displayView.setProjection(editor);
        }
        effectController.setEditor(editor);
        if (displayWrapperView != null && wakeLock == null) {
            PowerManager powerManager = (PowerManager) displayWrapperView.getContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        }
        return true;
    }

    /**
     * 设置输出地址并开始导出
     *
     * @param outputPath 输出地址
     */
    public void setOutputUri(@NonNull Uri outputPath) {
        // Entry point of export. Every clip's audio and video decoder is released, so both must
        // exist, and so is the background player. The cancel flag is then cleared and the audio
        // stage starts.
        if (outputPath == null) {
            throw new IllegalArgumentException("视频合成地址不能为空");
        }
        outputUri = outputPath;
        for (VideoInfo videoInfo : videoList) {
            videoInfo.getAudioPlayer().release();
            videoInfo.getVideoDecoder().release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        outputCanceled = false;
        startAudioProcessing();
    }

    public void setStickerRotation(@NonNull Decoration decoration, float currentRotation) {
        // Ignored while editor.starting is set.
        if (editor.starting) {
            return;
        }
        DecorationUtils.rotateDecoration(decoration, currentRotation);
    }

    /**
     * 将视频原声重采样到缓存目录，已存在且大小相符时直接复用
     */
    public final void resampleAudio(VideoInfo videoInfo) {
        String resampleDir = EditManager.RESAMPLE_DIR;
        AssetFileUtil.createDirectory(resampleDir);
        // The file name hashes the clip path, so clips cut from one source share one file.
        String resamplePath = resampleDir + "/" + Md5Utils.md5(videoInfo.getPath() + "resample");
        boolean resampling = false;
        // If any clip with the same path, this one included, is already resampling, no second job
        // starts.
        for (VideoInfo info : videoList) {
            if (!info.getPath().equals(videoInfo.getPath())) {
                continue;
            }
            resampling = info.isResampling();
            if (resampling) {
                break;
            }
        }
        if (resampling) {
            return;
        }
        if (AssetFileUtil.exists(resamplePath)) {
            // The expected size is SampleRates.samplesBetween over the source duration.
            // AssetFileUtil.lastSize is zeroed before computeSize and read after it. A gap beyond
            // RESAMPLE_SIZE_TOLERANCE deletes the file so it is produced again.
            long expectedSize = (long) SampleRates.samplesBetween(0L, EditorResources.getUriDuration(videoInfo.getUri()));
            AssetFileUtil.lastSize = 0L;
            AssetFileUtil.computeSize(resamplePath);
            if (Math.abs(expectedSize - AssetFileUtil.lastSize) <= RESAMPLE_SIZE_TOLERANCE) {
                videoInfo.setResamplePath(resamplePath);
                return;
            }
            AssetFileUtil.delete(resamplePath);
        }
        // Sources without an audio track get a silent file of the same duration from
        // BlankAudioProducer, so these clips also get a resample path on success. Both kinds of
        // callback go through onResampleResult to the main thread.
        if (EditorResources.hasAudioTrack(videoInfo.getPath())) {
            AudioResampler resampler = new AudioResampler();
            videoInfo.setResampler(resampler);
            resampler.listener = new AudioResampler.Callback() {
                @Override
                public void onError(String message, Exception e) {
                    Logger.logError(LOG_TAG, message, e);
                    onResampleResult(videoInfo, resamplePath, false);
                }

                @Override
                public void onSuccess(String outputPath) {
                    onResampleResult(videoInfo, resamplePath, true);
                }
            };
            resampler.prepare(videoInfo.getUri(), resamplePath);
            resampler.start();
            videoInfo.setResampling(true);
            Logger.debug(LOG_TAG, "resample------" + videoInfo.getPath());
        } else {
            BlankAudioProducer producer = new BlankAudioProducer();
            videoInfo.setResampler(producer);
            producer.listener = new BlankAudioProducer.Callback() {
                @Override
                public void onError(String message, Exception e) {
                    Logger.logError(LOG_TAG, message, e);
                    onResampleResult(videoInfo, resamplePath, false);
                }

                @Override
                public void onSuccess(String outputPath) {
                    onResampleResult(videoInfo, resamplePath, true);
                }
            };
            producer.generate(resamplePath, EditorResources.getUriDuration(videoInfo.getUri()));
            videoInfo.setResampling(true);
        }
    }

    public final void loadVideoInfos() {
        // Reads duration, frame rate and size for each model. Readable ones get end = duration and
        // a display video at speed 1 appended to the editor, so editor.videos holds only readable
        // clips, in order. Unreadable models are removed afterwards, from the highest index down,
        // with their decoders and resampler released.
        List<Integer> invalidIndexes = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i++) {
            VideoInfo videoInfo = videoList.get(i);
            long duration = EditorResources.getUriDuration(videoInfo.getUri());
            int fps = EditorResources.getFrameRate(videoInfo.getUri());
            SizeF videoSize = EditorResources.getVideoSize(videoInfo.getUri());
            if (duration != 0L && videoSize != null) {
                videoInfo.setVideoDuration(duration).setEndTime(duration).setFps(fps).setVideoSize(videoSize);
                ZYVideo video = new ZYVideo();
                video.setSpeed(1.0F);
                editor.addVideo(video);
                video.resetTime(0.0F, TimeFormatter.toSeconds(duration, 6));
                video.setVideoSize((int) videoSize.width, (int) videoSize.height);
            } else {
                Logger.info(LOG_TAG, "读取视频信息有误");
                invalidIndexes.add(i);
            }
        }
        //从后往前删除，避免下标偏移
        for (int k = invalidIndexes.size() - 1; k >= 0; k--) {
            VideoInfo invalidVideo = videoList.remove(invalidIndexes.get(k).intValue());
            if (invalidVideo.getVideoDecoder() != null) {
                invalidVideo.getVideoDecoder().release();
            }
            if (invalidVideo.getAudioPlayer() != null) {
                invalidVideo.getAudioPlayer().release();
            }
            if (invalidVideo.getResampler() != null) {
                invalidVideo.getResampler().release();
            }
        }
        updateTotalDuration();
    }

    public final void startFirstVideos() {
        // Export playback start: clip 0 is prepared at 0 without audio autoplay and started, and
        // clip 1, when present, is prepared at 0.
        seekVideoPlayer(0, 0.0, false);
        startVideo(0, false);
        if (videoList.size() - 1 > 0) {
            seekVideoPlayer(1, 0.0, false);
        }
    }

    /**
     * 异步等待音频准备完成后再播放指定音轨
     *
     * @param audioPosition 音频下标
     */
    public final void startAudioPlayer(int audioPosition) {
        // Out-of-range positions are ignored. This also ends the chain after the last track,
        // because completion asks for position + 1.
        if (audioTracks.size() == 0) {
            return;
        }
        if (audioPosition >= 0 && audioPosition < audioTracks.size()) {
            ClipInfo currentAudioInfo = audioTracks.get(audioPosition);
            if (audioPlayer != null && currentAudioInfo != null) {
                EditManager.getCachedPool().execute(() -> waitAndStartAudio(currentAudioInfo, audioPosition));
            }
        }
    }

    /**
     * 根据第一段视频的宽高比选择最接近的画面比例
     */
    public final void selectAspectRatio() {
        // Compares the first clip's ratio with the first four entries of
        // EditManager.ASPECT_RATIOS. Up to entry 1, it takes the nearer of entries 0 and 1. Above
        // entry 1, it takes the nearer of entries 1 and 2, then keeps that or entry 3, and
        // anything at or past entry 3 takes 3. Ties go to the lower index.
        float ratio = EditorResources.getVideoRatio(videoList.get(0).getUri());
        float[] ratios = EditManager.ASPECT_RATIOS;
        int ratioIndex = 0;
        int candidate = 1;
        float secondRatio = ratios[1];
        if (ratio <= secondRatio) {
            if (!(Math.abs(ratio - ratios[0]) <= Math.abs(ratio - EditManager.ASPECT_RATIOS[1]))) {
                ratioIndex = 1;
            }
        } else {
            ratioIndex = 3;
            if (!(ratio >= ratios[3])) {
                if (!(Math.abs(ratio - secondRatio) <= Math.abs(ratio - EditManager.ASPECT_RATIOS[2]))) {
                    candidate = 2;
                }
                if (Math.abs(ratio - EditManager.ASPECT_RATIOS[candidate]) <= Math.abs(ratio - EditManager.ASPECT_RATIOS[3])) {
                    ratioIndex = candidate;
                }
            }
        }
        Logger.debug(LOG_TAG, "videoRatio:" + ratio + ",ratioIndex:" + ratioIndex);
        setAspectRatio(ratioIndex);
    }

    public final void onOutputError(String errorMessage, Exception exception) {
        // Stops output first. The listener gets "media output error: " plus the message and, when
        // present, a comma and the exception's message, so message x and exception text y give
        // "media output error: x,y". Nothing is reported without a listener.
        stopOutput();
        if (listener != null) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "";
            }
            Logger.logError(LOG_TAG, errorMessage, exception);
            errorMessage = "media output error: " + errorMessage + (!TextUtils.isEmpty(Logger.getExceptionMessage(exception)) ? "," + Logger.getExceptionMessage(exception) : "");
            listener.onOutputError(errorMessage);
        }
    }

    public void setStickerScale(@NonNull Decoration decoration, @FloatRange(from = 0.0, fromInclusive = false) float scale) {
        // Ignored while editor.starting is set.
        if (editor.starting) {
            return;
        }
        DecorationUtils.setDecorationScale(decoration, scale);
    }

    public final SizeF computeRenderSize() {
        // Same size as getRenderSize, also stored in EditManager.OUTPUT_WIDTH and OUTPUT_HEIGHT.
        float ratio = EditManager.ASPECT_RATIOS[aspectRatioIndex];
        int height;
        if (ratio < 1.0F) {
            height = 1920;
        } else {
            height = 1080;
        }
        float heightValue = height;
        int width = EditManager.OUTPUT_WIDTH = (int) MathUtils2.round(ratio * heightValue, 1);
        EditManager.OUTPUT_HEIGHT = height;
        return new SizeF(width, heightValue);
    }

    public final void resetVideoOrientation(int videoIndex) {
        // Sets the model's orientation and rotation mode to 0; the display video is not touched.
        videoList.get(videoIndex).setOrientation(0).setCurrentVideoRotationMode(0);
    }

    public final void startFrameOutput() {
        // autoPlayNext is forced on so clips chain without stopping. allowOutput is set before
        // startFirstVideos, so the decoder setup it posts enables rendering for output.
        Logger.debug(LOG_TAG, "开始视频帧输出-----");
        autoPlayNext = true;
        editor.allowDataOutput(true);
        editor.start();
        allowOutput = true;
        startFirstVideos();
    }

    public void setStickerTimeline(@NonNull Decoration decoration, @Nullable Float currentTime, @FloatRange(from = 0.0, fromInclusive = false) float duration) {
        ZYVideoEditor videoEditor = editor;
        if (videoEditor.starting) {
            return;
        }
        DecorationUtils.setDecorationTimeline(decoration, currentTime == null ? videoEditor.getTimelineCurrentTime() : currentTime.floatValue(), duration);
    }

    public final void updateTotalDuration() {
        // Uses each clip's own speed when no global speed is set, otherwise the global one.
        totalDuration = Double.compare(speed, -1.0) == 0 ? TimeFormatter.getTotalDurationByClipSpeed(videoList) : TimeFormatter.getTotalDurationBySpeed(videoList, speed);
    }

    public void moveTextSticker(int stickerIndex, int targetIndex) {
        // Ignored while editor.starting is set.
        if (editor.starting) {
            return;
        }
        textStickers.moveDecoration(stickerIndex, targetIndex);
    }

    public boolean canAddTransition(int videoIndex) {
        // The last clip cannot take a transition, and a clip that already has one always can.
        // Otherwise, as measured by TimeFormatter.getClipDuration, this clip must last 2,000,000,
        // or 4,000,000 when it has an incoming transition, and the next clip 2,000,000.
        checkVideoIndex(videoIndex, "转场视频不存在");
        if (videoIndex == videoList.size() - 1) {
            Logger.info(LOG_TAG, "最后一段视频，无法添加转场");
            return false;
        }
        VideoInfo currentVideo = videoList.get(videoIndex);
        VideoInfo nextVideo = videoList.get(videoIndex + 1);
        if (currentVideo.isNeedTransition()) {
            return true;
        }
        boolean currentLongEnough = currentVideo.getTransitionDuration() == null
                ? TimeFormatter.getClipDuration(currentVideo, speed) >= 2E06
                : TimeFormatter.getClipDuration(currentVideo, speed) >= 4E06;
        boolean nextLongEnough = TimeFormatter.getClipDuration(nextVideo, speed) >= 2E06;
        if (currentLongEnough && nextLongEnough) {
            return true;
        }
        Logger.info(LOG_TAG, "视频过短，无法添加转场");
        return false;
    }

    public final void seekVideoPlayer(int seekIndex, double seekTime, boolean autoPlay) {
        // Releases the clip's video decoder, and its audio decoder only with autoPlay, then
        // restarts on the pool at seekTime. autoPlay serves as withAudio and as the looping and
        // readiness mode. The fresh flag is shared with no frame handler.
        checkVideoIndex(seekIndex, "未找到这段视频");
        VideoInfo videoInfo = videoList.get(seekIndex);
        ZYVideo displayVideo = editor.videos.get(seekIndex);
        AbstractDecoder previousPlayer = getVideoPlayer(seekIndex);
        AbstractDecoder previousAudioPlayer;
        if (autoPlay) {
            previousAudioPlayer = getVideoAudioPlayer(seekIndex);
        } else {
            previousAudioPlayer = null;
        }
        if (previousPlayer != null) {
            previousPlayer.release();
        }
        if (previousAudioPlayer != null) {
            previousAudioPlayer.release();
        }
        startVideoTaskAsync(seekIndex, seekTime, autoPlay, videoInfo, displayVideo, true, new AtomicBoolean());
    }

    public void setStickerText(int stickerIndex, @NonNull String text) {
        if (editor.starting) {
            return;
        }
        textStickers.setText(stickerIndex, text);
    }

    public void cancelOutput() {
        // Stops output, removes the pending ticker and adjust task, and releases the audio workers
        // and the muxer. It then sets outputCanceled, which ends waitResampleAndAdjust's loop and
        // silences resample failures, and deletes the output uri.
        stopOutput();
        MainThreadUtil.removeCallbacks(progressTicker);
        MainThreadUtil.removeCallbacks(adjustAudioTask);
        if (audioAdjuster != null) {
            audioAdjuster.release();
        }
        if (audioComposer != null) {
            audioComposer.release();
        }
        if (videoRecorder != null) {
            videoRecorder.release();
        }
        outputCanceled = true;
        FileUtils2.deleteUri(outputUri);
        Logger.debug(LOG_TAG, "output cancel");
    }

    public boolean isHandlerLocked() {
        if (displayView != null) {
            ZYGPUDisplayView.ZYTouchView mTouchView = displayView.mTouchView;
            if (mTouchView != null) {
                return mTouchView.handlerLocked;
            }
        }
        return false;
    }

    public void setTextFont(int stickerIndex, @Nullable String fontPath, float fontSize) {
        if (editor.starting) {
            return;
        }
        textStickers.setFont(stickerIndex, fontPath, fontSize);
    }

    public void setAspectRatio(int aspectRatioIndex) {
        // Out-of-range indexes throw, and an unchanged index returns without touching the editor.
        if (aspectRatioIndex < 0 || aspectRatioIndex >= EditManager.ASPECT_RATIOS.length) {
            throw new IllegalArgumentException("参数设置异常,aspectRatio:" + aspectRatioIndex);
        }
        if (this.aspectRatioIndex == aspectRatioIndex) {
            return;
        }
        this.aspectRatioIndex = aspectRatioIndex;
        SizeF size = computeRenderSize();
        editor.setRenderSize((int) size.width, (int) size.height);
    }

    public void resumeAfterTransition() {
        // Acts only while a preview runs: it ends preview mode, marks transitionSeekPending and
        // resumes with audio through seekToCurrent.
        checkVideoIndex(seekVideoIndex, "未找到该短视频");
        if (previewTransition) {
            previewTransition = false;
            transitionSeekPending = true;
            seekToCurrent(true);
        }
    }

    public void setTextShadow(int stickerIndex, @Nullable TextShadow shadow) {
        if (editor.starting) {
            return;
        }
        textStickers.setShadow(stickerIndex, shadow);
    }

    public final void seekInVideo(int index, long seekTime, @NonNull VideoInfo videoInfo, @NonNull ZYVideo seekDisplayVideo, boolean needShow) {
        // Every decoder and the background player are released, each period is zeroed, and both
        // handshake flags are cleared before the target is prepared. When the seek lands in a
        // transition, the next clip also loads on the pool at 2,000,000 minus the time left.
        // Example: start 0, end 10,000,000, speed 1 and seekTime 8,500,000 give 500,000.
        for (VideoInfo info : videoList) {
            AbstractDecoder videoPlayer = info.getVideoDecoder();
            AbstractDecoder videoAudioPlayer = info.getAudioPlayer();
            if (videoPlayer != null) {
                videoPlayer.release();
            }
            if (videoAudioPlayer != null) {
                videoAudioPlayer.release();
            }
            info.setCurrentVideoPeriod(0.0);
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        frameReady = false;
        seekCompleted = false;
        double seekPoint = seekTime;
        boolean seekInTransition = isInTransition(videoInfo, seekPoint);
        prepareVideoFrame(index, seekTime, videoInfo, seekDisplayVideo, needShow, seekInTransition);
        if (seekInTransition) {
            //转场中需同时定位下一段视频
            long realSeekTime = (long) (getClipSpeed(videoInfo) * seekPoint + videoInfo.getStartTime());
            long nextSeekTime = (long) (2E06 - (videoInfo.getEndTime() - realSeekTime) / getClipSpeed(videoInfo));
            EditManager.getCachedPool().execute(() -> loadNextVideoFrame(index, nextSeekTime, needShow));
        }
    }

    public void setTextOutline(int stickerIndex, @Nullable TextOutline outline) {
        // Ignored while editor.starting is set.
        if (editor.starting) {
            return;
        }
        textStickers.setOutline(stickerIndex, outline);
    }

    public void setVideoFilterIntensity(int videoIndex, @IntRange(from = 0L, to = 100L) int filterIntensity) {
        checkVideoIndex(videoIndex, "未找到该视频");
        VideoInfo videoInfo = videoList.get(videoIndex);
        ZYVideo currentVideo = editor.videos.get(videoIndex);
        effectController.setFilterIntensity(filterIntensity, videoInfo, currentVideo);
    }

    public boolean isTouchLocked() {
        if (displayView != null) {
            ZYGPUDisplayView.ZYTouchView mTouchView = displayView.mTouchView;
            if (mTouchView != null) {
                return mTouchView.touchLocked;
            }
        }
        return false;
    }

    public void releaseAll() {
        // Releases the export workers, every clip's decoders with audio muted first, the
        // background player, stickers, effects, music, views and the GPU environment, then the
        // wake lock. instance is set to null, so getInstance creates a new manager.
        if (audioAdjuster != null) {
            audioAdjuster.release();
        }
        if (audioComposer != null) {
            audioComposer.release();
        }
        if (videoRecorder != null) {
            videoRecorder.release();
        }
        for (VideoInfo videoInfo : videoList) {
            AbstractAudioDecoder videoAudioPlayer = videoInfo.getAudioPlayer();
            AbstractVideoDecoder videoPlayer = videoInfo.getVideoDecoder();
            if (videoAudioPlayer != null) {
                videoAudioPlayer.setVolume(0.0F);
                videoAudioPlayer.release();
            }
            if (videoPlayer != null) {
                videoPlayer.release();
                // Frame and completion handlers are detached after the release.
                videoPlayer.setFrameListener(null);
                videoPlayer.setCompletionListener(null);
            }
            setListener(null);
            videoInfo.getEffectSettings().clear();
        }
        if (audioPlayer != null) {
            audioPlayer.setPaused(true);
            audioPlayer.release();
            audioPlayer = null;
        }
        if (watermarkBottom != null && watermarkTop != null) {
            watermarkBottom = null;
            watermarkTop = null;
        }
        videoList.clear();
        textStickers.clear();
        gifStickers.clear();
        imageStickers.clear();
        effectController.release();
        removeAudio();
        destroyViews();
        if (editor != null) {
            editor = null;
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
        prepared = false;
        instance = null;
        System.gc();
    }

    public void setTextColor(int stickerIndex, int color) {
        // Ignored while editor.starting is set.
        if (editor.starting) {
            return;
        }
        textStickers.setDecorationColor(stickerIndex, color);
    }

    private void playNextAudio(int audioIndex) {
        startAudioPlayer(audioIndex + 1);
    }

    /**
     * Audio completion fires off the main thread, so the next track is started from the main
     * thread.
     */
    private void postPlayNextAudio(int audioIndex) {
        MainThreadUtil.post(() -> playNextAudio(audioIndex));
    }

    /**
     * The next clip loads at seekTime, measured within that clip.
     */
    private void loadNextVideoFrame(int index, long seekTime, boolean needShow) {
        loadVideoFrame(index + 1, seekTime, needShow);
    }

    /**
     * Completion fires on the decoder's thread, and handling moves to the main thread.
     */
    private void onVideoCompletion(AtomicBoolean transitionAlreadyStarted, VideoInfo videoInfo, int index, boolean autoPlay, long ptsTime) {
        MainThreadUtil.post(() -> onVideoEnded(transitionAlreadyStarted, videoInfo, index, autoPlay));
    }

    /**
     * Also puts audioVolume back to 1.0.
     */
    public void removeAudio() {
        resetAudioTracks(false);
    }

    public void applyFilterToAll(@NonNull String filterDesc, @FloatRange(from = -1.0, to = 1.0) float filterIntensity) {
        this.effectController.applyFilterToAll(filterDesc, filterIntensity);
    }

    public void resetEffects() {
        effectController.resetEffects();
    }

    public void resetAdjust() {
        effectController.resetAdjust();
    }

    public void clearAll() {
        editor.clearAll();
    }

    public void seekToCurrentPos() {
        seekToCurrent(true);
    }

    public void resetSpeed() {
        // Only the field changes. getClipSpeed, the duration totals and the audio loop builders
        // use per-clip speeds from their next call.
        speed = -1.0;
    }

    public void refreshDisplay() {
    }

    public void resetVideoVolumeOverride() {
        // Restores per-clip volumes for audio decoders configured afterwards.
        videoVolume = -1.0F;
    }

    public void setAudioFilterEnabled(boolean enabled) {
        effectController.setAudioFilterEnabled(enabled);
    }

    public void clearPreviewTransition() {
        previewTransition = false;
    }

    public void setAdjustEnabled(boolean enabled) {
        effectController.setAdjustEnabled(enabled);
    }

    public void applyCustomFilters(@NonNull Bitmap bitmap, @NonNull int[] filterIndexes, @NonNull String[] filterPaths) {
        effectController.applyCustomFilters(bitmap, filterIndexes, filterPaths);
    }

    public List<ClipInfo> getAudioTracks() {
        return audioTracks;
    }

    public final void prepareOutput() {
    }

    public final void prepareVideo(int videoIndex) {
    }

    public int getEffectIndex() {
        return effectController.getEffectIndex();
    }

    public String getFilterPath() {
        return effectController.getFilterPath();
    }

    public int getFilterIntensity() {
        return effectController.getFilterIntensity();
    }

    public Map<String, Float> getAdjustSettings() {
        return effectController.getAdjustSettings();
    }

    public void resetFilter() {
        effectController.resetFilter();
    }

    public int getRotationMode() {
        return rotationMode;
    }

    public double getSpeed() {
        return speed;
    }

    public float getVideoVolume() {
        return videoVolume;
    }

    public long getCurrentPos() {
        return currentPos;
    }

    public int getAspectRatioIndex() {
        return aspectRatioIndex;
    }

    public void setAutoPlayNext(boolean autoPlayNext) {
        this.autoPlayNext = autoPlayNext;
    }

    public int getSeekVideoIndex() {
        return seekVideoIndex;
    }

    public float getTimelineCurrentTime() {
        // Returns 0 before initEditor and after releaseAll.
        return editor == null ? 0.0F : editor.getTimelineCurrentTime();
    }

    public void lockTextStickers() {
        textStickers.lockAll();
    }

    public int getCurrentVideoIndex() {
        return currentVideoIndex;
    }

    public void setListener(@Nullable PlaybackListener listener) {
        this.listener = listener;
    }

    public List<ImageStickerModel> getGifStickers() {
        return getItemList(gifStickers);
    }

    public List<ImageStickerModel> getImageStickers() {
        return getItemList(imageStickers);
    }

    public final void startVideoByIndex(int index) {
        // Plays with the clip's audio unless a transition preview is active.
        startVideo(index, !previewTransition);
    }

    public void setGlobalFilter(int filterIndex, @NonNull String filterPath) {
        this.effectController.setGlobalFilter(filterIndex, filterPath);
    }

    public List<LabelDecoration> getTextStickers() {
        return getItemList(textStickers);
    }

    public void setFontPath(String fontPath) {
    }

    public final void onResampleResult(VideoInfo videoInfo, String resamplePath, boolean success) {
        // Resampler callbacks arrive off the main thread, so the list update is posted to it.
        MainThreadUtil.post(() -> applyResampleResult(videoInfo, success, resamplePath));
    }

    public final double getClipSpeed(VideoInfo videoInfo) {
        // A null model yields 1.0. The global speed wins over the clip's own whenever it is not
        // -1.
        if (videoInfo == null) {
            return 1.0;
        }
        return Double.compare(speed, -1.0) == 0 ? videoInfo.getSpeed() : speed;
    }

    public void unlockTextStickers() {
        textStickers.unlockAll();
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setVideoFilterEnabled(boolean enabled) {
        effectController.setVideoFilterEnabled(enabled);
    }

    public void setVideoFlag(boolean enabled) {
        effectController.setVideoFlag(enabled);
    }

    public void addTransition(int videoIndex, int transitionPos) {
        // Adds the transition and shows its preview.
        setTransition(videoIndex, transitionPos, true);
    }

    public List<VideoInfo> getVideoList() {
        return videoList;
    }

    public PointF getStickerAnchor(@NonNull Decoration decoration, @Nullable Decoration.Anchor anchor) {
        return DecorationUtils.getAnchorPoint(decoration, anchor, true);
    }

    public boolean isProcessing() {
        return processing;
    }

    public final void seekVideoAt(int index, double seekTime) {
        // Seeks with audio, looping and the readiness pause of pauseNextVideo.
        seekVideoPlayer(index, seekTime, true);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public final void startVideoTaskAsync(int index, double seekTime, boolean withAudio, VideoInfo videoInfo, ZYVideo displayVideo, boolean autoPlay, AtomicBoolean frameReadyAlready) {
        // Runs startVideoTask on EditManager's cached pool. frameReadyAlready is shared with the
        // caller's frame handler and turns true once playback is configured.
        EditManager.getCachedPool().execute(() -> startVideoTask(index, withAudio, displayVideo, videoInfo, autoPlay, seekTime, frameReadyAlready));
    }

    public boolean isPreviewTransition() {
        return previewTransition;
    }

    public void setGlobalFilterIntensity(@IntRange(from = 0L, to = 100L) int filterIntensity) {
        effectController.setGlobalFilterIntensity(filterIntensity);
    }

    public boolean isPlaying() {
        return playing;
    }
}
