/*
 * Manages a multi-clip video editing session, normally shared through getInstance. It keeps an
 * ordered list of clips, each with its own surface and audio decoders. A parallel list of ZYVideo
 * render entries in videoEditor.videos is indexed the same way, and every insert, move and remove
 * updates both lists. Playback works in three steps: a seek releases all decoders and restarts
 * them at an offset, startDecoders waits on a pool thread and then configures the decoders on the
 * main thread, and playVideo's frame and end listeners track the position and hand over to the
 * next clip two seconds before a transition. Export resamples every clip's audio to PCM, adjusts
 * it, mixes it with the background track, then replays all clips from the start into an AVMuxer
 * surface. All times are microseconds; clip start and end are source times, and play positions are
 * source offsets divided by the clip speed.
 */
package app.videoeditor;

import decoration.Decoration;
import decoration.DecorationManager;
import decoration.DecorationUtils;
import decoration.LabelDecoration;
import decoration.LabelDecorationManager;
import decoration.OutlineStyle;
import decoration.ShadowStyle;
import decoration.StickerDecoration;
import decoration.StickerDecorationManager;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.HashUtils;
import com.dorratec.common.util.UriUtils;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;
import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYGPUDisplayView;
import com.zy.gpunodeslib.ZYImageSticker;
import com.zy.gpunodeslib.ZYSticker;
import com.zy.gpunodeslib.ZYUIUtils;
import com.zy.gpunodeslib.ZYVideo;
import com.zy.gpunodeslib.ZYVideoEditor;
import com.zy.gpunodeslib.ZYGPUViewListener;
import media.decoder.BaseHardAudioDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.LogUtil;
import app.util.MainThreadUtil;
import app.util.TimeFormatter;
import app.util.FileUtil;
import app.util.MediaInfoUtils;
import app.util.MathUtils2;
import app.decoder.player.AudioPlayer;
import app.decoder.player.VideoDecoder;
import filter.FrameEffectManager;
import muxer.AVMuxer;
import audio.AudioAdjustManager;
import audio.AudioComposeManager;
import audio.AdjustSegment;
import audio.ComposeInput;
import audio.AudioResampler;
import audio.BlankAudioProducer;
import common.ThreadPools;
import pcm.AudioTimeUtils;
import decoder.BaseDecoder;
import decoder.BaseSurfaceDecoder;
import concurrency.ReleasableTask;

public class VideoEditManager
{
    public static final String TAG = "VideoEditManager2";
    /**
     * Transition length in seconds; the rest of the class writes the same window as the literal
     * 2E06 microseconds, scaled by the clip speed where it is measured in source time.
     */
    public static final double TRANSITION_SECONDS = 2.0;
    /**
     * Every time value the manager stores or passes to decoders is in microseconds, so 2E06 means
     * two seconds and 1E06 one second.
     */
    public static final long MICROS_PER_SECOND = 1000000L;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object;
     * release() sets it back to null, and the next getInstance call then builds a fresh manager.
     */
    public static volatile VideoEditManager instance;
    /**
     * 重采样缓存文件与预期pcm大小之间允许的误差
     */
    public static final long RESAMPLE_TOLERANCE = (long) AudioTimeUtils.getPcmSize(0L, 500000L);

    /**
     * 当前的进度标尺
     */
    public long currentPosBySpeed;
    /**
     * Set by startOutput, handed to the muxer in startMux and deleted by cancelOutput.
     */
    public Uri outputUri;
    /**
     * A new AVMuxer is created for each startMux; cancelOutput and release call release2 on
     * whichever one is current.
     */
    public AVMuxer recorder;
    /**
     * Kept so that cancelOutput and release can cancel the adjust pass that prepareAudioAdjust's
     * task starts.
     */
    public AudioAdjustManager audioAdjustTask;
    /**
     * Kept so that cancelOutput and release can release the mixer that composeAudio starts.
     */
    public AudioComposeManager audioComposer;
    /**
     * Built at most once, by prepareAudioAdjust, and posted to the main thread by
     * startAudioOutput; because the lambda reads clips when it runs, a reused task still sees the
     * current clip list.
     */
    public Runnable adjustTask;
    /**
     * Volatile because the pool thread in startAudioOutput polls it in its resample wait loop
     * while cancelOutput sets it from another thread.
     */
    public volatile boolean outputCancelled;
    /**
     * True from onMuxerStarted until disableOutput. While it is set, startDecoders releases the
     * entry's video surface before reading it, decoders are put in recording mode, and a finished
     * last clip signals the muxer instead of reporting onPlayFinished.
     */
    public boolean outputAllowed;
    /**
     * Set by startAudioOutput so that the next tick of progressRunnable resets its elapsed
     * counter, letting a second export start its estimate from zero.
     */
    private boolean progressRestart;
    /**
     * 当前视频seek成功
     */
    public boolean seekCompleted;
    /**
     * 当前视频的下一段视频是否seek成功
     */
    public boolean nextVideoSeekCompleted;
    /**
     * 当前视频播放seek的转场效果状态标识
     */
    public boolean previewTransition;
    /**
     * Set by replay. While it is set, startPlay does not restart the background audio, and the
     * next clip-end callback releases the current clip's decoders and clears the flag.
     */
    public boolean switchNextVideo;
    public ZYGPUDisplayView displayView;
    public ZYVideoEditor videoEditor;
    /**
     * Receives seek, start, end, finish, progress and error callbacks; most call sites check it
     * for null again inside the posted runnable, because it can be cleared before the runnable
     * runs.
     */
    public VideoEditCallback listener;
    public boolean released;
    /**
     * Kept, together with primaryTool, so that init can hand both drawables to a replacement
     * display view through setTools.
     */
    public Drawable secondaryTool;
    public Drawable primaryTool;
    /**
     * Acquired by init the first time a view is given, and released and cleared by release.
     */
    public PowerManager.WakeLock mWakeLock;
    /**
     * The single background-audio player, created lazily by addBackgroundAudio. Every seek and
     * pause releases it, and playAudio gives it a new source and start point each time.
     */
    public BaseHardAudioDecoder bgmPlayer;
    /**
     * 当前的播放视频片段
     */
    public int currentIndex;
    /**
     * The clip index last passed to videoSeek, stored before videoSeek may move the actual seek
     * onto the previous clip; startPlay plays from it once a seek has completed.
     */
    public int seekIndex;
    public boolean playing;
    public boolean mInvisibleReady;
    /**
     * Timeline length in microseconds, recomputed by updateTotalDuration from the clips and the
     * global speed; progressRunnable divides by it.
     */
    public long totalDuration;
    /**
     * Set together with currentPosBySpeed from decoded frame times through
     * TimeFormatter.getPosition, in seekVideoFrame, startPlay and playVideo's frame listener.
     */
    public long currentPos;
    /**
     * Index i here must match videoEditor.videos index i, because most methods read both lists
     * with the same index.
     */
    public List<VideoClip> clips = new ArrayList<>();
    public DecorationManager<LabelDecoration> textStickers = new LabelDecorationManager<>();
    public DecorationManager<StickerDecoration> imageStickers = new StickerDecorationManager<>();
    public DecorationManager<StickerDecoration> gifStickers = new StickerDecorationManager<>();
    /**
     * Background audio laid out end to end over the timeline. Each entry's attachTime is its
     * offset on the timeline, and all entries come from one source with the same start and end.
     * addBackgroundAudio and loopAudio rebuild the list from scratch.
     */
    public List<MediaSource> audioInfoList = new ArrayList<>();
    /**
     * Volume copied into every new background entry. resetAudio(false) resets it to 1, while the
     * internal rebuilds call resetAudio(true) and keep it.
     */
    public float audioVolume = 1.0f;
    /**
     * 是否自动切换到下一段视频
     */
    public boolean autoAdvance = true;
    /**
     * Starts with no editor; init attaches videoEditor and release detaches it.
     */
    public FrameEffectManager effects = new FrameEffectManager(null);
    /**
     * -1 means each clip plays at its own stored volume; any other value overrides every clip in
     * startDecoders and prepareAudioAdjust.
     */
    public float videoVolume = -1.0f;
    /**
     * -1 means each clip uses its own speed; any other value replaces every clip's speed in
     * getClipSpeed and in the duration and position calculations.
     */
    public double speedPeriod = -1;
    public int rotationMode = -1;
    /**
     * Remains -1 until setAspectRatio is called. updateRenderSize and calculateRenderSize index
     * ThreadPools.aspectRatios with it, so they must not run before a ratio is set.
     */
    public int aspectRatioIndex = -1;
    /**
     * 音频处理阶段在总输出进度中所占的比例
     */
    public float audioProgressWeight = 0.1F;
    /**
     * Passed to the ZYVideoEditor constructor in init, and handed the manager itself so its
     * callbacks can act on this instance.
     */
    public ZYGPUViewListener editorStateListener = new VideoEditListener(this);
    public Runnable editorRunnable = new PlaybackStarter(this);
    /**
     * 音频处理期间按秒估算并上报输出进度
     */
    public Runnable progressRunnable = new Runnable() {
        // Microseconds of audio-stage time estimated so far; each run adds 1,000,000 because the
        // runnable reposts itself every 1000 ms.
        public int elapsed = 0;

        @Override
        public void run() {
            // startAudioOutput sets the flag, so a fresh export restarts the count instead of
            // continuing from an earlier run.
            if (progressRestart) {
                progressRestart = false;
                elapsed = 0;
            }
            if (listener != null) {
                // For example, with totalDuration 20,000,000 and weight 0.1, the fifth tick gives
                // 5,000,000 × 0.1 / 20,000,000 = 0.025, and from the twentieth tick on the value
                // is held at 0.1.
                int time = elapsed += 1000000;
                float weight = audioProgressWeight;
                // The float division by a zero totalDuration gives infinity, which the next line
                // caps to the weight.
                float progress = time * weight / totalDuration;
                float capped = !(progress >= weight) ? progress : weight;
                listener.onProgress(capped);
            }
            // Keeps ticking until startMux, cancelOutput or the resample-failure path removes it
            // from the main thread queue.
            MainThreadUtil.postDelayed(this, 1000L);
        }
    };

    /**
     * The static access methods below each read or write one field, or call one method, on the
     * given manager; the setters return the value they store.
     */
    public static ZYGPUDisplayView accessDisplayView(VideoEditManager manager) {
        return manager.displayView;
    }

    public static List accessClips(VideoEditManager manager) {
        return manager.clips;
    }

    public static ZYGPUDisplayView accessSetDisplayView(VideoEditManager manager, ZYGPUDisplayView view) {
        manager.displayView = view;
        return view;
    }

    public static boolean accessSetPlaying(VideoEditManager manager, boolean playing) {
        manager.playing = playing;
        return playing;
    }

    public static void accessReloadVideoInfo(VideoEditManager manager) {
        manager.reloadVideoInfo();
    }

    public static long accessSetCurrentPos(VideoEditManager manager, long currentPos) {
        manager.currentPos = currentPos;
        return currentPos;
    }

    public static long accessSetCurrentPosBySpeed(VideoEditManager manager, long currentPosBySpeed) {
        manager.currentPosBySpeed = currentPosBySpeed;
        return currentPosBySpeed;
    }

    public static BaseSurfaceDecoder accessVideoDecoder(VideoEditManager manager, int clipIndex) {
        return manager.getVideoDecoder(clipIndex);
    }

    public static void accessMatchAspectRatio(VideoEditManager manager) {
        manager.matchAspectRatio();
    }

    public static void accessResetClipMode(VideoEditManager manager, int clipIndex) {
        manager.resetClipMode(clipIndex);
    }

    public static boolean accessSetReleased(VideoEditManager manager, boolean released) {
        manager.released = released;
        return released;
    }

    public static double accessSpeedPeriod(VideoEditManager manager) {
        return manager.speedPeriod;
    }

    public static VideoEditCallback accessListener(VideoEditManager manager) {
        return manager.listener;
    }

    public static double accessClipSpeed(VideoEditManager manager, VideoClip videoClip) {
        return manager.getClipSpeed(videoClip);
    }

    public static long accessTotalDuration(VideoEditManager manager) {
        return manager.totalDuration;
    }

    public static Runnable accessProgressRunnable(VideoEditManager manager) {
        return manager.progressRunnable;
    }

    public static void accessOutputError(VideoEditManager manager, String msg, Exception e) {
        manager.onOutputError(msg, e);
    }

    public static void accessStartMux(VideoEditManager manager, String audioFileName) {
        manager.startMux(audioFileName);
    }

    public static Uri accessOutputUri(VideoEditManager manager) {
        return manager.outputUri;
    }

    public static void accessResampleFinished(VideoEditManager manager, VideoClip src, String resamplePath, boolean ready) {
        manager.onResampleFinished(src, resamplePath, ready);
    }

    public static List accessAudioInfoList(VideoEditManager manager) {
        return manager.audioInfoList;
    }

    public static void accessComposeAudio(VideoEditManager manager, String audioFileName) {
        manager.composeAudio(audioFileName);
    }

    public static boolean accessOutputAllowed(VideoEditManager manager) {
        return manager.outputAllowed;
    }

    public static ZYVideoEditor accessVideoEditor(VideoEditManager manager) {
        return manager.videoEditor;
    }

    public static DecorationManager accessTextStickers(VideoEditManager manager) {
        return manager.textStickers;
    }

    public static List accessDecorations(VideoEditManager manager, DecorationManager decorationManager) {
        return manager.getDecorations(decorationManager);
    }

    public static DecorationManager accessGifStickers(VideoEditManager manager) {
        return manager.gifStickers;
    }

    public static DecorationManager accessImageStickers(VideoEditManager manager) {
        return manager.imageStickers;
    }

    public static float accessAudioProgressWeight(VideoEditManager manager) {
        return manager.audioProgressWeight;
    }

    public static Runnable accessEditorRunnable(VideoEditManager manager) {
        return manager.editorRunnable;
    }

    /**
     * Checks instance twice: once without the lock for the common case, and again inside the lock,
     * so two threads that both see null create only one manager.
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
     * Returns the decoder the clip already holds. Otherwise it creates one only when the clip has
     * a video track and ThreadPools.decoderEnabled is set. An index outside the list gives null,
     * which pause and resume rely on when they look at currentIndex - 1 and currentIndex + 1.
     */
    @Nullable
    public final BaseSurfaceDecoder getVideoDecoder(int clipIndex) {
        if (clipIndex >= 0 && clipIndex < clips.size()) {
            VideoClip videoClip = clips.get(clipIndex);
            if (videoClip.getVideoDecoder() != null) {
                return videoClip.getVideoDecoder();
            } else if (videoClip.hasVideoTrack() && ThreadPools.decoderEnabled) {
                // The clip keeps the decoder made for it, so later calls get the same one.
                return videoClip.videoDecoder = new VideoDecoder(0);
            }
        }
        return null;
    }

    /**
     * A clip that does not yet hold a video decoder gets a new AudioPlayer on each call, and this
     * method does not store it; after that the clip's stored audio decoder is returned, which may
     * be null. Out-of-range indexes give null.
     */
    @Nullable
    public final BaseDecoder getAudioDecoder(int clipIndex) {
        if (clipIndex >= 0 && clipIndex < clips.size()) {
            VideoClip videoClip = clips.get(clipIndex);
            if (videoClip.getVideoDecoder() == null) {
                return new AudioPlayer(0);
            }

            return videoClip.getAudioDecoder();
        }
        return null;
    }

    /**
     * 释放全部解码器后重新seek，处于转场区间时同时seek下一段视频
     *
     * @param seekTime
     * @param videoClip
     * @param videoInfo
     * @param needShow
     */
    public final void seekTo(int clipIndex, long seekTime, @NonNull VideoClip videoClip, @NonNull ZYVideo videoInfo, boolean needShow) {
        // Releases the decoders of every clip and zeroes their play positions, so no clip keeps
        // producing frames from the old position while the new seek starts.
        for (VideoClip clip : clips) {
            BaseSurfaceDecoder surfaceDecoder = clip.getVideoDecoder();
            BaseDecoder audioDecoder = clip.getAudioDecoder();

            if (surfaceDecoder != null) {
                surfaceDecoder.release();
            }

            if (audioDecoder != null) {
                audioDecoder.release();
            }

            clip.setPlayPosition(0.0);
        }

        // The background player is released here and re-sourced later by playAudio at the new
        // position.
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }

        // Both completion flags are cleared before any decoder restarts. onSeekCompleted is posted
        // only once every side this seek waits for has set its flag.
        seekCompleted = false;
        nextVideoSeekCompleted = false;
        double seekPeriod = seekTime;
        boolean startTransition = isSeekInTransition(videoClip, seekPeriod);
        seekVideoFrame(clipIndex, seekTime, videoClip, videoInfo, needShow, startTransition);
        if (startTransition) {
            // Maps the seek into the next clip. For example, with start 0, end 10,000,000, speed 1
            // and seek 9,000,000, the source time is 9,000,000 and the next clip seeks to
            // 2,000,000 - 1,000,000 = 1,000,000, the part of the window already passed.
            long currentClipTime = (long) (getClipSpeed(videoClip) * seekPeriod + videoClip.getStartTime());
            long bRoteSeekTime = (long) (2E06 - (videoClip.getEndTime() - currentClipTime) / getClipSpeed(videoClip));
            // The current clip's seek was already started above. The next clip's seek runs on the
            // executor, and the two finish in either order.
            ThreadPools.executor.execute(() -> {
                loadNextVideoFrame(clipIndex + 1, bRoteSeekTime, needShow);
            });
        }
    }

    /**
     * 处理转场第二段视频的seek操作
     *
     * @param seekTime
     * @param needShow
     */
    public final void loadNextVideoFrame(int clipIndex, long seekTime, boolean needShow) {
        // Throws when clipIndex is past the last clip; seekTo only calls this for a clip with a
        // transition, and canAddTransition refuses one on the last clip.
        checkIndex(clipIndex, "未找到该视频");

        // Becomes true only on the main thread, after startDecoders has set the source and started
        // the decoder; the frame listener ignores frames that arrive before it is set.
        AtomicBoolean prepareOk = new AtomicBoolean(false);
        BaseSurfaceDecoder separateSurfaceDecoder = getVideoDecoder(clipIndex);

        VideoClip videoClip = clips.get(clipIndex);
        double mSpeed = getClipSpeed(videoClip);

        LogUtil.debug(TAG, "loadNextVideoFrame seekTime:" + seekTime + "videoIndex:" + clipIndex + "startTime:" + videoClip.getStartTime() + "endTime:" + videoClip.getEndTime());

        if (separateSurfaceDecoder != null) {
            separateSurfaceDecoder.setOnFrameListener(frameTime -> {
                // The listener removes itself first, so it handles exactly one frame per seek.
                separateSurfaceDecoder.setOnFrameListener(null);

                //如果prepare成功
                if (prepareOk.get()) {
                    LogUtil.info(TAG, "pts frame2 -------------------:" + frameTime);

                    if (needShow) {
                        ZYVideo bVideoInfo = videoEditor.videos.get(clipIndex);
                        bVideoInfo.presentationAfterDelayTime(TimeFormatter.toSeconds(frameTime, 6), 0.04f);
                    }

                    // Converts the decoded source time back into a play position. For example, a
                    // frame at 3,000,000 with start 1,000,000 and speed 2 gives 1,000,000.
                    videoClip.setPlayPosition((frameTime - videoClip.getStartTime()) / mSpeed);
                    boolean currentDone;
                    // seekVideoFrame reads and writes this flag pair under the same lock.
                    // Whichever side finishes second therefore sees the other's flag and posts the
                    // single onSeekCompleted.
                    synchronized (VideoEditManager.this) {
                        nextVideoSeekCompleted = true;
                        currentDone = seekCompleted;
                    }

                    if (listener != null && currentDone) {
                        LogUtil.debug(TAG, "onVideoSeekCompleted2---------needShow" + needShow + ",mPreviewTransition:" + previewTransition);
                        MainThreadUtil.post(() -> {
                            if (listener != null) {
                                listener.onSeekCompleted(needShow);
                            }
                        });
                    }
                }
            });

            // Fires when the decoder reaches the end while seeking, for example when the seek
            // lands past the last frame. The handler then seeks again to the last reported frame
            // time, converted back to a play position.
            separateSurfaceDecoder.setOnEndListener(endFrameTime -> {
                LogUtil.debug(TAG, "seek to end 2,reSeek to latestPts:" + endFrameTime + ",endTime:" + videoClip.getEndTime());

                separateSurfaceDecoder.setOnEndListener(null);
                long seekTo = (long) ((endFrameTime - videoClip.getStartTime()) / getClipSpeed(videoClip));
                // The retry runs on the main thread after this clip's decoders are released, so it
                // starts from idle decoders.
                MainThreadUtil.post(() -> {
                    BaseSurfaceDecoder surfaceDecoder = videoClip.getVideoDecoder();
                    BaseDecoder audioDecoder = videoClip.getAudioDecoder();
                    if (surfaceDecoder != null) {
                        surfaceDecoder.release();
                    }
                    if (audioDecoder != null) {
                        audioDecoder.release();
                    }
                    loadNextVideoFrame(clipIndex, seekTo, needShow);
                });
            });
        }
        double seekPeriod = seekTime;
        // Passing !previewTransition leaves the audio decoder untouched during a transition
        // preview; the final false selects the plain seek path, without auto-play and without the
        // ready-pause.
        startDecoders(clipIndex, seekPeriod, !previewTransition, videoClip, videoEditor.videos.get(clipIndex), false, prepareOk);
    }


    /**
     * video decoder seek,入口方法
     *
     * @param seekTime
     * @param videoClip
     * @param videoInfo
     * @param needShow  seek完成后是否立即显示该帧
     */
    public final void seekVideoFrame(int clipIndex, long seekTime, @NonNull VideoClip videoClip, @NonNull ZYVideo videoInfo, boolean needShow, boolean isWaitingForNextVideoEffect) {
        // Same handshake as loadNextVideoFrame: frames are ignored until startDecoders, on the
        // main thread, marks the decoder as started.
        AtomicBoolean prepareOk = new AtomicBoolean(false);
        BaseSurfaceDecoder separateSurfaceDecoder = getVideoDecoder(clipIndex);
        if (separateSurfaceDecoder != null) {
            BaseSurfaceDecoder.FrameListener prepared = (frameTime) -> {
                separateSurfaceDecoder.setOnFrameListener(null);
                LogUtil.debug(TAG, "prepareOk.get():" + prepareOk.get());
                if (prepareOk.get()) {
                    if (needShow) {
                        videoInfo.presentationAfterDelayTime(TimeFormatter.toSeconds(frameTime, 6), 0.04f);
                    }
                    videoClip.setPlayPosition((frameTime - videoClip.getStartTime()) / getClipSpeed(videoClip));
                    // The timeline positions are only updated here, for the clip the seek targets,
                    // and not in loadNextVideoFrame.
                    currentPos = TimeFormatter.getPosition(clipIndex, frameTime, clips);
                    currentPosBySpeed = Double.compare(speedPeriod, -1.0) == 0 ? TimeFormatter.getPositionBySpeed(clipIndex, frameTime, clips) : TimeFormatter.getPositionWithSpeed(clipIndex, frameTime, clips, speedPeriod);
                    LogUtil.info(TAG, "pts frame1 -------------------:" + frameTime + ",mCurrentPosBySpeed" + currentPosBySpeed);
                    boolean nextDone;
                    synchronized (VideoEditManager.this) {
                        seekCompleted = true;
                        nextDone = nextVideoSeekCompleted;
                    }
                    // Without a transition, the seek is reported at once and the next-clip flag is
                    // reset. Inside a transition, the seek is reported only if the next clip
                    // already finished; otherwise loadNextVideoFrame's callback reports it.
                    if (!isWaitingForNextVideoEffect) {
                        nextVideoSeekCompleted = false;
                        if (listener != null) {
                            LogUtil.debug(TAG, "onVideoSeekCompleted1.1---------needShow" + needShow);
                            MainThreadUtil.post(() -> {
                                if (listener != null) {
                                    listener.onSeekCompleted(needShow);
                                }
                            });
                        }
                    } else {
                        if (nextDone && listener != null) {
                            LogUtil.debug(TAG, "onVideoSeekCompleted1.2---------needShow" + needShow + ",mPreviewTransition:" + previewTransition);
                            MainThreadUtil.post(() -> {
                                if (listener != null) {
                                    listener.onSeekCompleted(needShow);
                                }
                            });
                        }
                    }
                }
            };
            separateSurfaceDecoder.setOnFrameListener(prepared);
            // Mirrors the end handling in loadNextVideoFrame, and passes the transition flag
            // through so the retried seek still waits for the next clip.
            separateSurfaceDecoder.setOnEndListener(endFrameTime -> {
                LogUtil.debug(TAG, "seek to end 1,reSeek to latestPts:" + endFrameTime + ",startTime:" + videoClip.getStartTime() + ",endTime:" + videoClip.getEndTime());
                separateSurfaceDecoder.setOnEndListener(null);
                long seekTo = (long) ((endFrameTime - videoClip.getStartTime()) / getClipSpeed(videoClip));
                MainThreadUtil.post(() -> {
                    BaseSurfaceDecoder surfaceDecoder = videoClip.getVideoDecoder();
                    BaseDecoder audioDecoder = videoClip.getAudioDecoder();
                    if (surfaceDecoder != null) {
                        surfaceDecoder.release();
                    }
                    if (audioDecoder != null) {
                        audioDecoder.release();
                    }
                    seekVideoFrame(clipIndex, seekTo, videoClip, videoInfo, needShow, isWaitingForNextVideoEffect);
                });
            });
        }
        // Audio is started as well unless a transition preview is running; the prepared listener
        // above relies on startDecoders setting prepareOk.
        startDecoders(clipIndex, seekTime, !previewTransition, videoClip, videoInfo, false, prepareOk);
    }

    /**
     * 等待解码器空闲后在主线程设置数据源并从seekTime开始解码
     */
    public final void startDecoders(int clipIndex, double seekTime, boolean setDataSource, VideoClip videoClip, ZYVideo videoInfo, boolean isWaitingForNextVideoEffect, AtomicBoolean prepareOk) {
        // The waits below sleep, so they run on a pool thread; all decoder configuration is posted
        // back to the main thread.
        ThreadPools.getExecutor().execute(() -> {
            BaseSurfaceDecoder surfaceDecoder = getVideoDecoder(clipIndex);
            // When setDataSource is false, the audio decoder is neither fetched nor restarted, and
            // only the picture is sought.
            BaseDecoder audioDecoder = setDataSource ? getAudioDecoder(clipIndex) : null;
            if (surfaceDecoder == null) {
                return;
            }
            // Polls every 10 ms until the decoder reports state 8 or 1, the two states this class
            // waits for before giving a decoder a new source. It has no timeout.
            while (surfaceDecoder.getState() != 8 && surfaceDecoder.getState() != 1) {
                SystemClock.sleep(10L);
            }
            if (audioDecoder != null) {
                while (audioDecoder.getState() != 8 && audioDecoder.getState() != 1) {
                    SystemClock.sleep(10L);
                }
            }
            MainThreadUtil.post(() -> {
                // During export, the entry's video surface is released before getVideoSurface is
                // read for the decoder.
                if (outputAllowed) {
                    videoInfo.releaseVideoSurface();
                }
                surfaceDecoder.setDataSource(videoClip.getUri());
                surfaceDecoder.setSurface(videoInfo.getVideoSurface().getSurface());
                if (audioDecoder != null) {
                    audioDecoder.setDataSource(videoClip.getUri());
                }
                // Only prepareVideo takes this path. Once the decoder is ready, audio becomes
                // playable, and the clip right after currentIndex is paused so that the preloaded
                // clip waits until playVideo unpauses it.
                if (isWaitingForNextVideoEffect) {
                    surfaceDecoder.setOnReadyListener(() -> {
                        if (audioDecoder != null) {
                            audioDecoder.setPlayable(true);
                        }
                        //预加载的下一段视频准备好后先暂停
                        if (clipIndex == currentIndex + 1) {
                            LogUtil.debug(TAG, "next video pause.....videoIndex:" + clipIndex + ",mCurrentVideoIndex:" + currentIndex);
                            surfaceDecoder.setPaused(true);
                            if (audioDecoder != null) {
                                audioDecoder.setPaused(true);
                            }
                        }

                    });
                }
                double mSpeed = getClipSpeed(videoClip);
                surfaceDecoder.setPaused(false);
                // Converts the play position into a source offset. For example, seekTime 3,000,000
                // at speed 2 gives a source time of startTime + 6,000,000.
                double seekDelta = seekTime * mSpeed;
                surfaceDecoder.seekTo((long) (videoClip.getStartTime() + seekDelta));
                surfaceDecoder.setSpeed(mSpeed);
                surfaceDecoder.setEndTime(videoClip.getEndTime());
                // Auto-play is turned on only for the preload path; a plain seek decodes the first
                // frame and waits.
                surfaceDecoder.setAutoPlay(isWaitingForNextVideoEffect);
                surfaceDecoder.setRecording(outputAllowed);
                surfaceDecoder.start();
                // Set after start(), so the frame listeners accept only frames from this
                // configured run.
                prepareOk.set(true);

                if (audioDecoder != null) {
                    // For a plain seek, the audio is paused but playable. For a preload it is
                    // unpaused but not playable, until the ready listener above makes it playable.
                    boolean startPaused = !isWaitingForNextVideoEffect;
                    audioDecoder.setPaused(startPaused);
                    audioDecoder.setPlayable(startPaused);
                    audioDecoder.seekTo((long) (seekDelta + videoClip.getStartTime()));
                    audioDecoder.setSpeed(mSpeed);
                    // With a transition, the audio ends speed × 2,000,000 source microseconds
                    // early, which is where the transition window starts. For example, at speed
                    // 1.5 it ends 3,000,000 before endTime.
                    if (videoClip.isTransitionEnabled()) {
                        audioDecoder.setEndTime((long) (videoClip.getEndTime() - mSpeed * 2E06));
                    } else {
                        audioDecoder.setEndTime(videoClip.getEndTime());
                    }
                    // A global video volume other than -1 overrides the clip's own volume each
                    // time the decoders are restarted.
                    if (Float.compare(videoVolume, -1.0f) != 0) {
                        audioDecoder.setVolume(videoVolume);
                    } else {
                        audioDecoder.setVolume(videoClip.getVolume());
                    }
                    audioDecoder.start();
                }
            });
        });
    }

    public final void refreshClip(int clipIndex) {

    }

    public final void refreshAll() {

    }

    public void resetCrop(int clipIndex) {
        // Restores the clip to its whole source, from 0 to its duration, and applies the same
        // range to its render entry.
        checkIndex(clipIndex, "未找到该视频");
        VideoClip videoClip = clips.get(clipIndex);
        videoClip.setStartTime(0L).setEndTime(videoClip.getDuration());

        ZYVideo videoInfo = videoEditor.videos.get(clipIndex);
        videoInfo.resetTime(TimeFormatter.toSeconds(videoClip.getStartTime(), 6), TimeFormatter.toSeconds(videoClip.getEndTime(), 6));

        // The background audio is laid out again over the new length before the total is stored;
        // loopAudio computes the length from the clips itself.
        if (audioInfoList.size() > 0) {
            MediaSource audioInfoItem = audioInfoList.get(0);
            loopAudio(audioInfoItem, audioInfoItem.getStartTime(), audioInfoItem.getEndTime());
        }
        updateTotalDuration();
    }

    public void clearPreviewTransition() {
        previewTransition = false;
    }

    public void clearReplayState() {
        clearPreviewTransition();
        switchNextVideo = false;
    }

    public void resetClipAdjust(int videoIndex) {
        checkIndex(videoIndex, "未找到该视频");
        VideoClip videoClip = clips.get(videoIndex);

        ZYVideo videoInfo = videoEditor.videos.get(videoIndex);
        effects.clearVideoExposureTone(videoClip, videoInfo);
    }

    public void resetClipFilter(int videoIndex) {
        checkIndex(videoIndex, "未找到该视频");
        VideoClip videoClip = clips.get(videoIndex);

        ZYVideo videoInfo = videoEditor.videos.get(videoIndex);
        effects.clearVideoFilter(videoClip, videoInfo);
    }

    public void makeCurrent() {
        if (videoEditor != null) {
            videoEditor.makeCurrent();
        }
    }

    /**
     * 生命周期同步方法
     */
    public void onPause() {
        if (displayView != null) {
            displayView.onPause();
        }
    }

    /**
     * 生命周期同步方法
     */
    public void onResume(@Nullable ZyDisplayWrapperView displayWrapper) {
        // A non-null wrapper replaces the stored display view before it is resumed; a null wrapper
        // just resumes the current view.
        if (displayWrapper != null) {
            displayView = displayWrapper.getDisplayView();
        }
        if (displayView != null) {
            displayView.onResume();
        }
    }

    /**
     * 生命周期同步方法
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        if (displayView != null) {
            displayView.onWindowFocusChanged(hasFocus);
        }
    }

    public void clearAudio() {
        resetAudio(false);
    }

    /**
     * All entries share one source, so closing the first entry closes it. The list is emptied and
     * the player released; only resetAudio(false) also resets the volume to 1.
     */
    public final void resetAudio(boolean clear) {
        if (audioInfoList.size() > 0) {
            MediaSource audioInfo = audioInfoList.get(0);
            MediaInfoUtils.closeAudio(audioInfo.getPath(), audioInfo.getDescriptor());
        }
        audioInfoList.clear();
        if (bgmPlayer != null) bgmPlayer.release();
        if (!clear) audioVolume = 1.0f;
    }

    public void release() {
        // Export work is stopped first, then every clip's decoders, then the background player,
        // and finally the lists, the display and the editor.
        if (audioAdjustTask != null) {
            audioAdjustTask.cancel();
        }

        if (audioComposer != null) {
            audioComposer.release();
        }

        if (recorder != null) {
            recorder.release2();
        }

        for (VideoClip clip : clips) {
            BaseDecoder separateAudioDecoder = clip.getAudioDecoder();
            BaseSurfaceDecoder separateSurfaceDecoder = clip.getVideoDecoder();
            if (separateAudioDecoder != null) {
                // The volume is set to zero before release.
                separateAudioDecoder.setVolume(0.0F);
                separateAudioDecoder.release();
            }
            if (separateSurfaceDecoder != null) {
                separateSurfaceDecoder.release();
                separateSurfaceDecoder.setOnFrameListener(null);
                separateSurfaceDecoder.setOnEndListener(null);
            }
            setListener(null);
            clip.getAdjustments().clear();
        }
        if (bgmPlayer != null) {
            bgmPlayer.setPaused(true);
            bgmPlayer.release();
            bgmPlayer = null;
        }

        // The tool drawables are cleared only when both are set.
        if (secondaryTool != null && primaryTool != null) {
            secondaryTool = null;
            primaryTool = null;
        }

        clips.clear();
        textStickers.clear();
        gifStickers.clear();
        imageStickers.clear();
        effects.setEditor(null);
        clearAudio();
        // Must run while videoEditor is still set, since destroyDisplay calls its onDestroy before
        // the reference is dropped below.
        destroyDisplay();
        if (videoEditor != null) {
            videoEditor = null;
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }
        released = true;
        // Dropping the singleton makes the next getInstance build a new manager with empty state.
        instance = null;
        System.gc();
    }

    /**
     * 渲染控件的生存周期的处理
     */
    public final void destroyDisplay() {
        if (displayView != null) {
            displayView.onDestroy();
        }
        if (videoEditor != null) {
            videoEditor.onDestroy();
        }
        ZYUIUtils.DestroyGPUEnviroment();
    }

    public void refresh() {

    }

    /**
     * @return int 当前播放的片段视频
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getSeekIndex() {
        return seekIndex;
    }

    /**
     * @param filePath 资源目录
     */
    public void addAssetImageFolder(@NonNull String filePath) {
        // Rejects a path that FileUtil.isValidFile does not accept before the editor sees it.
        if (!FileUtil.isValidFile(filePath)) {
            throw new IllegalArgumentException("资源路径不合法,path:" + filePath);
        }
        videoEditor.addAssetImageFolder(filePath);
    }

    /**
     * 根据绝对路径中的音频文件设置背景音频
     *
     * @param path 绝对路径，不能为空
     * @return true 设置背景音频成功
     */
    public boolean setBackgroundAudio(@NonNull String path) {
        // The whole track, from 0 to its full audio duration, becomes the requested range;
        // addBackgroundAudio then loops it to fill the timeline.
        if (MediaChecks.isNotAudioSource(path, null)) {
            LogUtil.info(TAG, "音频文件不包含音频轨道或者音频时长异常,path:" + path);
            return false;
        }
        return addBackgroundAudio(path, null, 0L, MediaInfoUtils.getAudioDuration(path));
    }

    /**
     * 根据Assets/res 目录下的音频文件设置背景音频
     *
     * @param afd 资源帮助文件描述
     * @return 设置背景音频成功
     */
    public boolean setBackgroundAudioAsset(@NonNull AssetFileDescriptor afd) {
        if (MediaChecks.isNotAudioSource(null, afd)) {
            LogUtil.info(TAG, "音频文件不包含音频轨道或者音频时长异常");
            return false;
        }
        return addBackgroundAudio(null, afd, 0L, MediaInfoUtils.getAssetAudioDuration(afd));
    }


    public List<MediaSource> getAudioInfoList() {
        return audioInfoList;
    }

    /**
     * 更新音频和视频的合成总时长信息
     */
    public final void updateTotalDuration() {
        // With no global speed (-1), each clip's own speed is used; otherwise the global speed
        // applies to every clip.
        totalDuration = Double.compare(speedPeriod, -1.0) == 0 ? TimeFormatter.getTotalDuration(clips) : TimeFormatter.getTotalDurationWithSpeed(clips, speedPeriod);
    }

    /**
     * @return 返回视频总倍数播放时长
     */
    public long getTotalDuration() {
        return totalDuration;
    }


    /**
     * @return long 返回当前视频播放时间的时间戳
     */
    public long getCurrentPosBySpeed() {
        return currentPosBySpeed;
    }

    public void play() {
        startPlay(true);
    }

    /**
     * 从当前seek位置或当前片段开始播放
     *
     * @param isAutoAdvance 播放结束后是否自动切换到下一段视频
     */
    public void startPlay(boolean isAutoAdvance) {
        // After a completed seek, playback starts from the clip that was sought; otherwise it
        // continues from the clip that was playing.
        int currentClipIndex = seekCompleted ? seekIndex : currentIndex;
        checkIndex(currentClipIndex, "未找到这段视频");
        autoAdvance = isAutoAdvance;
        double seekTime;
        // Without a seek, any clip other than 0 just unpauses its running decoders; only clip 0 is
        // started fresh from its stored play position.
        if (!seekCompleted) {
            if (currentClipIndex != 0) {
                resume();
                return;
            }
            seekTime = clips.get(currentClipIndex).getPlayPosition();
        } else {
            double h = clips.get(currentClipIndex).getPlayPosition();
            // A sought clip with a head transition whose play position is under 2,000,000 was
            // reached through the previous clip's transition. videoSeek moved that seek onto the
            // previous clip and loadNextVideoFrame filled this clip's position, so playback starts
            // one clip earlier.
            if (nextVideoSeekCompleted && !switchNextVideo && clips.get(currentClipIndex).getHeadTransition() != null && h < 2E06) {
                //处于前一个片段的转场区间，从前一个片段开始播放
                currentClipIndex--;
            }
            seekTime = clips.get(currentClipIndex).getPlayPosition();
        }
        VideoClip videoClip = clips.get(currentClipIndex);
        LogUtil.debug(TAG, "currentIndex:" + currentIndex + ",videoIndex" + currentClipIndex + ",seekTime---------------:" + seekTime + ",startTime:" + videoClip.getStartTime() + ",endTime-----:" + videoClip.getEndTime());
        // Negative positions are clamped to 0, and positions past the clip are clamped to its
        // length in play time. For example, a clip from 0 to 10,000,000 at speed 2 allows at most
        // 5,000,000.
        if (seekTime < 0) {
            LogUtil.info(TAG, "seek时间设置错误，seekTime:" + seekTime);
            seekTime = 0;
        }

        if (Double.compare(seekTime, (videoClip.getEndTime() - videoClip.getStartTime()) / getClipSpeed(videoClip)) > 0) {
            LogUtil.info(TAG, "seek时间设置错误，seekTime:" + seekTime);
            seekTime = (videoClip.getEndTime() - videoClip.getStartTime()) / getClipSpeed(videoClip);
        }

        // A completed seek has already configured the decoders, so they only need unpausing.
        // Otherwise prepareVideo restarts them at seekTime before playVideo runs.
        if (seekCompleted) {
            startVideo(currentClipIndex);
        } else {
            prepareVideo(currentClipIndex, seekTime, true);
            startVideo(currentClipIndex);
        }

        // Source time of the start point, used to set both timeline positions before any frame
        // arrives.
        long currentSrcTime = (long) (getClipSpeed(videoClip) * seekTime + videoClip.getStartTime());
        currentPos = TimeFormatter.getPosition(currentClipIndex, currentSrcTime, clips);
        currentPosBySpeed = speedPeriod == -1 ? TimeFormatter.getPositionBySpeed(currentClipIndex, currentSrcTime, clips) : TimeFormatter.getPositionWithSpeed(currentClipIndex, currentSrcTime, clips, speedPeriod);

        // findAudioIndex reads the currentPosBySpeed set just above, so the background track
        // resumes at the matching segment and offset.
        if (!switchNextVideo) {
            int audioIndex = findAudioIndex();
            if (bgmPlayer != null) {
                bgmPlayer.release();
            }
            playAudio(audioIndex);
        }


        // Preloads the next clip unless the seek already did. Inside the transition window, it
        // starts at the offset already passed, using the formula from seekTo; otherwise it starts
        // at 0.
        if (!nextVideoSeekCompleted && currentClipIndex < clips.size() - 1) {
            long transSeekTime = 0;
            if (isSeekInTransition(videoClip, seekTime)) {
                transSeekTime = (long) (2E06 - (videoClip.getEndTime() - currentSrcTime) / getClipSpeed(videoClip));
            }
            LogUtil.debug(TAG, "startTime:" + currentSrcTime + ",nextSeekTime----------:" + transSeekTime);
            prepareVideo(currentClipIndex + 1, transSeekTime, true);
        }
    }

    public final void startVideo(int currentVideoIndex) {
        // Audio is resumed only when no transition preview is running.
        playVideo(currentVideoIndex, !previewTransition);
    }

    /**
     * 播放某段视频，并在到达转场区间时切换到下一段
     *
     * @param currentVideoIndex 播放开始的视频片段index
     * @param needVideoEffect   是否同时恢复该片段的音频解码
     */
    public final void playVideo(int currentVideoIndex, boolean needVideoEffect) {
        checkIndex(currentVideoIndex, "未找到这段视频");
        //reset
        currentIndex = currentVideoIndex;
        // Clearing seekCompleted makes a later startPlay use currentIndex instead of the stale
        // seekIndex.
        seekCompleted = false;

        if (listener != null) {
            listener.onVideoStart(currentVideoIndex);
        }

        VideoClip videoClip = clips.get(currentVideoIndex);
        BaseSurfaceDecoder surfaceDecoder = videoClip.getVideoDecoder();
        // With needVideoEffect false, which happens in transition preview and in export, the audio
        // decoder is left as it is.
        BaseDecoder audioDecoder = needVideoEffect ? videoClip.getAudioDecoder() : null;
        if (audioDecoder != null) {
            audioDecoder.setPaused(false); //恢复音频
        }
        surfaceDecoder.setPaused(false);//恢复图像

        surfaceDecoder.setAutoPlay(true);
        LogUtil.debug(TAG, "video start.......");
        ZYVideo videoInfo = videoEditor.videos.get(currentVideoIndex);

        videoEditor.start();
        playing = true;
        // Source time where the transition window starts. For example, with end 10,000,000 and
        // speed 1, this is 8,000,000.
        long currentSeekTime = (long) (videoClip.getEndTime() - getClipSpeed(videoClip) * 2E06);
        long endTime = videoClip.getEndTime();
        // Becomes true once the switch to the next clip has been posted. It prevents a second
        // switch and stops this clip from overwriting the positions, which the next clip's
        // listener now updates.
        AtomicBoolean effecting = new AtomicBoolean(false);


        BaseSurfaceDecoder.FrameListener showed = frameTime -> {
            if (!effecting.get()) {
                currentPos = TimeFormatter.getPosition(currentVideoIndex, frameTime, clips);
                currentPosBySpeed = speedPeriod == -1.0 ? TimeFormatter.getPositionBySpeed(currentVideoIndex, frameTime, clips) : TimeFormatter.getPositionWithSpeed(currentVideoIndex, frameTime, clips, speedPeriod);
            }

            videoInfo.presentationAtTime(TimeFormatter.toSeconds(frameTime, 6));
            videoClip.setPlayPosition((frameTime - videoClip.getStartTime()) / getClipSpeed(videoClip));

            // A frame counts as inside the window from the window start through endTime; only
            // clips with a transition react to it.
            boolean isWaitingEffect = frameTime >= currentSeekTime && frameTime <= endTime;
            if (isWaitingEffect && videoClip.isTransitionEnabled()
                    && !effecting.get()
            ) {
                LogUtil.debug(TAG, "开始转场");
                // During export, every decoder leaves recording mode while the two clips overlap,
                // and the clip-end handler turns recording back on.
                if (outputAllowed) {
                    for (VideoClip clip1 : clips) {
                        BaseSurfaceDecoder separateSurfaceDecoder = clip1.getVideoDecoder();
                        if (separateSurfaceDecoder != null) {
                            separateSurfaceDecoder.setSpeed(getClipSpeed(clip1));
                            separateSurfaceDecoder.setRecording(false);
                        }
                    }
                }

                effecting.set(true);
                MainThreadUtil.post(() -> {
                    // Posted so that the next clip is started on the main thread;
                    // nextVideoSeekCompleted is cleared afterwards, so the next startPlay preloads
                    // again.
                    switchToVideo(currentVideoIndex + 1, needVideoEffect);
                    nextVideoSeekCompleted = false;
                });
            }

            if (effecting.get() && videoClip.getTailTransition() != null) {
                // tailTransition seconds measured back from the end. With the 1.0 that
                // setTransition stores, end 10,000,000 and speed 1, the begin time is 9,000,000,
                // the middle of the two-second window.
                double nextTransitionPeriod = videoClip.getTailTransition() * 1E06;
                long nextTransitionBeginPts = (long) (endTime - getClipSpeed(videoClip) * nextTransitionPeriod);
                // When auto-advance is off and this clip is the one that was sought, playback
                // stops halfway through the transition and reports the clip as ended.
                if (!autoAdvance && frameTime >= nextTransitionBeginPts && seekIndex == currentVideoIndex) {
                    //非自动播放时在转场中途停止
                    pause();
                    LogUtil.debug(TAG, "stop in half transition");
                    MainThreadUtil.post(() -> {
                        if (listener != null) {
                            listener.onVideoEnd(currentVideoIndex);
                        }
                    });
                }
            }
        };
        surfaceDecoder.setOnFrameListener(showed);

        surfaceDecoder.setOnEndListener(frameTime -> {
            MainThreadUtil.post(() -> {
                if (switchNextVideo) {
                    // replay set switchNextVideo, so the decoders of the clip now current are
                    // released once and the flag is cleared.
                    releaseDecoders(currentIndex);
                    switchNextVideo = false;
                }

                //表示一个完整视频的播放完毕
                boolean isLastVideoPlayOver = (effecting.get() && currentIndex - 1 == clips.size() - 1)
                        || (!effecting.get() && currentIndex == clips.size() - 1);

                // Turns recording back on for every decoder after the transition period, which had
                // turned it off.
                if (outputAllowed) {
                    for (VideoClip clip1 : clips) {
                        BaseSurfaceDecoder separateSurfaceDecoder = clip1.getVideoDecoder();
                        if (separateSurfaceDecoder != null) {
                            separateSurfaceDecoder.setSpeed(getClipSpeed(clip1));
                            separateSurfaceDecoder.setRecording(true);
                        }
                    }
                }

                //重置player
                videoClip.setPlayPosition(0.0);
                // Only a clip that ended without a transition switches here; a clip with a
                // transition already switched from its frame listener.
                if (!effecting.get()) {
                    //将其自动切换到下一个
                    if (autoAdvance) {
                        switchToVideo(currentVideoIndex + 1, needVideoEffect);
                    }
                    if (listener != null) {
                        listener.onVideoEnd(currentVideoIndex);
                    }
                }

                // With a transition, currentIndex has already moved to the next clip, so the last
                // clip is detected when currentIndex - 1 is the last index; without one,
                // currentIndex itself is compared with the last index.
                if (isLastVideoPlayOver) {
                    videoEditor.stop();
                    // During export, the end of the last clip tells the muxer that video has
                    // ended; in preview it reports onPlayFinished and clears playing instead.
                    if (outputAllowed) {
                        if (recorder != null) {
                            recorder.signalVideoEnd();
                        }
                        ThreadPools.onOutputFinished();
                    } else {
                        if (listener != null) {
                            listener.onPlayFinished();
                        }
                        playing = false;
                    }
                    System.gc();
                }
            });
        });

    }

    public final void switchToVideo(int videoIndex, boolean needVideoEffect) {
        // An index past the last clip does nothing, which ends the chain after the final clip. The
        // next clip is preloaded from 0 as soon as this one starts.
        if (videoIndex < clips.size()) {
            LogUtil.debug(TAG, "切换后index：" + videoIndex + ",mCurrentPos:" + currentPosBySpeed);
            playVideo(videoIndex, needVideoEffect);
            if (videoIndex + 1 < clips.size()) {
                prepareVideo(videoIndex + 1, 0.0, needVideoEffect);
            }
        }
    }

    /**
     * 获取当前播放位置所对应的具体audio info 的index
     *
     * @return int index
     */
    public final int findAudioIndex() {
        // Segments are ordered by attachTime. Index i is chosen when the position lies in [attach
        // i, attach i+1). Any position not inside an earlier range falls to the last segment. For
        // example, with attach times 0, 5,000,000 and 10,000,000, position 7,000,000 gives 1 and
        // 12,000,000 gives 2.
        if (audioInfoList.size() == 0) {
            return -1;
        } else if (audioInfoList.size() == 1) {
            return 0;
        } else {
            for (int i = 0; i < audioInfoList.size(); i++) {
                //判断当前播放位置是否处于某段音频的区间内
                boolean between = i + 1 <= audioInfoList.size() - 1 &&
                        currentPosBySpeed >= audioInfoList.get(i).getAttachTime()
                        && currentPosBySpeed < audioInfoList.get(i + 1).getAttachTime();
                boolean isLast = i == audioInfoList.size() - 1;
                if (between) {
                    LogUtil.debug(TAG, String.format(Locale.ROOT, "i:%d,mCurrentPos:%d   between %d   and  %d ", i, currentPosBySpeed, audioInfoList.get(i).getAttachTime(), audioInfoList.get(i + 1).getAttachTime()));
                } else if (isLast) {
                    LogUtil.debug(TAG, String.format(Locale.ROOT, "i:%d,mCurrentPos:%d   between %d   and  %d ", i, currentPosBySpeed, audioInfoList.get(i).getAttachTime(), audioInfoList.get(i).getEndTime() - audioInfoList.get(i).getStartTime() + audioInfoList.get(i).getAttachTime()));
                    LogUtil.debug(TAG, "---------------------------------------------------");
                }

                if (between || isLast) {
                    LogUtil.debug("VideoEditManager", "return i:" + i);
                    return i;
                }
            }
            return -1;
        }
    }

    public final void playAudio(int audioIndex) {
        // Returns without action on an empty list or an out-of-range index. This also ends the
        // completion chain below after the last segment.
        if (audioInfoList.size() == 0
                || audioIndex < 0 || audioIndex >= audioInfoList.size()) return;
        MediaSource currentAudioInfo = audioInfoList.get(audioIndex);
        if (bgmPlayer != null && currentAudioInfo != null) {
            ThreadPools.getExecutor().execute(() -> {
                // Waits off the main thread, polling every 10 ms, until the player reaches state 8
                // or 1, just as startDecoders does for clip decoders.
                while (bgmPlayer.getState() != 8 && bgmPlayer.getState() != 1) {
                    SystemClock.sleep(10L);
                }
                MainThreadUtil.post(() -> {
                    bgmPlayer.setAudioSource(currentAudioInfo.getPath(), currentAudioInfo.getDescriptor());
                    LogUtil.debug(TAG, "audioIndex:" + audioIndex + ",mCurrentPos :" + currentPos + ",mCurrentPosBySpeed:" + currentPosBySpeed + ",attachTime:" + currentAudioInfo.getAttachTime() + ",startTime:" + (currentAudioInfo.getStartTime() + (currentPosBySpeed - currentAudioInfo.getAttachTime())) + "currentAudioInfo.getEndTime():" + currentAudioInfo.getEndTime());
                    // Source offset equals the segment start plus the time already played in this
                    // segment. For example, with segment start 1,000,000, attachTime 5,000,000 and
                    // position 7,000,000, it gives 3,000,000.
                    long startTime = currentAudioInfo.getStartTime() + (currentPosBySpeed - currentAudioInfo.getAttachTime());
                    bgmPlayer.setPaused(false);
                    bgmPlayer.seekTo(startTime);
                    bgmPlayer.setEndTime(currentAudioInfo.getEndTime());
                    bgmPlayer.setVolume(currentAudioInfo.getVolume());
                    bgmPlayer.start();
                    // When one segment finishes, the next segment starts from its own attachTime
                    // offset, through the same path.
                    bgmPlayer.setOnCompletionListener(() -> {
                        MainThreadUtil.post(() -> {
                            playAudio(audioIndex + 1);
                        });
                    });
                });
            });
        }
    }

    /****************************************** 后端输出方法 ******************************************/

    /**
     * 开始输出到指定的uri
     *
     * @param uri
     */
    public void startOutput(@NonNull Uri uri) {
        // The parameter is annotated @NonNull, but a null value is still rejected with an
        // exception here.
        if (uri == null) {
            throw new IllegalArgumentException("视频合成地址不能为空");
        }
        outputUri = uri;

        //release原来质量下所有的资源
        for (VideoClip videoClip : clips) {
            // The preview decoders are stopped. startFrameOutput restarts playback from clip 0
            // once the muxer is running.
            videoClip.getAudioDecoder().release();
            videoClip.getVideoDecoder().release();
        }
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }
        // Cleared before the audio stage starts, because its wait loop stops as soon as this flag
        // is set.
        outputCancelled = false;
        startAudioOutput();
    }


    /**
     * 编码器启动成功，开始输出视频帧
     */
    public final void onMuxerStarted() {
        LogUtil.debug(TAG, "开始视频帧输出-----");
        // Auto-advance is forced on so that export plays straight through every clip.
        autoAdvance = true;
        videoEditor.allowDataOutput(true);
        videoEditor.start();
        // Set before startFrameOutput, so startDecoders and the frame listeners see export mode
        // from the first frame.
        outputAllowed = true;
        startFrameOutput();
    }


    public final int getMinFrameRate() {
        // Smallest frame rate among all clips. For example, clips at 30, 24 and 60 give 24. It
        // needs at least one clip, since clips.get(0) throws on an empty list.
        int mFrameRate = clips.get(0).getFrameRate();
        for (int i = 1; i < clips.size(); i++) {
            if (mFrameRate > clips.get(i).getFrameRate()) {
                mFrameRate = clips.get(i).getFrameRate();
            }
        }
        return mFrameRate;
    }

    public final boolean isResampleFinished() {
        // True only when every clip has a non-empty resample path; an empty clip list counts as
        // finished.
        for (VideoClip videoClip : clips) {
            if (TextUtils.isEmpty(videoClip.getResamplePath())) {
                return false;
            }
        }
        return true;
    }

    private boolean isResampleFailed() {
        // Counts as failed only when no clip is still resampling and at least one clip still has
        // no resample path.
        for (VideoClip videoClip : clips) {
            if (videoClip.isResampling()) {
                return false;
            }
        }
        return !isResampleFinished();
    }

    public final void prepareAudioAdjust() {
        // The task is built once and reused. It reads clips each time it runs, so it covers the
        // clips present at export time.
        if (adjustTask == null) {
            adjustTask = () -> {
                LogUtil.debug(TAG, "outputAudioAdjust adjust--------------");
                AdjustSegment[] segments = new AdjustSegment[clips.size()];
                for (int i = 0; i < clips.size(); i++) {
                    VideoClip videoClip = clips.get(i);
                    // The end handed to each segment is the clip's endTime, pulled back by speed ×
                    // 2,000,000 when the clip has a transition, which matches where startDecoders
                    // ends its audio.
                    long duration = videoClip.getEndTime();
                    if (videoClip.isTransitionEnabled()) {
                        duration = (long) (duration - getClipSpeed(videoClip) * 2E06);
                    }
                    // Each clip's resampled PCM is read at 48000 Hz from its own start, with the
                    // global video volume used in place of the clip's own volume unless it is -1.
                    segments[i] =
                            new AdjustSegment(videoClip.getResamplePath(), 48000, videoClip.getStartTime(), duration, Float.compare(videoVolume, -1.0F) == 0 ? videoClip.getVolume() : videoVolume, getClipSpeed(videoClip));
                }
                String audioDir = ThreadPools.audioDir;
                FileUtil.ensureDir(audioDir);
                // The millisecond clock makes the file name different for each run in the shared
                // audio directory.
                String fileName = audioDir + "/audio_adjust" + System.currentTimeMillis();
                AudioAdjustManager adjustManager = new AudioAdjustManager();
                audioAdjustTask = adjustManager;
                // The result handler receives the output file name, and prepare must come before
                // start.
                adjustManager.listener = new DownloadResultHandler(this, fileName);
                adjustManager.prepare(segments, fileName);
                audioAdjustTask.start();
            };
        }
    }

    /**
     * 将调整后的视频音频与背景音频合成
     */
    public final void composeAudio(String audioFileName) {
        // The adjusted track covers the whole timeline and has already been adjusted, so it is
        // added with volume 1 and speed 1.
        long audioPeriod = Double.compare(speedPeriod, -1.0) == 0 ? TimeFormatter.getTotalDuration(clips) : TimeFormatter.getTotalDurationWithSpeed(clips, speedPeriod);
        AdjustSegment adjust = new AdjustSegment(audioFileName, 48000, 0L, audioPeriod, 1.0F, 1.0);
        // Reads the source, range and volume from the first background entry. An empty
        // audioInfoList makes get(0) throw, so callers need at least one entry.
        ComposeInput bgm = new ComposeInput(audioInfoList.get(0).getPath(), audioInfoList.get(0).getDescriptor(), 48000, audioInfoList.get(0).getStartTime(), audioInfoList.get(0).getEndTime(), audioInfoList.get(0).getVolume());

        String composeFileName = ThreadPools.audioDir + "/audio_compose" + System.currentTimeMillis();
        AudioComposeManager composer = new AudioComposeManager();
        audioComposer = composer;
        composer.listener = new ExportResultHandler(this);
        composer.prepare(adjust, bgm, composeFileName);
        // One round per background segment laid out by addBackgroundAudio or loopAudio.
        audioComposer.setTotalRounds(audioInfoList.size());
        audioComposer.start();
    }

    public final void onOutputError(String msg, Exception e) {
        // Export stops before the error is reported. The message is "media output error: " plus
        // msg, followed by a comma and the exception's message when that message is non-empty.
        stopOutput();
        if (listener != null) {
            String message = TextUtils.isEmpty(msg) ? "" : msg;
            LogUtil.exception(TAG, message, e);
            String errMsg = "media output error: " + message + (!TextUtils.isEmpty(LogUtil.exceptionMessage(e)) ? "," + LogUtil.exceptionMessage(e) : "");
            listener.onError(errMsg);
        }
    }

    /**
     * 合成最终输出的视频
     */
    public final void startMux(String audioFileName) {
        // Once muxing begins, the estimated audio progress stops.
        MainThreadUtil.remove(progressRunnable);
        videoEditor.setRecordType(1);
        // The record frame rate is the lowest among the clips.
        ThreadPools.recordFrameRate = getMinFrameRate();
        recorder = new AVMuxer();
        recorder.initialize(audioFileName, outputUri);
        Surface recorderSurface = recorder.getInputSurface();
        // Without an encoder input surface, no frames can be recorded, so the muxer is released
        // and the error is reported.
        if (recorderSurface == null) {
            recorder.release2();
            MainThreadUtil.remove(progressRunnable);
            onOutputError("error,encoder surface config error,check encoder config for detail", null);
            return;
        }

        videoEditor.initRecordSurface(recorderSurface);
        // Frames drawn to the record surface notify the muxer's drain listener.
        videoEditor.getRecordSurface().listener = recorder.getDrainListener();
        recorder.setListener(new UploadResultHandler(this));

        // Frame output starts only after startMuxing succeeds; when it fails, nothing more is
        // started here.
        if (recorder.startMuxing()) {
            onMuxerStarted();
        }

    }

    public void cancelOutput() {
        // Stops playback and decoders first, then the queued runnables and the audio stages, and
        // finally deletes whatever was written to the output URI.
        stopOutput();
        MainThreadUtil.remove(progressRunnable);
        MainThreadUtil.remove(adjustTask);
        if (audioAdjustTask != null) {
            audioAdjustTask.cancel();
        }
        if (audioComposer != null) {
            audioComposer.release();
        }
        if (recorder != null) {
            recorder.release2();
        }
        outputCancelled = true;
        UriUtils.deleteUri(outputUri);
        LogUtil.debug(TAG, "output cancel");
    }

    public boolean isInvisibleReady() {
        return mInvisibleReady;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isPreviewTransition() {
        return previewTransition;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * 设置视频播放器的监听器
     *
     * @param listener 监听器对象
     */
    public void setListener(@Nullable VideoEditCallback listener) {
        this.listener = listener;
    }

    public void setAutoAdvance(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

    /****************************************** 前端渲染接口 ******************************************/

    public void setTools(@Nullable Drawable primaryTool, @Nullable Drawable secondaryTool) {
        // Each non-null drawable is stored and handed to the display view, which must already be
        // set. A null argument leaves the earlier tool in place.
        if (primaryTool != null) {
            this.primaryTool = primaryTool;
            displayView.setTool(primaryTool, 0);
        }
        if (secondaryTool != null) {
            this.secondaryTool = secondaryTool;
            displayView.setTool(secondaryTool, 3);
        }
    }

    public void setDefaultFontName(String fontName) {
        // Throws when MediaChecks reports the font as missing, before the editor is changed.
        if (MediaChecks.isMissingAsset(fontName)) {
            throw new IllegalArgumentException("默认字体文件不存在");
        }
        videoEditor.setDefaultFontName(fontName);
    }

    public void setPreviewDisabled(boolean disabled) {
        if (videoEditor != null) {
            videoEditor.setPreview(!disabled);
        }
    }

    public void clearAll() {
        videoEditor.clearAll();
    }


    /**
     * 设置视频全局宽高比率
     *
     * @param aspectRatio 宽高比数组中的index
     */
    public void setAspectRatio(int aspectRatio) {
        // The index must be within ThreadPools.aspectRatios. Setting the current index again
        // returns before the render size is recomputed.
        if (aspectRatio < 0 || aspectRatio >= ThreadPools.aspectRatios.length) {
            throw new IllegalArgumentException("参数设置异常,aspectRatio:" + aspectRatio);
        }
        if (aspectRatioIndex == aspectRatio) {
            return;
        }
        aspectRatioIndex = aspectRatio;
        VideoSize videoSize = updateRenderSize();
        videoEditor.setRenderSize((int) videoSize.width, (int) videoSize.height);
    }

    /**
     * @return 返回当前选取比例index
     */
    public int getAspectRatioIndex() {
        return aspectRatioIndex;
    }

    /**
     * 提供视图容器的宽高，注意，不是画面的宽高
     */
    public VideoSize getViewSize() {
        // Returns 0 × 0 without a display view; otherwise the view rectangle's size, which can
        // differ from the render size.
        if (displayView == null) {
            return new VideoSize(0.0F, 0.0F);
        }
        Rect rect = displayView.getRect();
        int w = rect.right - rect.left;
        int h = rect.bottom - rect.top;
        return new VideoSize(w, h);
    }


    /**
     * @param position 背景音频音量 0~1
     */
    public void setAudioVolume(@FloatRange(from = 0, to = 1) float position) {
        // With no background audio, or with an unchanged value, it returns before the range check,
        // so nothing is stored.
        if (audioInfoList.size() == 0
                || Float.compare(audioVolume, position) == 0) {
            return;
        }
        if (MediaChecks.isOutOfUnitRange(position)) {
            throw new IllegalArgumentException("音量参数设置超出范围0~1,volume:" + position);
        }

        // The volume is written into every segment and the live player, so it holds until the next
        // rebuild, which copies audioVolume.
        for (MediaSource audioInfo : this.audioInfoList) {
            audioInfo.setVolume(position);
        }
        audioVolume = position;
        if (bgmPlayer != null) {
            bgmPlayer.setVolume(position);
        }
    }


    /**
     * @param seekTime 片段内的seek时间
     * @param needShow 是否同时处理音频解码器
     */
    public final void prepareVideo(int videoIndex, double seekTime, boolean needShow) {
        // Releases the clip's decoders first so that startDecoders waits only for them to become
        // idle. It then preloads with auto-play and the ready-pause, and skips audio when needShow
        // is false.
        checkIndex(videoIndex, "未找到这段视频");
        VideoClip videoClip = clips.get(videoIndex);
        ZYVideo videoInfo = videoEditor.videos.get(videoIndex);
        BaseSurfaceDecoder separateSurfaceDecoder = getVideoDecoder(videoIndex);
        BaseDecoder separateAudioDecoder = needShow ? getAudioDecoder(videoIndex) : null;

        if (separateSurfaceDecoder != null) {
            separateSurfaceDecoder.release();
        }

        if (separateAudioDecoder != null) {
            separateAudioDecoder.release();
        }

        startDecoders(videoIndex, seekTime, needShow, videoClip, videoInfo, true, new AtomicBoolean(false));
    }

    public final void prepareVideoWithAudio(int videoIndex, double seekTime) {
        prepareVideo(videoIndex, seekTime, true);
    }

    /**
     * 在videoIndex位置添加视频
     *
     * @param videoIndex 片段位置
     * @param videoInfo  视频uri
     * @return 设置成功
     */
    public boolean addVideo(int videoIndex, @NonNull Uri videoInfo) {
        // A duration of 0 counts as an unreadable file, and the clip is not added.
        long duration = MediaInfoUtils.getDuration(videoInfo);
        if (duration == 0) {
            LogUtil.info(TAG, "视频时长读取异常");
            return false;
        }
        // The whole source is used. The speed is 1 unless a global speed is set, and a filter
        // index of -1 means no filter is applied.
        boolean tempRet = insertVideo(videoIndex, videoInfo.toString(), videoInfo, 0, duration, duration, speedPeriod == -1 ? 1 : speedPeriod, 0, 0, -1, null, -1, null);
        //刷新编辑数据
        if (tempRet) {
            resetClipMode(videoIndex);
        }
        return tempRet;
    }

    public final boolean insertVideo(int index, @NonNull String path, @NonNull Uri uri, long startTime, long endTime, long duration, double speed, int displayMode,
            int rotation, int filterIndex, String filterPath, int filterIntensity, Map<String, Float> adjustments) {
        // index may equal clips.size(), which appends the clip; any larger or negative index
        // throws.
        if (index < 0 || index > clips.size()) {
            throw new IllegalArgumentException("错误的添加位置,add video index:" + index);
        }
        if (uri == null) {
            LogUtil.error(TAG, "文件异常,path:" + path);
            return false;
        }
        int sourceRotation = MediaInfoUtils.getRotation(uri);
        VideoSize videoSize = MediaInfoUtils.getVideoSize(uri);
        VideoClip videoClip = new VideoClip();
        // The clip is added, with its size, before the decoders are fetched, because
        // getVideoDecoder looks the clip up by index and makes a decoder only for a clip with a
        // video track. The audio decoder is fetched first: once the clip has a video decoder,
        // getAudioDecoder gives the clip's own.
        videoClip.videoSize = videoSize;
        clips.add(index, videoClip);
        BaseDecoder audioDecoder = getAudioDecoder(index);
        BaseSurfaceDecoder videoDecoder = getVideoDecoder(index);
        ZYVideo video = new ZYVideo();
        video.setSpeed((float) speed);
        // The render entry goes in at the same index as the clip, keeping both lists aligned.
        videoEditor.insertVideoAtIndex(video, index);
        videoClip.path = path;
        videoClip.uri = uri;
        videoClip.duration = duration;
        videoClip.startTime = startTime;
        videoClip.endTime = endTime;
        videoClip.speed = speed;
        videoClip.displayMode = displayMode;
        videoClip.rotation = rotation;
        videoClip.videoDecoder = videoDecoder;
        videoClip.audioDecoder = audioDecoder;
        videoClip.sourceRotation = sourceRotation;
        // Any of the five keys missing from the given map is stored as 0.
        if (adjustments != null) {
            Float exposure = adjustments.get("Exposure");
            Float contrast = adjustments.get("Contrast");
            Float saturation = adjustments.get("Saturation");
            Float colorTemp = adjustments.get("ColorTemp");
            Float hue = adjustments.get("Hue");
            videoClip.adjustments.put("Exposure", exposure == null ? 0.0F : exposure.floatValue());
            videoClip.adjustments.put("Contrast", contrast == null ? 0.0F : contrast.floatValue());
            videoClip.adjustments.put("Saturation", saturation == null ? 0.0F : saturation.floatValue());
            videoClip.adjustments.put("ColorTemp", colorTemp == null ? 0.0F : colorTemp.floatValue());
            videoClip.adjustments.put("Hue", hue != null ? hue.floatValue() : 0.0F);
        }
        video.resetTime(TimeFormatter.toSeconds(videoClip.startTime, 6), TimeFormatter.toSeconds(videoClip.endTime, 6));
        video.setVideoSize((int) videoSize.width, (int) videoSize.height);
        // setClipRotationMode throws for a rotation outside 0..7, after the clip and its render
        // entry are already in both lists.
        setClipRotationMode(index, rotation);
        // A filter index of -1 means no filter, so the filter fields stay unset.
        if (filterIndex != -1) {
            videoClip.filterIndex = filterIndex;
            videoClip.filterPath = filterPath;
            videoClip.filterIntensity = filterIntensity;
            setClipFilter(filterIndex, filterPath, index);
            setClipFilterIntensity(index, filterIntensity);
        }
        if (adjustments != null) {
            applyClipAdjust(index);
        }
        // Starts or reuses this clip's PCM conversion, then lays the background audio over the new
        // length before the total is stored.
        resampleAudio(videoClip);
        refreshAudio();
        updateTotalDuration();
        return true;
    }


    /**
     * @param audioPath 音频路径
     * @param start     音频开始播放的时间
     * @param end       音频结束播放的时间
     * @return 设置成功
     */
    public final boolean addBackgroundAudio(String audioPath, AssetFileDescriptor audAfd, long start, long end) {
        // For example, start 2,000,000 and end 5,000,000 give a period of 3,000,000; a zero or
        // negative period throws.
        long audioPlayPeriod = end - start;
        if (audioPlayPeriod <= 0) {
            throw new IllegalArgumentException("音频播放时间设置异常,startTime:" + start + ",endTime:" + end);
        }

        // The background player is created once and reused for later tracks.
        if (bgmPlayer == null) {
            bgmPlayer = new AudioPlayer(0);
            bgmPlayer.background = true;
        }

        // resetAudio(true) keeps audioVolume, which is copied into each new entry below.
        resetAudio(true);
        if (MediaChecks.isNotAudioSource(audioPath, audAfd)) {
            LogUtil.error(TAG, "音频文件异常,path:" + audioPath);
            return false;
        }
        long actualPeriod = MediaInfoUtils.getTrackDuration(audioPath, audAfd, "audio/");
        long realAudioPlayPeriod = audioPlayPeriod;
        // An end earlier than the track's real length is moved out to that length. For example,
        // start 2,000,000, end 5,000,000 and a 30,000,000 track give a period of 28,000,000 and an
        // end of 30,000,000.
        if (end < actualPeriod) {
            realAudioPlayPeriod = actualPeriod - start;
            end = actualPeriod;
        }
        long allAudioPeriod = Double.compare(speedPeriod, -1.0) == 0 ? TimeFormatter.getTotalDuration(clips) : TimeFormatter.getTotalDurationWithSpeed(clips, speedPeriod);
        // A track at least as long as the timeline becomes a single entry at offset 0, cut to
        // start + total.
        if (realAudioPlayPeriod >= allAudioPeriod) {
            MediaSource audioItem = new MediaSource(audioPath, audAfd, 0L, start, allAudioPeriod + start, actualPeriod);
            audioItem.volume = audioVolume;
            audioInfoList.add(audioItem);
            return true;
        }
        //音频不足总时长时循环拼接
        int size = allAudioPeriod % realAudioPlayPeriod == 0 ? (int) (allAudioPeriod / realAudioPlayPeriod) : (int) (allAudioPeriod / realAudioPlayPeriod) + 1;
        // The number of entries is the total divided by the period, rounded up. For example, a
        // total of 25,000,000 with a period of 10,000,000 gives three entries attached at 0,
        // 10,000,000 and 20,000,000, and the last is cut to start + 5,000,000.
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                end = start + (allAudioPeriod - realAudioPlayPeriod * i);
            }
            MediaSource audioItem = new MediaSource(audioPath, audAfd, realAudioPlayPeriod * i, start, end, actualPeriod);
            audioItem.volume = audioVolume;
            audioInfoList.add(audioItem);
        }
        return true;
    }


    /**
     * 设置背景音频的播放范围
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    public void setAudioPlayRange(long start, long end) {
        // With no background audio, it only logs and returns; the range is checked against the
        // first entry before the audio is laid out again.
        if (audioInfoList.size() == 0) {
            LogUtil.info(TAG, "暂无音频");
            return;
        }

        MediaSource audioInfoItem = audioInfoList.get(0);
        if (MediaChecks.isTrimInvalid(start, end, audioInfoItem)) {
            throw new IllegalArgumentException("播放时间设置异常,startTime:" + start + "endTime:" + end + ",audioDuration:" + audioInfoItem.getDuration());
        }

        loopAudio(audioInfoItem, start, end);
    }


    public void setGlobalFilter(int level, @NonNull String lutPath) {
        effects.applyGlobalLut(level, lutPath);
    }

    public void loadPreset(String path) {
    }

    /**
     * 设置视频全局音量
     *
     * @param position 0~1
     */
    public void setVideoVolume(@FloatRange(from = 0, to = 1) float position) {
        // An unchanged value returns at once; a new value is applied to every clip's audio
        // decoder, and startDecoders uses it again on each restart.
        if (Float.compare(videoVolume, position) == 0) {
            return;
        }

        if (MediaChecks.isOutOfUnitRange(position)) {
            throw new IllegalArgumentException("音量参数设置超出范围0~1,volume:" + position);
        }

        videoVolume = position;
        for (VideoClip clip : clips) {
            BaseDecoder separateAudioDecoder = clip.getAudioDecoder();
            if (separateAudioDecoder != null) {
                separateAudioDecoder.setVolume(position);
            }
        }
    }

    /**
     * 设置全部视频的倍速
     */
    public void setSpeed(double speed) {
        // An unchanged or non-positive speed is rejected, so -1 can only come back through
        // resetSpeed. The clips keep their own speeds, but getClipSpeed ignores them while a
        // global speed is set.
        if (Double.compare(speedPeriod, speed) == 0) {
            return;
        }
        if (speed <= 0.0) {
            throw new IllegalArgumentException("倍速参数设置超出范围，speed<=0,speed:" + speed);
        }
        speedPeriod = speed;
        for (int i = 0; i < clips.size(); i++) {
            videoEditor.videos.get(i).setSpeed((float) speed);
        }
        refreshAudio();
        updateTotalDuration();
    }

    /**
     * @param position  倍速
     * @param clipIndex 视频片段位置
     */
    public void setClipSpeed(float position, int clipIndex) {
        // The new speed goes to the clip and its render entry; while a global speed is set,
        // getClipSpeed still uses the global speed.
        checkIndex(clipIndex, "未找到该视频");
        VideoClip videoClip = clips.get(clipIndex);
        double newSpeed = position;
        if (videoClip.getSpeed() == newSpeed) {
            return;
        }

        if (MediaChecks.isNonPositive(position)) {
            throw new IllegalArgumentException("倍速参数设置超出范围,speed <= 0,speed:" + position);
        }
        videoClip.setSpeed(newSpeed);
        ZYVideo currentVideoInfo = videoEditor.videos.get(clipIndex);
        currentVideoInfo.setSpeed(position);
        refreshAudio();
        updateTotalDuration();
    }

    /**
     * @param clipIndex 视频片段位置
     * @param position  音量 0~1
     */
    public void setClipVolume(int clipIndex, @FloatRange(from = 0, to = 1) float position) {
        // An empty clip list returns silently before the index is checked. The volume is stored on
        // the clip only when an audio decoder is returned.
        if (clips.size() == 0) return;
        checkIndex(clipIndex, "未找到该视频");
        if (MediaChecks.isOutOfUnitRange(position)) {
            throw new IllegalArgumentException("音量参数设置超出范围0~1,volume:" + position);
        }

        BaseDecoder audioDecoder = getAudioDecoder(clipIndex);
        if (audioDecoder != null) {
            audioDecoder.setVolume(position);
            VideoClip videoClip = clips.get(clipIndex);
            videoClip.setVolume(position);
        }
    }

    /**
     * 片段时长（秒）按其参与的转场数折算后的长度
     */
    public float getClipDisplayLength(int clipIndex) {
        // The source length in seconds is divided by 1, 2 or 4, according to how many transitions
        // touch the clip (0, 1 or 2). For example, a middle clip from 0 to 8,000,000 with
        // transitions on both sides gives 8,000,000 / 4,000,000 = 2.0.
        checkIndex(clipIndex, "未找到该视频");
        VideoClip videoClip = clips.get(clipIndex);
        if (clipIndex == 0) {
            if (videoClip.isTransitionEnabled()) {
                return (float) ((videoClip.getEndTime() - videoClip.getStartTime()) / 2E06);
            } else {
                return (float) ((videoClip.getEndTime() * 1.0 - videoClip.getStartTime()) / 1E06);
            }
        } else if (clipIndex == clips.size() - 1) {
            VideoClip lastVideoInfo = clips.get(clipIndex - 1);
            if (lastVideoInfo.isTransitionEnabled()) {
                return (float) ((videoClip.getEndTime() - videoClip.getStartTime()) / 2E06);
            } else {
                return (float) ((videoClip.getEndTime() * 1.0 - videoClip.getStartTime()) / 1E06);
            }
        } else {
            boolean tailTrans = videoClip.isTransitionEnabled();
            VideoClip lastVideoInfo = clips.get(clipIndex - 1);
            boolean headTrans = lastVideoInfo.isTransitionEnabled();
            if (tailTrans && headTrans) {
                return (float) ((videoClip.getEndTime() - videoClip.getStartTime()) / 4E06);
            } else if (!tailTrans && !headTrans) {
                return (float) ((videoClip.getEndTime() * 1.0 - videoClip.getStartTime()) / 1E06);
            } else {
                return (float) ((videoClip.getEndTime() - videoClip.getStartTime()) / 2E06);
            }
        }
    }

    /**
     * @return 视频片段list
     */
    public List<VideoClip> getClips() {
        return clips;
    }

    /**
     * 裁剪视频片段
     *
     * @return 裁剪后片段过短时返回false
     */
    public boolean cropVideo(int clipIndex, long startPeriod, long endPeriod) {
        checkIndex(clipIndex, "未找到该视频");
        VideoClip videoClip = clips.get(clipIndex);
        double speed = getClipSpeed(videoClip);
        // Both arguments are deltas in play time, scaled by speed and added to the current bounds.
        // For example, start 1,000,000, end 9,000,000, speed 1, startPeriod 500,000 and endPeriod
        // -1,000,000 give 1,500,000 and 8,000,000.
        long actualStart = (long) (startPeriod * speed + videoClip.getStartTime());
        long actualEnd = (long) (endPeriod * speed + videoClip.getEndTime());
        if (actualStart > actualEnd
                || actualStart < 0 || actualStart > videoClip.getDuration()
                || actualEnd < 0 || actualEnd > videoClip.getDuration()) {
            throw new IllegalArgumentException("裁剪时间设置异常,startDeltaPeriod:" + startPeriod + ",endDeltaPeriod:" + endPeriod + ",cropStartTime:" + actualStart + ",cropEndTime:" + actualEnd + ",videoInfo:" + videoClip.toString());
        }

        //裁剪之后的视频片段合法性判断
        if (videoClip.getHeadTransition() != null && videoClip.getTailTransition() != null) {
            if (actualEnd - actualStart < speed * 2E06 * 2.0) {
                return false;
            }
        } else if (videoClip.getHeadTransition() == null && videoClip.getTailTransition() == null) {
            if (actualEnd - actualStart < speed * 1E06) {
                return false;
            }
        } else if (actualEnd - actualStart < speed * 2E06) {
            return false;
        }

        videoClip.setStartTime(actualStart).setEndTime(actualEnd);

        ZYVideo videoInfo = videoEditor.videos.get(clipIndex);

        videoInfo.resetTime(TimeFormatter.toSeconds(videoClip.getStartTime(), 6), TimeFormatter.toSeconds(videoClip.getEndTime(), 6));

        if (audioInfoList.size() > 0) {
            MediaSource audioInfoItem = audioInfoList.get(0);
            loopAudio(audioInfoItem, audioInfoItem.getStartTime(), audioInfoItem.getEndTime());
        }
        updateTotalDuration();
        return true;
    }

    /**
     * 在cutPeriod处将视频分割为两段
     */
    public void splitVideo(int clipIndex, long cutPeriod) {
        checkIndex(clipIndex, "未找到该视频");
        VideoClip videoClip = clips.get(clipIndex);
        // With a head transition, its seconds are added to the cut because the play time passed in
        // starts after the overlapped part. For example, head 1.0, cutPeriod 3,000,000, speed 1
        // and start 0 give 4,000,000.
        long cutTime = (long) ((videoClip.getHeadTransition() != null ? (long) (videoClip.getHeadTransition().doubleValue() * 1E06 + cutPeriod) : cutPeriod) * getClipSpeed(videoClip) + videoClip.getStartTime());
        long duration = MediaInfoUtils.getDuration(videoClip.getUri());
        int nextIndex = clipIndex + 1;
        // The new clip covers from the cut to the old end and copies the original's settings; the
        // original is then shortened to end at the cut.
        insertVideo(nextIndex, videoClip.getPath(), videoClip.getUri(), cutTime, videoClip.getEndTime(), duration, videoClip.getSpeed(), videoClip.getDisplayMode(), videoClip.getRotation(), videoClip.getFilterIndex(), videoClip.getFilterPath(), videoClip.getFilterIntensity(), videoClip.getAdjustments());
        videoClip.setEndTime(cutTime);
        videoEditor.videos.get(clipIndex).resetTime(TimeFormatter.toSeconds(videoClip.getStartTime(), 6), TimeFormatter.toSeconds(videoClip.getEndTime(), 6));
        //原片段的转场移到新片段上
        if (videoClip.isTransitionEnabled()) {
            // The transition, if any, moves to the new second half. Removing the original's
            // transition afterwards also clears the new clip's head transition, so no transition
            // remains at the cut.
            setTransition(nextIndex, videoClip.getTransitionType(), false);
        }
        removeTransition(clipIndex);
        refreshAudio();
        updateTotalDuration();
    }

    /**
     * 移动视频片段，并重新校验前后片段的转场
     */
    public void moveVideo(int fromIndex, int toIndex) {
        checkIndex(fromIndex, "需要移动的视频超出范围");
        checkIndex(toIndex, "移动的目标位置超出范围");
        // Every decoder is released before clips change places, since decoders are fetched by
        // index afterwards.
        for (VideoClip clip : clips) {
            BaseSurfaceDecoder surfaceDecoder = clip.getVideoDecoder();
            BaseDecoder audioDecoder = clip.getAudioDecoder();
            if (surfaceDecoder != null) {
                surfaceDecoder.release();
            }
            if (audioDecoder != null) {
                audioDecoder.release();
            }
        }
        VideoClip movedClip = clips.get(fromIndex);
        // First, the moved clip is unlinked from its old neighbours. At index 0, the next clip
        // only loses the head transition that came from the moved clip.
        if (fromIndex == 0) {
            int nextIndex = fromIndex + 1;
            if (nextIndex < clips.size()) {
                clips.get(nextIndex).setHeadTransition(null);
            }
        } else if (fromIndex == clips.size() - 1) {
            removeTransition(fromIndex - 1);
        } else {
            VideoClip nextClip = clips.get(fromIndex + 1);
            if (movedClip.isTransitionEnabled()) {
                nextClip.setHeadTransition(null);
            }
            if (movedClip.getHeadTransition() != null) {
                movedClip.setHeadTransition(null);
                double nextSpeed = getClipSpeed(nextClip);
                if (nextClip.getEndTime() - nextClip.getStartTime() < nextSpeed * 2E06) {
                    removeTransition(fromIndex - 1);
                } else {
                    nextClip.setHeadTransition(1.0);
                }
            }
        }
        clips.remove(fromIndex);
        clips.add(toIndex, movedClip);
        // The render entry moves in step with the clip so that both lists stay aligned.
        ZYVideo video = videoEditor.videos.get(fromIndex);
        videoEditor.videos.remove(fromIndex);
        videoEditor.insertVideoAtIndex(video, toIndex);
        // Next, the clip is linked at its new place. At index 0, the moved clip's transition leads
        // into the new next clip, which needs 4 s × its speed when it has its own transition and 2
        // s otherwise; a shorter next clip loses the moved clip's transition.
        if (toIndex == 0) {
            if (movedClip.isTransitionEnabled()) {
                VideoClip nextClip = clips.get(toIndex + 1);
                double nextSpeed = getClipSpeed(nextClip);
                if (nextClip.isTransitionEnabled()) {
                    if (nextClip.getEndTime() - nextClip.getStartTime() < nextSpeed * 2E06 * 2.0) {
                        removeTransition(toIndex);
                    } else {
                        nextClip.setHeadTransition(1.0);
                    }
                } else if (nextClip.getEndTime() - nextClip.getStartTime() < nextSpeed * 2E06) {
                    removeTransition(toIndex);
                } else {
                    nextClip.setHeadTransition(1.0);
                }
            }
        } else if (toIndex == clips.size() - 1) {
            // At the last index, a clip cannot keep a tail transition.
            removeTransition(toIndex);
        } else {
            double speed = getClipSpeed(movedClip);
            int prevIndex = toIndex - 1;
            VideoClip prevClip = clips.get(prevIndex);
            VideoClip nextClip = clips.get(toIndex + 1);
            if (movedClip.isTransitionEnabled()) {
                // Between two clips with transitions, the moved clip gets a head and must be at
                // least 4 s × its speed long; if it is shorter, its own transition and the next
                // clip's head are dropped.
                if (prevClip.isTransitionEnabled()) {
                    movedClip.setHeadTransition(1.0);
                    if (movedClip.getEndTime() - movedClip.getStartTime() < speed * 2E06 * 2.0) {
                        removeTransition(toIndex);
                        nextClip.setHeadTransition(null);
                    }
                } else if (nextClip.getEndTime() - nextClip.getStartTime() < speed * 2E06) {
                    removeTransition(toIndex);
                } else {
                    nextClip.setHeadTransition(1.0);
                }
            } else {
                // A moved clip without a transition gives the next clip no head. The previous
                // clip's transition into it needs the moved clip to be at least 2 s × the previous
                // clip's speed long.
                nextClip.setHeadTransition(null);
                double prevSpeed = getClipSpeed(prevClip);
                if (prevClip.isTransitionEnabled()) {
                    if (movedClip.getEndTime() - movedClip.getStartTime() < prevSpeed * 2E06) {
                        removeTransition(prevIndex);
                    } else {
                        movedClip.setHeadTransition(1.0);
                    }
                }
            }
        }
        if (audioInfoList.size() > 0) {
            MediaSource audioInfoItem = audioInfoList.get(0);
            loopAudio(audioInfoItem, audioInfoItem.getStartTime(), audioInfoItem.getEndTime());
        }
        updateTotalDuration();
    }

    /**
     * 删除视频片段
     */
    public void removeVideo(int clipIndex) {
        checkIndex(clipIndex, "未找到该段视频");
        VideoClip videoClip = clips.get(clipIndex);
        // The same unlinking rules as in moveVideo, applied before the clip goes away.
        if (clipIndex == 0) {
            int nextIndex = clipIndex + 1;
            if (nextIndex < clips.size()) {
                clips.get(nextIndex).setHeadTransition(null);
            }
        } else if (clipIndex == clips.size() - 1) {
            removeTransition(clipIndex - 1);
        } else {
            VideoClip nextClip = clips.get(clipIndex + 1);
            if (videoClip.isTransitionEnabled()) {
                nextClip.setHeadTransition(null);
            }
            if (videoClip.getHeadTransition() != null) {
                double nextSpeed = getClipSpeed(nextClip);
                if (nextClip.getEndTime() - nextClip.getStartTime() < nextSpeed * 2E06) {
                    removeTransition(clipIndex - 1);
                } else {
                    nextClip.setHeadTransition(1.0);
                }
            }
        }
        // getVideoDecoder can create a decoder for a clip that has none, and that decoder is
        // released straight away with the rest.
        BaseSurfaceDecoder surfaceDecoder = getVideoDecoder(clipIndex);
        if (surfaceDecoder != null) {
            surfaceDecoder.release();
        }
        BaseDecoder audioDecoder = getAudioDecoder(clipIndex);
        if (audioDecoder != null) {
            audioDecoder.release();
        }
        MediaInfoUtils.releaseUri(videoClip.getUri());
        // The render entry is removed while the index still finds it, before the clip leaves
        // clips.
        ZYVideo video = videoEditor.videos.get(clipIndex);
        videoEditor.removeVideo(video);
        clips.remove(clipIndex);
        // Stops any resampling or blank-audio job still attached to the removed clip.
        if (videoClip.getAudioProcessor() != null) {
            videoClip.getAudioProcessor().release();
        }
        if (audioInfoList.size() > 0) {
            MediaSource audioInfoItem = audioInfoList.get(0);
            loopAudio(audioInfoItem, audioInfoItem.getStartTime(), audioInfoItem.getEndTime());
        }
        updateTotalDuration();
    }

    /**
     * @return 是否可以添加转场效果
     */
    public boolean canAddTransition(int clipIndex) {
        checkIndex(clipIndex, "转场视频不存在");
        // The last clip has no next clip to lead into, so it cannot take a transition.
        if (clipIndex == clips.size() - 1) {
            LogUtil.info(TAG, "最后一段视频，无法添加转场");
            return false;
        }
        VideoClip videoClip = clips.get(clipIndex);
        VideoClip nextVideoInfo = clips.get(clipIndex + 1);
        // A clip that already has a transition always passes, so its type can be changed.
        // Otherwise the clip needs 2 s, or 4 s when it already has a head transition, and the next
        // clip needs 2 s, both measured by TimeFormatter.getClipDuration with the global speed.
        if (!videoClip.isTransitionEnabled()) {
            boolean checkCurrent = videoClip.getHeadTransition() == null ? TimeFormatter.getClipDuration(videoClip, speedPeriod) >= 2E06 :
                    TimeFormatter.getClipDuration(videoClip, speedPeriod) >= 4E06;
            boolean checkNext = TimeFormatter.getClipDuration(nextVideoInfo, speedPeriod) >= 2E06;
            if (!checkCurrent || !checkNext) {
                LogUtil.info(TAG, "视频过短，无法添加转场");
                return false;
            }
        }
        return true;
    }

    /**
     * 直接调用底层effect添加转场效果
     *
     * @param clipIndex
     * @param transitionType
     * @param seek           是否seek到转场位置预览
     */
    public void setTransition(int clipIndex, int transitionType, boolean seek) {
        checkIndex(clipIndex, "转场视频不存在");
        if (transitionType < 0) {
            throw new IllegalArgumentException("转场效果不能为空");
        }
        VideoClip currentVideoInfo = clips.get(clipIndex);
        // The next clip must exist; on the last clip, clips.get throws.
        VideoClip nextVideoInfo = clips.get(clipIndex + 1);
        double currentSpeed = getClipSpeed(currentVideoInfo);
        ZYVideo videoInfo = videoEditor.videos.get(clipIndex);
        videoInfo.setTransition(null, ThreadPools.transitions[transitionType]);
        videoInfo.setTransitionDuration(2.0F);


        // The tail and head are each set to 1.0 seconds, splitting the two-second window in half.
        // playVideo reads the tail and videoSeek and splitVideo read the head.
        currentVideoInfo.setTransitionEnabled(true).setTransitionType(transitionType).setTailTransition(1.0);
        nextVideoInfo.setHeadTransition(1.0);

        //处理音频
        if (audioInfoList.size() > 0) {
            MediaSource audioInfoItem = audioInfoList.get(0);
            loopAudio(audioInfoItem, audioInfoItem.getStartTime(), audioInfoItem.getEndTime());
        }
        long leftTransitionPoint = TimeFormatter.getTransitionStart(currentVideoInfo, speedPeriod);
        BaseDecoder separateAudioDecoder = getAudioDecoder(clipIndex);
        // Preview mode pauses playback and seeks to the start of the window. previewTransition
        // stops startDecoders from touching audio and stops videoSeek from moving the seek onto
        // the previous clip.
        if (seek) {
            previewTransition = true;
            long seekDelta = leftTransitionPoint - currentVideoInfo.getStartTime();
            pause();
            videoSeek(clipIndex, seekDelta, false);
        }
        // The clip's audio now ends where the window starts, as startDecoders would also set it.
        if (separateAudioDecoder != null) {
            separateAudioDecoder.setEndTime((long) (currentVideoInfo.getEndTime() - currentSpeed * 2E06));
        }
        updateTotalDuration();
    }

    /**
     * 销毁当前转场
     *
     * @param clipIndex 左边第一段视频索引
     */
    public void removeTransition(int clipIndex) {
        checkIndex(clipIndex, "转场视频不存在");
        VideoClip videoClip = clips.get(clipIndex);
        // A clip without a transition is left unchanged, and the audio is not laid out again.
        if (!videoClip.isTransitionEnabled()) return;

        ZYVideo currentVideoInfo = videoEditor.videos.get(clipIndex);
        currentVideoInfo.setTransition(null, null);
        videoClip.setTransitionEnabled(false).setTransitionType(-1).setTailTransition(null);
        // Any transition preview ends, and the next clip loses its head transition.
        previewTransition = false;
        if (clipIndex + 1 <= clips.size() - 1) {
            clips.get(clipIndex + 1).setHeadTransition(null);
        }

        // The clip's audio again runs to the clip's end.
        BaseDecoder separateAudioDecoder = getAudioDecoder(clipIndex);
        if (separateAudioDecoder != null) {
            separateAudioDecoder.setEndTime(videoClip.getEndTime());
        }

        //处理音频
        refreshAudio();
        updateTotalDuration();
    }

    /**
     * 片段时长变化后重新校验与前一段之间的转场
     */
    public void updateTransitionAt(int clipIndex) {
        checkIndex(clipIndex, "未找到该视频");
        VideoClip videoClip = clips.get(clipIndex);
        int prevIndex = clipIndex - 1;
        // The first clip has no previous clip, so nothing is checked and the audio is not laid out
        // again.
        if (prevIndex >= 0 && prevIndex < clips.size()) {
            VideoClip prevClip = clips.get(prevIndex);
            double prevSpeed = getClipSpeed(prevClip);
            if (prevClip.isTransitionEnabled()) {
                // The previous clip's transition is kept only if this clip is at least 2 s × the
                // previous clip's speed long; otherwise it is removed.
                if (videoClip.getEndTime() - videoClip.getStartTime() < prevSpeed * 2E06) {
                    removeTransition(prevIndex);
                } else {
                    clips.get(clipIndex).setHeadTransition(1.0);
                }
                int nextIndex = clipIndex + 1;
                // Without its own transition, this clip gives the next clip no head.
                if (nextIndex < clips.size() && !videoClip.isTransitionEnabled()) {
                    clips.get(nextIndex).setHeadTransition(null);
                }
            }
            refreshAudio();
            updateTotalDuration();
        }
    }


    /**
     * 为所有视频设置画面填充模式
     *
     * @param paddingMode 0~3
     */
    public void setPaddingMode(int paddingMode) {
        if (paddingMode < 0 || paddingMode > 3) {
            throw new IllegalArgumentException("参数设置异常,padMode:" + paddingMode);
        }
        videoEditor.setAllVideosPaddingMode(paddingMode);
    }


    public void updateTextColor(int startPosition, int endPosition) {
        // While videoEditor.starting is true, this method and the other sticker edits below return
        // without effect.
        if (videoEditor.starting) return;
        textStickers.setTextColor2(startPosition, endPosition);
    }

    public void updateText(int labelIndex, @NonNull String text) {
        if (videoEditor.starting) return;
        textStickers.setText(labelIndex, text);
    }

    public void updateTextFont(int labelIndex, @Nullable String fontName, float size) {
        if (videoEditor.starting) return;
        textStickers.setFont(labelIndex, fontName, size);
    }

    public void updateTextOutline(int labelIndex, @Nullable OutlineStyle outline) {
        if (videoEditor.starting) return;
        textStickers.setOutline(labelIndex, outline);
    }

    public void updateTextShadow(int labelIndex, @Nullable ShadowStyle shadow) {
        if (videoEditor.starting) return;
        textStickers.setShadow(labelIndex, shadow);
    }

    public void updateTextBackground(int labelIndex, int value) {
        if (videoEditor.starting) return;
        textStickers.setBackgroundColor2(labelIndex, value);
    }

    public void rotateDecoration(@NonNull Decoration decoration, float rotation) {
        if (videoEditor.starting) return;
        DecorationUtils.applyAngle(decoration, rotation);
    }

    public PointF getDecorationPoint(@NonNull Decoration decoration, @Nullable Decoration.RelativePosition anchor) {
        return DecorationUtils.applyAnchor(decoration, anchor, true);
    }

    public void scaleDecoration(@NonNull Decoration decoration, @FloatRange(from = 0.0, fromInclusive = false) float scale) {
        if (videoEditor.starting) return;
        DecorationUtils.applyScale(decoration, scale);
    }

    public void setDecorationDuration(@NonNull Decoration decoration, @Nullable Float startTime, @FloatRange(from = 0.0, fromInclusive = false) float duration) {
        ZYVideoEditor editor = videoEditor;
        if (editor.starting) return;
        // A null start time places the decoration at the editor's current timeline time.
        DecorationUtils.applyTimeline(decoration, startTime == null ? editor.getTimelineCurrentTime() : startTime.floatValue(), duration);
    }

    /**
     * @param rotationMode 0~7
     */
    public void setRotationMode(int rotationMode) {
        // Values outside 0..7 throw before the editor or the stored mode changes.
        if (rotationMode < 0) {
            throw new IllegalArgumentException("参数设置异常,rotationMode" + rotationMode);
        }
        if (rotationMode > 7) {
            throw new IllegalArgumentException("参数设置异常,rotationMode" + rotationMode);
        }
        videoEditor.setAllVideosRotationMode(rotationMode);
        this.rotationMode = rotationMode;
    }

    /**
     * @return current rotation mode
     */
    public int getRotationMode() {
        return rotationMode;
    }

    /**
     * @param videoIndex   视频片段位置
     * @param rotationMode 0~7
     */
    public void setClipRotationMode(int videoIndex, int rotationMode) {
        checkIndex(videoIndex, "未找到该视频");
        if (rotationMode < 0) {
            throw new IllegalArgumentException("参数设置异常,rotationMode" + rotationMode);
        }
        if (rotationMode > 7) {
            throw new IllegalArgumentException("参数设置异常,rotationMode" + rotationMode);
        }
        VideoClip videoClip = clips.get(videoIndex);
        videoEditor.videos.get(videoIndex).setVideoRotationMode(rotationMode);
        videoClip.setRotation(rotationMode);
    }

    /**
     * 重播
     */
    public void replay() {
        checkIndex(seekIndex, "未找到该短视频");
        // Does something only during a transition preview: it ends the preview, marks
        // switchNextVideo so the clip's decoders are released at its end, and plays on with
        // auto-advance.
        if (previewTransition) {
            previewTransition = false;
            switchNextVideo = true;
            startPlay(true);
        }
    }

    public void addTransition(int selectedIndex, int transitionType) {
        setTransition(selectedIndex, transitionType, true);
    }

    public void setFilterApplyAll(boolean isAdd) {
        effects.setFilterOpen(isAdd);
    }

    public void setAdjustApplyAll(boolean isAdd) {
        effects.setExposureToneOpen(isAdd);
    }

    public void setAdjustPreview(boolean isAdd) {
        effects.setExposureToneClosed(isAdd);
    }

    public void setFilterPreview(boolean isAdd) {
        effects.setFilterClosed(isAdd);
    }

    public void loadFilterThumbnails(@NonNull Bitmap bitmap, @NonNull int[] filterIndexes, @NonNull String[] filterPaths) {
        effects.prepareFilterBitmaps(bitmap, filterIndexes, filterPaths);
    }

    /**
     * @param intensity 0~100
     */
    public void setGlobalFilterIntensity(@IntRange(from = 0, to = 100) int intensity) {
        effects.setGlobalStrength(intensity);
    }

    public void setClipFilterIntensity(int position, @IntRange(from = 0, to = 100) int intensity) {
        checkIndex(position, "未找到该视频");
        VideoClip videoClip = clips.get(position);
        ZYVideo videoInfo = videoEditor.videos.get(position);
        effects.setVideoStrength(intensity, videoClip, videoInfo);
    }

    public void setClipAdjust(int position, @NonNull String key, @FloatRange(from = -1.0, to = 1.0) float value) {
        checkIndex(position, "未找到该视频");
        VideoClip videoClip = clips.get(position);
        ZYVideo videoInfo = videoEditor.videos.get(position);
        effects.setVideoEffect(key, value, videoClip, videoInfo);
    }

    public void setGlobalAdjust(@NonNull String key, @FloatRange(from = -1.0, to = 1.0) float value) {
        effects.setGlobalEffect(key, value);
    }

    /**
     * 每个视频独自的滤镜效果
     *
     * @param effectIndex
     * @param lutPath
     * @param videoIndex
     */
    public void setClipFilter(int effectIndex, @NonNull String lutPath, int videoIndex) {
        checkIndex(videoIndex, "未找到该视频");
        VideoClip videoClip = clips.get(videoIndex);
        ZYVideo videoInfo = videoEditor.videos.get(videoIndex);
        effects.applyVideoLut(effectIndex, lutPath, videoClip, videoInfo);
    }

    public void applyClipAdjust(int videoIndex) {
        checkIndex(videoIndex, "未找到该视频");
        VideoClip videoClip = clips.get(videoIndex);
        ZYVideo videoInfo = videoEditor.videos.get(videoIndex);
        effects.applyVideoExposureTone(videoClip, videoInfo);
    }

    public final void refreshAudio() {
        // A single entry is rebuilt through addBackgroundAudio, which reads the track length again
        // and can extend the end. Several entries are laid out again through loopAudio with the
        // first entry's start and end.
        if (audioInfoList.size() > 0) {
            MediaSource audioInfoItem = audioInfoList.get(0);
            if (audioInfoList.size() == 1) {
                addBackgroundAudio(audioInfoItem.getPath(), audioInfoItem.getDescriptor(), audioInfoItem.getStartTime(), audioInfoItem.getEndTime());
            } else {
                loopAudio(audioInfoItem, audioInfoItem.getStartTime(), audioInfoItem.getEndTime());
            }
        }
    }

    public final void checkIndex(int videoIndex, String msg) {
        if (videoIndex < 0 || videoIndex >= clips.size()) {
            // The message gets the index and the list size appended, for example
            // ",videoIndex:5,videoList size:3".
            throw new IllegalArgumentException(msg + ",videoIndex:" + videoIndex + ",videoList size:" + clips.size());
        }
    }

    public boolean isTouchLocked() {
        // Reports unlocked when there is no display view or touch view.
        if (displayView != null && displayView.mTouchView != null) {
            return displayView.mTouchView.touchLocked;
        }
        return false;
    }

    public boolean isHandlerLocked() {
        if (displayView != null && displayView.mTouchView != null) {
            return displayView.mTouchView.handlerLocked;
        }
        return false;
    }

    public void lockHandlerAndMoving() {
        if (displayView != null) displayView.lockHandlerAndMoving();
    }

    public void unlockHandlerAndMoving() {
        if (displayView != null) displayView.unlockHandlerAndMoving();
    }

    public void lockHighestLevelTouch() {
        if (displayView != null) displayView.lockHighestLevelTouch();
    }

    public void unlockHighestLevelTouch() {
        if (displayView != null) displayView.unlockHighestLevelTouch();
    }

    public void deactivateStickers() {
        imageStickers.lockAll();
        gifStickers.lockAll();
    }

    public void activateStickers() {
        imageStickers.unlockAll();
        gifStickers.unlockAll();
    }

    public void deactivateTextStickers() {
        textStickers.lockAll();
    }

    public void activateTextStickers() {
        textStickers.unlockAll();
    }

    public int getGlobalFilterIndex() {
        return effects.getLutIndex();
    }

    public String getGlobalFilterPath() {
        return effects.getLutPath();
    }

    public int getGlobalFilterIntensity() {
        return effects.getStrength();
    }

    public Map<String, Float> getGlobalAdjustments() {
        return effects.getEffects();
    }

    public float getVideoVolume() {
        return videoVolume;
    }

    public double getSpeed() {
        return speedPeriod;
    }

    public void resetSpeed() {
        speedPeriod = -1;
    }

    public void resetVideoVolume() {
        videoVolume = -1;
    }

    public void resetGlobalFilter() {
        effects.clearGlobalFilter();
    }

    public void resetGlobalAdjust() {
        effects.clearGlobalExposureTone();
    }

    public void applyGlobalAdjust() {
        effects.applyGlobalExposureTone();
    }

    public void removeTextSticker(int labelIndex) {
        if (videoEditor.starting) return;

        if (DecorationUtils.isIndexOutOfRange(labelIndex, getDecorations(textStickers))) {
            throw new IllegalArgumentException("文字水印不存在,labelIndex:" + labelIndex);
        }
        videoEditor.removeSticker(getDecorations(textStickers).get(labelIndex).getSticker());
        textStickers.removeAt(labelIndex);
    }

    public void removeSticker(int gifVecIndex, boolean isGifStocker) {
        if (videoEditor.starting) return;

        if (isGifStocker) {
            if (DecorationUtils.isIndexOutOfRange(gifVecIndex, getDecorations(gifStickers))) {
                throw new IllegalArgumentException("gif帖纸不存在,gifIndex:" + gifVecIndex);
            }

            StickerDecoration gifStockerInfo = getDecorations(gifStickers).get(gifVecIndex);
            videoEditor.removeSticker(gifStockerInfo.getSticker());
            gifStickers.removeAt(gifVecIndex);
        } else {
            if (DecorationUtils.isIndexOutOfRange(gifVecIndex, getDecorations(imageStickers))) {
                throw new IllegalArgumentException("静态帖纸不存在,imageIndex:" + gifVecIndex);
            }

            StickerDecoration imageSticker = getDecorations(imageStickers).get(gifVecIndex);
            videoEditor.removeSticker(imageSticker.getSticker());
            imageStickers.removeAt(gifVecIndex);
        }
    }

    /**
     * Returns an immutable empty list for a null manager or a null list. Otherwise it returns the
     * manager's own list, with no copy made here.
     */
    @NonNull
    public final <T extends Decoration> List<T> getDecorations(@NonNull DecorationManager<T> manager) {
        if (manager == null) {
            return Collections.EMPTY_LIST;
        }
        if (manager.getDecorations() == null) {
            return Collections.EMPTY_LIST;
        }
        return manager.getDecorations();
    }

    public List<StickerDecoration> getImageStickers() {
        return getDecorations(imageStickers);
    }

    public List<StickerDecoration> getGifStickers() {
        return getDecorations(gifStickers);
    }

    public List<LabelDecoration> getTextStickers() {
        return getDecorations(textStickers);
    }

    /**
     * @param imageSticker 要添加的文字贴纸
     */
    public void addTextSticker(@NonNull LabelDecoration imageSticker) {
        if (videoEditor.starting) return;
        // The current view size is stored in DecorationUtils.resources before the sticker is
        // added. A missing attach time becomes the current timeline time, and the list is sorted
        // after each add.
        DecorationUtils.resources = getViewSize();
        imageSticker.setAttachTime(imageSticker.getAttachTime() == null ? videoEditor.getTimelineCurrentTime() : imageSticker.getAttachTime().floatValue());
        ZYSticker addResult = textStickers.addDecoration(imageSticker);
        videoEditor.addSticker(addResult);
        textStickers.sort();
    }

    public void addSticker(@NonNull StickerDecoration imageSticker) {
        if (videoEditor.starting) return;
        DecorationUtils.resources = getViewSize();
        if (imageSticker.getAttachTime() == null) {
            imageSticker.setAttachTime(videoEditor.getTimelineCurrentTime());
        }
        // Animated stickers go into gifStickers but reach the editor only when the manager returns
        // a ZYImageSticker; static ones reach it when the result is non-null.
        if (imageSticker.isAnimated()) {
            ZYSticker tempResult = gifStickers.addDecoration(imageSticker);
            if (tempResult instanceof ZYImageSticker) {
                ZYImageSticker addResult = (ZYImageSticker) tempResult;
                // The first frame is fetched and earlier ending states are cancelled before the
                // sticker is added and its animation started.
                addResult.fetchFirstAnimationFrame();
                videoEditor.cancelAnimationEndingStates();
                videoEditor.addSticker(addResult);
                addResult.startAnimation();
                gifStickers.sort();
            }
        } else {
            ZYSticker tempResult = imageStickers.addDecoration(imageSticker);
            if (tempResult != null) {
                videoEditor.addSticker(tempResult);
                imageStickers.sort();
            }
        }
    }

    public float getTimelineCurrentTime() {
        // Returns 0 while there is no editor.
        return videoEditor == null ? 0 : videoEditor.getTimelineCurrentTime();
    }


    /**
     * @param leftTime 从片段起点开始的分割时间
     * @return 是否可以分割
     */
    public boolean canSplit(int clipIndex, long leftTime) {
        checkIndex(clipIndex, "未找到该视频");
        VideoClip videoClip = clips.get(clipIndex);
        double mCurrentSpeed = getClipSpeed(videoClip);

        // The left part must be at least one second of play time.
        if (leftTime < 1000000L) {
            LogUtil.info(TAG, "切割小于最小单元,cutVideoPeriod" + leftTime);
            return false;
        }
        // Converted to source time just as splitVideo does, so both agree on the cut.
        long currentTime = (long) ((videoClip.getHeadTransition() != null ? (long) (videoClip.getHeadTransition().doubleValue() * 1E06 + leftTime) : leftTime) * mCurrentSpeed + videoClip.getStartTime());
        if (currentTime >= videoClip.getEndTime()) {
            LogUtil.info(TAG, "切割点在视频末端或者超过时长,cutTime:" + currentTime + "endTime:" + videoClip.getEndTime());
            return false;
        }
        double cutPoint = currentTime;
        double startTime = videoClip.getStartTime();
        double transitionPeriod = 2E06 * mCurrentSpeed;
        // The cut must be at least 2 s × speed after the start, or 1 s × speed when there is no
        // head transition. For example, with start 0, speed 1 and no head transition, a cut at
        // 1,500,000 passes.
        boolean isValidBorder = !(cutPoint < startTime + transitionPeriod) || videoClip.getHeadTransition() == null && !(cutPoint < mCurrentSpeed * 1E06 + videoClip.getStartTime());
        // Within the last 2 s × speed, a cut is allowed only when there is no tail transition and
        // it is at least 1 s × speed before the end. For example, with end 10,000,000, a cut at
        // 9,500,000 fails.
        if (cutPoint > videoClip.getEndTime() - transitionPeriod) {
            return videoClip.getTailTransition() == null && !(cutPoint > videoClip.getEndTime() - mCurrentSpeed * 1E06);
        }
        return isValidBorder;
    }

    public final void resetClipMode(int clipIndex) {
        // There is no index check here, so an invalid index throws IndexOutOfBoundsException from
        // clips.get.
        VideoClip videoClip = clips.get(clipIndex);
        videoClip.setDisplayMode(0).setRotation(0);
    }


    public final boolean isSeekInTransition(@NonNull VideoClip videoClip, double seekPeriod) {
        double speed = getClipSpeed(videoClip);
        boolean seekInTransition;
        // A 1000-microsecond margin counts seeks just before the window start. For example, with
        // end 10,000,000 and speed 1, a seek at 7,999,500 maps to 8,000,500, which is at least
        // 8,000,000, so it counts as inside.
        if (videoClip.isTransitionEnabled() && (long) ((seekPeriod + 1000.0) * speed + videoClip.getStartTime()) >= (long) (videoClip.getEndTime() - speed * 2E06)) {
            seekInTransition = true;
        } else {
            seekInTransition = false;
        }
        LogUtil.debug(TAG, "seekInTransition:" + seekInTransition);
        return seekInTransition;
    }


    /**
     * 按视频总时长循环铺满背景音频
     *
     * @param startTime
     * @param endTime
     * @param audioItem 不做裁剪的逻辑，外界进行过滤
     */
    public final void loopAudio(MediaSource audioItem, long startTime, long endTime) {
        // Uses the same layout as addBackgroundAudio, but keeps the given start and end without
        // reading the track length again, and takes the duration from audioItem.
        long realAudioPlayPeriod = endTime - startTime;
        if (realAudioPlayPeriod <= 0) {
            throw new IllegalArgumentException("音频播放时间设置异常,startTime:" + startTime + ",endTime:" + endTime);
        }

        // This also releases the background player, which playAudio re-sources when playback
        // resumes.
        resetAudio(true);
        long allAudioPeriod = Double.compare(speedPeriod, -1.0) == 0 ? TimeFormatter.getTotalDuration(clips) : TimeFormatter.getTotalDurationWithSpeed(clips, speedPeriod);

        if (realAudioPlayPeriod >= allAudioPeriod) {
            MediaSource audioInfo = new MediaSource(audioItem.getPath(), audioItem.getDescriptor(), 0L, startTime, allAudioPeriod + startTime, audioItem.getDuration());
            audioInfo.volume = audioVolume;
            audioInfoList.add(audioInfo);
            return;
        }
        // The number of entries is the total divided by the period, rounded up; the last entry is
        // cut so that the entries together cover exactly the timeline.
        int size = allAudioPeriod % realAudioPlayPeriod == 0 ? (int) (allAudioPeriod / realAudioPlayPeriod) : (int) (allAudioPeriod / realAudioPlayPeriod) + 1;

        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                endTime = startTime + (allAudioPeriod - realAudioPlayPeriod * i);
            }
            MediaSource audioInfo = new MediaSource(audioItem.getPath(), audioItem.getDescriptor(), realAudioPlayPeriod * i, startTime, endTime, audioItem.getDuration());
            audioInfo.volume = audioVolume;
            audioInfoList.add(audioInfo);
        }
    }


    public final double getClipSpeed(VideoClip videoClip) {
        // A null clip counts as normal speed.
        if (videoClip == null) {
            return 1.0;
        } else {
            return Double.compare(speedPeriod, -1.0) == 0 ? videoClip.getSpeed() : speedPeriod;
        }
    }

    /**
     * 重新读取所有片段的视频信息，移除读取失败的片段
     */
    public final void reloadVideoInfo() {
        // Indexes of unreadable clips are collected during the loop, so that removing them does
        // not shift the loop. A readable clip gets its full range and a new render entry appended
        // in the same order, so after removal the two lists line up.
        ArrayList<Integer> errorVideoIndexList = new ArrayList<>();
        for (int i = 0; i < clips.size(); i++) {
            VideoClip currentVideoItem = clips.get(i);
            long videoDuration = MediaInfoUtils.getDuration(currentVideoItem.getUri());
            int mRotationMode = MediaInfoUtils.getRotation(currentVideoItem.getUri());
            VideoSize mVideoSize = MediaInfoUtils.getVideoSize(currentVideoItem.getUri());
            if (videoDuration == 0 || mVideoSize == null) {
                LogUtil.info(TAG, "读取视频信息有误");
                errorVideoIndexList.add(i);
            } else {
                currentVideoItem
                        .setDuration(videoDuration)
                        .setEndTime(videoDuration)
                        .setSourceRotation(mRotationMode)
                        .setVideoSize(mVideoSize);

                ZYVideo videoInfo = new ZYVideo();
                videoInfo.setSpeed(1.0F);
                videoEditor.addVideo(videoInfo);
                videoInfo.resetTime(0.0F, TimeFormatter.toSeconds(videoDuration, 6));
                videoInfo.setVideoSize((int) mVideoSize.width, (int) mVideoSize.height);
            }
        }

        //从后往前移除，避免下标偏移
        for (int index = errorVideoIndexList.size() - 1; index >= 0; index--) {
            // Removal goes from the back: for failures at 1 and 3, index 3 is removed first so
            // that index 1 still points at the right clip.
            VideoClip errorClip = clips.remove(errorVideoIndexList.get(index).intValue());
            if (errorClip.getVideoDecoder() != null) {
                errorClip.getVideoDecoder().release();
            }
            if (errorClip.getAudioDecoder() != null) {
                errorClip.getAudioDecoder().release();
            }
            if (errorClip.getAudioProcessor() != null) {
                errorClip.getAudioProcessor().release();
            }
        }

        updateTotalDuration();
    }

    /**
     * 释放片段的视频和音频解码器
     *
     * @param videoIndex
     */
    public void releaseDecoders(int videoIndex) {
        checkIndex(videoIndex, "视频未找到");
        BaseSurfaceDecoder separateSurfaceDecoder = getVideoDecoder(videoIndex);
        BaseDecoder separateAudioDecoder = getAudioDecoder(videoIndex);
        // Both decoders are released only when both exist.
        if (separateSurfaceDecoder != null && separateAudioDecoder != null) {
            separateSurfaceDecoder.release();
            separateAudioDecoder.release();
        }
    }

    public final VideoSize updateRenderSize() {
        float currentRatio = ThreadPools.aspectRatios[aspectRatioIndex];
        boolean isVertical = false;
        if (currentRatio < 1) {
            isVertical = true;
        }
        // A ratio under 1 is treated as portrait and gets height 1920; otherwise the height is
        // 1080. The width is the ratio times the height, for example 0.5625 × 1920 = 1080. Unlike
        // calculateRenderSize, this also writes the size into ThreadPools.
        int maxSide = isVertical ? 1920 : 1080;
        float h = maxSide;
        int w = (int) MathUtils2.round(currentRatio * h, 1);
        ThreadPools.videoWidth = w;
        ThreadPools.videoHeight = maxSide;
        return new VideoSize(w, h);
    }

    public final VideoSize calculateRenderSize() {
        float currentRatio = ThreadPools.aspectRatios[aspectRatioIndex];
        boolean isVertical = false;
        if (currentRatio < 1) {
            isVertical = true;
        }
        int maxSide = isVertical ? 1920 : 1080;
        float h = maxSide;
        int w = (int) MathUtils2.round(currentRatio * h, 1);
        LogUtil.debug(TAG, "height:" + maxSide + ",width:" + w);
        return new VideoSize(w, h);
    }

    /**
     * seek到某段视频的某个时间点，处于转场区间时换算到前一个片段上
     *
     * @param seekIndex         片段index
     * @param timelinePeriod    片段内的时间
     * @param noShowWhileParked seek完成后是否显示该帧
     */
    public void videoSeek(int seekIndex, long timelinePeriod, boolean noShowWhileParked) {
        checkIndex(seekIndex, "未找到该视频");
        VideoClip videoClip = clips.get(seekIndex);
        // The requested index is stored before any shift onto the previous clip; startPlay uses it
        // to detect that shift.
        this.seekIndex = seekIndex;
        LogUtil.debug(TAG, "videoSeek seekIndex:" + seekIndex + " seekTime---------------:" + timelinePeriod + ",endTime-----:" + videoClip.getEndTime() + "needShow" + noShowWhileParked);
        // The play time must lie between 0 and the clip's play length; anything else falls through
        // to the exception.
        if (timelinePeriod >= 0L) {
            double seekPeriod = timelinePeriod;
            if (Double.compare(seekPeriod, (videoClip.getEndTime() - videoClip.getStartTime()) / getClipSpeed(videoClip)) <= 0) {
                // Outside a preview, the first part of a clip with a head transition plays during
                // the previous clip's window. For example, with head 1.0 and a seek to 500,000,
                // the delta is 500,000, and a previous clip from 0 to 10,000,000 at speed 1 is
                // sought to 9,500,000.
                if (videoClip.getHeadTransition() != null && !previewTransition) {
                    //第二个视频seek，应该为前一个片段的末尾seek
                    if (seekPeriod < (2.0 - videoClip.getHeadTransition()) * 1E06) {
                        //实际的播放器片段索引
                        seekIndex--;
                        double delta = 2E06 - (long) (videoClip.getHeadTransition() * 1E06 + seekPeriod);
                        videoClip = clips.get(seekIndex);
                        double startTime = videoClip.getStartTime();
                        timelinePeriod = (long) ((videoClip.getEndTime() - videoClip.getStartTime()) / getClipSpeed(videoClip) + startTime - delta - videoClip.getStartTime());
                    } else {
                        // Later seeks skip the head part, so 3,000,000 with head 1.0 becomes
                        // 4,000,000 in the clip.
                        timelinePeriod = (long) (videoClip.getHeadTransition() * 1E06 + seekPeriod);
                    }
                }

                ZYVideo videoInfo = videoEditor.videos.get(seekIndex);
                LogUtil.debug(TAG, "adjust videoSeek seekIndex:" + seekIndex + " seekTime---------------:" + timelinePeriod + ",endTime-----:" + videoClip.getEndTime() + "needShow" + noShowWhileParked);
                seekTo(seekIndex, timelinePeriod, videoClip, videoInfo, noShowWhileParked);
                // The editor is stopped after seeking, so the seek shows a still frame until
                // playback is started again.
                videoEditor.stop();
                return;
            }
        }
        throw new IllegalArgumentException("seek时间设置错误,seekTime:" + timelinePeriod + "videoInfo:" + videoClip.toString());
    }

    /**
     * 根据第一段视频的宽高比选择最接近的画面比例
     */
    public final void matchAspectRatio() {
        // Picks the nearest of the first four ratio slots, with ties going to the lower index. A
        // ratio at or below slot 1 chooses between slots 0 and 1, and one at or above slot 3 takes
        // slot 3. Anything else picks the nearer of slots 1 and 2 and then compares it with slot
        // 3. A first clip is required.
        float videoRatio = MediaInfoUtils.getAspectRatio(clips.get(0).getUri());
        int videoOrientation = 0;
        if (videoRatio <= ThreadPools.aspectRatios[1]) {
            boolean isLessRelation = Math.abs(videoRatio - ThreadPools.aspectRatios[0]) <= Math.abs(videoRatio - ThreadPools.aspectRatios[1]);
            videoOrientation = isLessRelation ? 0 : 1;
        } else {
            if (videoRatio >= ThreadPools.aspectRatios[3]) {
                videoOrientation = 3;
            } else {
                boolean isLessRelation = Math.abs(videoRatio - ThreadPools.aspectRatios[1]) <= Math.abs(videoRatio - ThreadPools.aspectRatios[2]);
                videoOrientation = isLessRelation ? 1 : 2;
                isLessRelation = Math.abs(videoRatio - ThreadPools.aspectRatios[videoOrientation]) <= Math.abs(videoRatio - ThreadPools.aspectRatios[3]);
                videoOrientation = isLessRelation ? videoOrientation : 3;
            }
        }
        LogUtil.debug(TAG, "videoRatio:" + videoRatio + ",ratioIndex:" + videoOrientation);
        setAspectRatio(videoOrientation);
    }

    public final void startFrameOutput() {
        // Export starts at clip 0 without audio decoders; playVideo's handover then works through
        // the clips, and clip 1 is preloaded when it exists.
        prepareVideo(0, 0.0, false);
        playVideo(0, false);
        int wSize = clips.size() - 1;
        if (wSize > 0) {
            prepareVideo(1, 0.0, false);
        }
    }

    /**
     * 停止输出并释放视频解码资源
     */
    public final void stopOutput() {
        // Stops rendering, leaves export mode, and releases only the video decoders.
        videoEditor.stop();
        disableOutput();
        for (VideoClip clip : clips) {
            BaseSurfaceDecoder separateSurfaceDecoder = clip.getVideoDecoder();
            if (separateSurfaceDecoder != null) {
                separateSurfaceDecoder.release();
            }
        }
    }

    /**
     * 等待所有片段重采样完成后开始音频处理
     */
    public final void startAudioOutput() {
        // The progress estimate starts one second after this call.
        progressRestart = true;
        MainThreadUtil.postDelayed(progressRunnable, 1000L);
        ThreadPools.getExecutor().execute(() -> {
            LogUtil.debug(TAG, "outputAudioAdjust resample--------------");
            // Polls every 100 ms until every clip has its PCM, the resampling fails, or the export
            // is cancelled.
            while (!isResampleFinished() && !outputCancelled) {
                if (isResampleFailed()) {
                    MainThreadUtil.post(() -> {
                        MainThreadUtil.remove(progressRunnable);
                        onOutputError("audio resample error", null);
                    });
                    return;
                }
                SystemClock.sleep(100L);
            }
            if (outputCancelled) {
                LogUtil.debug(TAG, "outputAudioAdjust cancel-------------");
                return;
            }
            // The adjust task is built or reused here and then run on the main thread.
            prepareAudioAdjust();
            MainThreadUtil.post(adjustTask);
        });
    }

    public void disableOutput() {
        // Recording mode is turned off on every decoder as export ends, and each decoder keeps its
        // clip's speed.
        outputAllowed = false;
        videoEditor.allowDataOutput(false);
        for (VideoClip videoClip : clips) {
            BaseSurfaceDecoder separateSurfaceDecoder = videoClip.getVideoDecoder();
            if (separateSurfaceDecoder != null) {
                separateSurfaceDecoder.setSpeed(getClipSpeed(videoClip));
                separateSurfaceDecoder.setRecording(false);
            }
        }
    }

    public void pause() {
        LogUtil.debug(TAG, "video pause------------------");
        // The previous and next clips are paused too, since during a transition two clips decode
        // at once. A pair is paused only when both of its decoders exist.
        BaseSurfaceDecoder currentVideoDecoder = getVideoDecoder(currentIndex);
        BaseDecoder currentAudioDecoder = getAudioDecoder(currentIndex);
        if (currentVideoDecoder != null && currentAudioDecoder != null) {
            currentVideoDecoder.setPaused(true);
            currentAudioDecoder.setPaused(true);
        }
        BaseSurfaceDecoder prevVideoDecoder = getVideoDecoder(currentIndex - 1);
        BaseDecoder prevAudioDecoder = getAudioDecoder(currentIndex - 1);
        if (prevVideoDecoder != null && prevAudioDecoder != null) {
            prevVideoDecoder.setPaused(true);
            prevAudioDecoder.setPaused(true);
        }
        BaseSurfaceDecoder nextVideoDecoder = getVideoDecoder(currentIndex + 1);
        BaseDecoder nextAudioDecoder = getAudioDecoder(currentIndex + 1);
        if (nextVideoDecoder != null && nextAudioDecoder != null) {
            nextVideoDecoder.setPaused(true);
            nextAudioDecoder.setPaused(true);
        }
        // The background player is released rather than paused; resume re-sources it.
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }
        videoEditor.stop();
        playing = false;
    }

    public final void resume() {
        BaseSurfaceDecoder currentVideoDecoder = getVideoDecoder(currentIndex);
        BaseDecoder currentAudioDecoder = getAudioDecoder(currentIndex);
        if (currentVideoDecoder != null && currentAudioDecoder != null) {
            currentVideoDecoder.setPaused(false);
            currentAudioDecoder.setPaused(false);
        }
        BaseSurfaceDecoder prevVideoDecoder = getVideoDecoder(currentIndex - 1);
        BaseDecoder prevAudioDecoder = getAudioDecoder(currentIndex - 1);
        if (prevVideoDecoder != null && prevAudioDecoder != null) {
            prevVideoDecoder.setPaused(false);
            prevAudioDecoder.setPaused(false);
        }
        BaseSurfaceDecoder nextVideoDecoder = getVideoDecoder(currentIndex + 1);
        BaseDecoder nextAudioDecoder = getAudioDecoder(currentIndex + 1);
        if (nextVideoDecoder != null && nextAudioDecoder != null) {
            VideoClip currentClip = clips.get(currentIndex);
            //当前片段已进入转场区间时，下一段一起恢复
            if (clips.get(currentIndex + 1).getHeadTransition() != null && Double.compare(Math.abs(currentClip.getPlayPosition() - (currentClip.getEndTime() - currentClip.getStartTime()) / getClipSpeed(currentClip)), 2E06) <= 0) {
                nextVideoDecoder.setPaused(false);
                nextAudioDecoder.setPaused(false);
            }
            // A next-clip decoder that is back in state 8 or 1 is preloaded again from 0.
            if (nextVideoDecoder.getState() == 8 || nextVideoDecoder.getState() == 1) {
                prepareVideo(currentIndex + 1, 0.0, true);
            }
        }
        // The background track restarts at the segment and offset of the current position.
        if (bgmPlayer != null && audioInfoList.size() > 0) {
            bgmPlayer.setPaused(false);
            playAudio(findAudioIndex());
        }
        videoEditor.start();
        playing = true;
    }

    /**
     * 初始化编辑器和视频片段
     *
     * @param view  显示控件
     * @param paths 视频地址数组
     * @return 初始化成功
     */
    public boolean init(@Nullable ZyDisplayWrapperView view, @Nullable String[] paths) {
        // There are three cases: nothing is given and no editor exists, which fails; there is no
        // editor yet, which needs a view and paths; or an editor already exists and a view is
        // given, in which case only the display is attached again.
        if (view == null && paths == null && videoEditor == null) {
            return false;
        }
        if (videoEditor == null) {
            if (view == null) {
                LogUtil.error(TAG, "zyDisplayView不能为null,allowOutput:" + outputAllowed);
                return false;
            }
            if (paths == null || paths.length == 0) {
                LogUtil.error(TAG, "视频地址数组不合法");
                return false;
            }
            released = false;
            displayView = view.getDisplayView();
            ZYVideoEditor editor = videoEditor = new ZYVideoEditor(view.getContext().getApplicationContext(), editorStateListener);
            displayView.setProjection(editor);
            // New editors start at a 1920 × 1080 render size with preview off.
            videoEditor.setRenderSize(1920, 1080);
            videoEditor.setPreview(false);
            ResourcesUtils.setEnablePrint(false);
            // Only the URI, size, decoders and start time are set here. The duration, end time and
            // render entries are left for reloadVideoInfo, which also drops clips it cannot read.
            for (int i = 0; i < paths.length; i++) {
                VideoClip videoClip = new VideoClip();
                clips.add(videoClip);
                videoClip.uri = Uri.parse(videoClip.path = paths[i]);
                // The size comes first, as in insertVideo: only a clip with a video track gets a
                // video decoder.
                videoClip.videoSize = MediaInfoUtils.getVideoSize(videoClip.uri);
                BaseDecoder audioDecoder = getAudioDecoder(i);
                BaseSurfaceDecoder videoDecoder = getVideoDecoder(i);
                videoClip.startTime = 0L;
                videoClip.videoDecoder = videoDecoder;
                videoClip.audioDecoder = audioDecoder;
                resampleAudio(videoClip);
            }
        } else if (view != null) {
            // A new view gets the existing editor; the tools are applied again only when both
            // drawables are set.
            displayView = view.getDisplayView();
            Drawable primary = primaryTool;
            if (primary != null) {
                Drawable secondary = secondaryTool;
                if (secondary != null) {
                    setTools(primary, secondary);
                }
            }
            displayView.setProjection(videoEditor);
        }
        effects.setEditor(videoEditor);
        // The wake lock is created and acquired once per manager, and only when a view is given;
        // "power" is the Context.POWER_SERVICE name.
        if (view != null && mWakeLock == null && !(mWakeLock = ((PowerManager) view.getContext().getSystemService("power"))
                .newWakeLock(1, getClass().getName())).isHeld()) {
            mWakeLock.acquire();
        }
        return true;
    }

    /**
     * 为片段生成统一采样率的pcm数据，便于后期音频合成
     */
    public final void resampleAudio(VideoClip videoClip) {
        String resampleDir = ThreadPools.resampleDir;
        FileUtil.ensureDir(resampleDir);
        // The cache file name comes from a hash of the source path, so clips from the same source
        // share one PCM file.
        String resampleFile = resampleDir + "/" + HashUtils.hash(videoClip.getPath() + "resample");
        boolean resampleFileExist = false;
        // If another clip with the same path is already being converted, its result is reused,
        // since onResampleFinished updates every clip with that path.
        for (VideoClip srcVideoClip : clips) {
            if (srcVideoClip.getPath().equals(videoClip.getPath())) {
                if (srcVideoClip.isResampling()) {
                    resampleFileExist = true;
                    break;
                }
            }
        }
        //相同视频正在重采样
        if (resampleFileExist) return;

        // An existing file is reused when its size is within RESAMPLE_TOLERANCE, half a second of
        // PCM, of the size expected for the clip's duration; otherwise it is deleted and made
        // again.
        if (FileUtil.exists(resampleFile)) {
            //校验已有pcm文件的大小是否与视频时长匹配
            long audioDuration = MediaInfoUtils.getDuration(videoClip.getUri());
            long pcmAudioDuration = (long) AudioTimeUtils.getPcmSize(0L, audioDuration);
            // computeSize adds into the static FileUtil.totalSize, so the total is cleared first.
            FileUtil.totalSize = 0L;
            FileUtil.computeSize(resampleFile);
            long pcmPeriod = FileUtil.totalSize;
            long diff = Math.abs(pcmAudioDuration - pcmPeriod);
            if (diff <= RESAMPLE_TOLERANCE) {
                videoClip.setResamplePath(resampleFile);
                return;
            } else {
                FileUtil.delete(resampleFile);
            }
        }

        // A clip without an audio track gets a silent file of the same duration, so every clip has
        // PCM for the adjust pass.
        if (MediaInfoUtils.hasAudioTrack(videoClip.getPath())) {
            AudioResampler resampler = new AudioResampler();
            videoClip.setAudioProcessor(resampler);
            resampler.listener = new AudioResampler.ResampleListener() {
                @Override
                public void onSuccess(String request) {
                    onResampleFinished(videoClip, resampleFile, true);
                }

                @Override
                public void onError(String req, Exception e) {
                    LogUtil.exception(TAG, req, e);
                    onResampleFinished(videoClip, resampleFile, false);
                }
            };
            resampler.setUriSource(videoClip.getUri(), resampleFile);
            resampler.start();
            // onResampleFinished posts its update to the main thread. When this method runs on the
            // main thread, the true set here therefore comes before that update's false.
            videoClip.setResampling(true);
            LogUtil.debug(TAG, "resample------" + videoClip.getPath());
        } else {
            //没有音轨的视频生成等长的空白音频
            BlankAudioProducer blankAudioProducer = new BlankAudioProducer();
            videoClip.setAudioProcessor(blankAudioProducer);
            blankAudioProducer.listener = new BlankAudioProducer.BlankAudioListener() {
                @Override
                public void onSuccess(String req) {
                    onResampleFinished(videoClip, resampleFile, true);
                }

                @Override
                public void onError(String req, Exception e) {
                    LogUtil.exception(TAG, req, e);
                    onResampleFinished(videoClip, resampleFile, false);
                }
            };
            blankAudioProducer.generateBlankFile(resampleFile, MediaInfoUtils.getDuration(videoClip.getUri()));
            videoClip.setResampling(true);
        }
    }

    /**
     * 重采样结束后，更新所有相同视频的片段
     */
    public final void onResampleFinished(VideoClip src, String resamplePath, boolean ready) {
        // Runs on the main thread. Each clip with the same path gets the file only when it
        // succeeded and the file is valid, and all of them leave the resampling state either way,
        // which lets isResampleFailed notice a failure.
        MainThreadUtil.post(() -> {
            for (VideoClip temp : clips) {
                if (temp.getPath().equals(src.getPath())) {
                    if (ready && FileUtil.isValidFile(resamplePath)) {
                        temp.setResamplePath(resamplePath);
                    }

                    temp.setResampling(false);
                }
            }
        });
    }

    // The names that the editor's screens and view models call these operations by.

    public List<LabelDecoration> getTextStickerList() { return getTextStickers(); }

    public List<StickerDecoration> getGifStickerList() { return getGifStickers(); }

    public List<StickerDecoration> getImageStickerList() { return getImageStickers(); }

    public List<MediaSource> getAudioTrackList() { return getAudioInfoList(); }

    public List<MediaSource> getAudioTracks() { return getAudioInfoList(); }

    /**
     * clearAudio also resets the background volume to 1.
     */
    public void resetAudioTracks() { clearAudio(); }

    /** The position on the output timeline (µs). */
    public long getCurrentTime() { return getCurrentPosBySpeed(); }

    public int getPlayIndex() { return getSeekIndex(); }

    public void pauseVideo() { pause(); }

    public void seekVideo(int seekIndex, long timelinePeriod, boolean noShowWhileParked) {
        videoSeek(seekIndex, timelinePeriod, noShowWhileParked);
    }

    /** Plays on from the current position, on through the next clips when continuous. */
    public void seekToCurrentPosition(boolean continuous) { startPlay(continuous); }

    public void moveClip(int fromIndex, int toIndex) { moveVideo(fromIndex, toIndex); }

    public boolean cropClip(int clipIndex, long startPeriod, long endPeriod) {
        return cropVideo(clipIndex, startPeriod, endPeriod);
    }

    public void removeClip(int clipIndex) { removeVideo(clipIndex); }

    /** Splits the clip at cutPeriod into two clips of the same source. */
    public void duplicateClip(int clipIndex, long cutPeriod) { splitVideo(clipIndex, cutPeriod); }

    public void setClipRotation(int videoIndex, int rotationMode) { setClipRotationMode(videoIndex, rotationMode); }

    public void stopOutputMode() { stopOutput(); }

    public void setOutputUri(@NonNull Uri uri) { startOutput(uri); }

    public void setDisplayWrapper(@Nullable ZyDisplayWrapperView displayWrapper) { onResume(displayWrapper); }

    public void pauseDisplay() { onPause(); }

    public void notifyWindowFocus(boolean hasFocus) { onWindowFocusChanged(hasFocus); }

    public boolean isTouchHandlerLocked() { return isHandlerLocked(); }

    public void setPreview(boolean preview) { setPreviewDisabled(!preview); }

    public void updateTransition(int clipIndex) { updateTransitionAt(clipIndex); }

    public void lockHighestTouch() { lockHighestLevelTouch(); }

    public void unlockTouch() { unlockHighestLevelTouch(); }

    public void lockDisplay() { lockHandlerAndMoving(); }

    public void unlockDisplay() { unlockHandlerAndMoving(); }

    /** The global filter's LUT path, null while no global filter is set. */
    public String getOutputPathText() { return getGlobalFilterPath(); }

    public void setEffectLevel(@IntRange(from = 0, to = 100) int level) { setGlobalFilterIntensity(level); }

    /** Ends a transition preview and plays on (see replay). */
    public void resetPreview() { replay(); }

    /** The global video volume, −1 while each clip keeps its own. */
    public float getPlaybackSpeed() { return getVideoVolume(); }

    public void resetVolume() { resetVideoVolume(); }

    /** Seconds of the clip left once its transitions are taken off (see getClipDisplayLength). */
    public float getClipDurationRatio(int clipIndex) { return getClipDisplayLength(clipIndex); }

    public boolean canCutClip(int clipIndex, long leftTime) { return canSplit(clipIndex, leftTime); }

    public void setGlobalEffectValue(@NonNull String key, float value) { setGlobalAdjust(key, value); }

    public void setFrameEffectValue(int position, @NonNull String key, float value) { setClipAdjust(position, key, value); }

    /** The rotation mode (0~7) of the whole video. */
    public int getCurrentSpeed() { return getRotationMode(); }

    public boolean addAudioFromDescriptor(@NonNull AssetFileDescriptor afd) { return setBackgroundAudioAsset(afd); }

    public void setAudioRange(long start, long end) { setAudioPlayRange(start, end); }

    /** Sets the text colour of text sticker index. */
    public void reorderStickers(int index, Integer color) { updateTextColor(index, color); }

    public void setTextStickerStyle(int labelIndex, @Nullable String fontName, float size) { updateTextFont(labelIndex, fontName, size); }

    public void addGifSticker(@NonNull StickerDecoration sticker) { addSticker(sticker); }

    // The names that the filter, adjust (frame), transition, music and template screens call.
    // Filter: per-clip filters are "closed" to the global one, the global filter is "open".

    public void setEffectsEnabled(boolean enabled) { setFilterPreview(enabled); }

    public void setEffectPreview(boolean preview) { setFilterApplyAll(preview); }

    public void setEffectsVisible(boolean visible) { setAdjustPreview(visible); }

    /**
     * Both this and setApplyGlobal call setAdjustApplyAll.
     */
    public void setEffectsRendering(boolean rendering) { setAdjustApplyAll(rendering); }

    public void setApplyGlobal(boolean applyGlobal) { setAdjustApplyAll(applyGlobal); }

    public void setSingleMode(boolean singleMode) { setAdjustPreview(singleMode); }

    public void addClipEffect(int effectIndex, @NonNull String lutPath, int clipIndex) { setClipFilter(effectIndex, lutPath, clipIndex); }

    /**
     * Two ints select this overload, which sets a clip's filter intensity; the (int, String, int)
     * overload sets the filter itself.
     */
    public void setClipFilter(int clipIndex, @IntRange(from = 0, to = 100) int intensity) { setClipFilterIntensity(clipIndex, intensity); }

    /**
     * Calls resetClipFilter, which clears the clip's filter.
     */
    public void applyClipEffect(int clipIndex) { resetClipFilter(clipIndex); }

    public void setEffectName(int effectIndex, @NonNull String lutPath) { setGlobalFilter(effectIndex, lutPath); }

    /**
     * Returns the global filter index from the effects manager.
     */
    public int getStickerPosition() { return getGlobalFilterIndex(); }

    /**
     * Returns the global filter intensity, 0 to 100.
     */
    public int getVolumeLevel() { return getGlobalFilterIntensity(); }

    public void resetEffectsState() { resetGlobalFilter(); }

    public void applyEffectBitmap(@NonNull Bitmap bitmap, @NonNull int[] filterIndexes, @NonNull String[] filterPaths) { loadFilterThumbnails(bitmap, filterIndexes, filterPaths); }

    public void applyFilter(int clipIndex, @NonNull String key, float value) { setClipAdjust(clipIndex, key, value); }

    public void setFilterStrength(@NonNull String key, float value) { setGlobalAdjust(key, value); }

    /**
     * Returns the global adjustment values by key.
     */
    public Map<String, Float> getVolumeValue() { return getGlobalAdjustments(); }

    public void resetGlobalEffect() { resetGlobalAdjust(); }

    public void resetFrameEffect(int clipIndex) { resetClipAdjust(clipIndex); }

    public List<VideoClip> getFrames() { return getClips(); }

    public void applyTransition(int clipIndex, int transitionType, boolean seek) { setTransition(clipIndex, transitionType, seek); }

    public void clearTransition(int clipIndex) { removeTransition(clipIndex); }

    public void finishSwitch() { clearPreviewTransition(); }

    public double getSpeedValue() { return getSpeed(); }

    /**
     * Clears only the background audio and resets its volume; the clips and the editor stay.
     */
    public void release3() { clearAudio(); }

    public VideoSize getDisplaySize() { return getViewSize(); }

    public void updateDuration() { updateTotalDuration(); }

    /**
     * Same as resetPreview: it has an effect only during a transition preview.
     */
    public void resetPreviewPosition() { replay(); }

    public boolean addAudio(@NonNull String path) { return setBackgroundAudio(path); }

    public void attachDisplay(@Nullable ZyDisplayWrapperView displayWrapper) { onResume(displayWrapper); }
}
