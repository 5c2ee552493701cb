/*
 * Writes one MP4 file from two encoders: a surface-fed H.264 encoder in VideoMuxCore and an AAC
 * encoder in AudioMuxCore that reads PCM from a file. Both encoders report back through the
 * listener methods here. The expected order is setListener, initialize, startMuxing, and then
 * signalVideoEnd once frames stop. Each encoder's format change adds its track, and the MediaMuxer
 * starts only when both track ids are set, so earlier samples are dropped. Audio onFinished and
 * video onEndOfStream each mark their side done; whichever arrives second, with both tracks
 * present, posts the muxer's release to the main thread and then reports onReleased, while any
 * error goes to the MuxListener and tears everything down through release2.
 */
package muxer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.dorratec.common.util.FileUtils2;
import com.zy.gpunodeslib.ZYRecordSurface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import appcontext.AppContextHolder;
import app.util.LogUtil;
import app.util.MainThreadUtil;

public class AVMuxer implements VideoMuxCore.VideoListener, AudioMuxCore.AudioListener {
    public static final String TAG = "AVMuxer";

    public VideoMuxCore videoCore;
    public AudioMuxCore audioCore;
    public MediaMuxer muxer;
    /**
     * Each id stays -1 until addTrack returns for that stream; -1 means the track is absent, and
     * release2 resets both ids to it.
     */
    public int videoTrackId = -1, audioTrackId = -1;
    public boolean muxerStarted;
    /**
     * Passed into AudioMuxCore as its running flag. Despite the name, the audio loop feeds its
     * encoder only while this is true, and it is set true from onStopRequested when the video
     * encoder reports its output format.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    public boolean audioCompleted, videoCompleted;
    public MuxListener listener;

    @Override
    public synchronized void onSample(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo) {
        // Samples that arrive before both tracks are added and the muxer is started are discarded,
        // not queued.
        if (!muxerStarted || !hasBothTracks() || muxer == null) {
            return;
        }
        try {
            muxer.writeSampleData(audioTrackId, outputBuffer, bufferInfo);
        } catch (Exception e) {
            if (listener != null) listener.onError("error,write mux data error", e);
            release2();
        }
    }

    @Override
    public synchronized void onVideoSample(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo) {
        if (!muxerStarted || !hasBothTracks() || muxer == null) {
            return;
        }
        try {
            muxer.writeSampleData(videoTrackId, outputBuffer, bufferInfo);
        } catch (Exception e) {
            if (listener != null) listener.onError("error,write mux data error", e);
            release2();
        }
    }

    @Override
    public void onFormatChanged(MediaFormat newFormat) {
        if (muxer != null) {
            try {
                audioTrackId = muxer.addTrack(newFormat);
                LogUtil.debug(TAG, "mAudioTraceId:" + audioTrackId);
                if (!muxerStarted && hasBothTracks()) {
                    muxer.start();
                    muxerStarted = true;
                }
            } catch (Exception e) {
                if (listener != null) listener.onError("error,start mux error", e);
                release2();
            }
        }
    }

    @Override
    public void onFormatChanged2(MediaFormat newFormat) {
        // The videoTrackId check keeps a repeated format change from adding a second video track.
        if (muxer != null && videoTrackId == -1) {
            try {
                videoTrackId = muxer.addTrack(newFormat);
                LogUtil.debug(TAG, "mVideoTraceId:" + videoTrackId);
                if (!muxerStarted && hasBothTracks()) {
                    muxer.start();
                    muxerStarted = true;
                }
            } catch (Exception e) {
                if (listener != null) listener.onError("error,start mux error", e);
                release2();
            }
        }
    }

    @Override
    public void onError4(String msg, @Nullable Exception e) {
        if (listener != null) listener.onError(msg, e);
        release2();
    }

    @Override
    public void onEndOfStream() {
        videoCompleted = true;
        // The release happens only if audio has already finished and both tracks exist; otherwise
        // a later onFinished performs it.
        if (bothCompleted() && hasBothTracks()) {
            AVMuxer self = this;
            // The null check inside the posted task means a muxer already released by release2, or
            // by an earlier post, produces no second onReleased.
            MainThreadUtil.postToMainThread(() -> {
                //释放
                if (self.muxer != null) {
                    try {
                        self.muxer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    self.muxer = null;
                    if (self.listener != null) self.listener.onReleased();
                }
            });
        }
    }

    @Override
    public void onStopRequested() {
        setCancelled(true);
    }


    public void setCancelled(boolean b) {
        cancelled.set(b);
    }


    @Override
    public void onError(String msg, @Nullable Exception e) {
        if (listener != null) listener.onError(msg, e);
        release2();
    }

    @Override
    public void onFinished() {
        // Audio side of onEndOfStream, reached after the audio encode loop has released its codec.
        audioCompleted = true;
        if (bothCompleted() && hasBothTracks()) {
            AVMuxer self = this;
            MainThreadUtil.postToMainThread(() -> {
                //释放
                if (self.muxer != null) {
                    try {
                        self.muxer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    self.muxer = null;
                    if (self.listener != null) self.listener.onReleased();
                }
            });
        }
    }

    public final boolean hasBothTracks() {
        return videoTrackId != -1 && audioTrackId != -1;
    }

    /**
     * Drops both cores, so getInputSurface and getDrainListener return null afterwards.
     */
    public synchronized void release2() {
        if (audioCore != null) {
            // Only sets the audio task's stop flag; the audio thread releases its own codec, while
            // videoCore.requestStop releases the video encoder at once.
            audioCore.requestStop();
            audioCore = null;
        }
        if (videoCore != null) {
            videoCore.requestStop();
            videoCore = null;
        }
        try {
            if (muxer != null) {
                muxer.release();
                muxer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(TAG, "合成资源关闭异常");
        }
        videoTrackId = -1;
        audioTrackId = -1;
        muxerStarted = false;
        audioCompleted = false;
        videoCompleted = false;
    }

    /**
     * The returned core's drain() pulls encoded video output; it is null before initialize and
     * after release2.
     */
    public ZYRecordSurface.EncodeDrainListener getDrainListener() {
        return videoCore;
    }

    public Surface getInputSurface() {
        if (videoCore == null) {
            return null;
        }
        return videoCore.getInputSurface();
    }

    /**
     * On Android 10 and later, returns null when the content resolver yields no descriptor, and
     * initialize reports that as an init error. Below Android 10, the Uri is turned into a file
     * path through FileUtils2.
     */
    public final MediaMuxer createMuxer(Uri fileUri) throws IOException {
        MediaMuxer mediaMuxer = null;
        Context context = AppContextHolder.getInstance().getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //android>=10版本
            ParcelFileDescriptor parcelFileDescriptor;
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(fileUri, "rw");
            if (parcelFileDescriptor != null) {
                try {
                    mediaMuxer = new MediaMuxer(parcelFileDescriptor.getFileDescriptor(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                } finally {
                    // MediaMuxer keeps its own copy of the descriptor, so this one can be closed here.
                    parcelFileDescriptor.close();
                }
            }
        } else {
            String path = FileUtils2.getPath(context, fileUri);
            mediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        }
        return mediaMuxer;
    }

    /**
     * A null Uri throws, but later failures go to the listener, so set the listener first. On
     * return, the video encoder and its surface are configured and the audio codec is started, but
     * neither encoding loop runs until startMuxing.
     */
    public void initialize(String audioFilePath, Uri path) {
        if (path == null) {
            throw new IllegalArgumentException("文件异常，必须是一个mp4格式的文件");
        }
        try {
            muxer = createMuxer(path);
            if (muxer == null) {
                handleInitError(new IllegalArgumentException("mMediaMuxer == null"));
                return;
            }
            muxer.setOrientationHint(0);

            // The listener is attached before startEncoder so that an encoder setup failure
            // reaches onError4.
            videoCore = new VideoMuxCore();
            videoCore.setListener(this);
            videoCore.startEncoder();
            audioCore = new AudioMuxCore(cancelled);
            audioCore.setListener(this);
            audioCore.startFromFile(audioFilePath);
        } catch (IOException e) {
            e.printStackTrace();
            handleInitError(e);
        }
    }

    public final boolean bothCompleted() {
        LogUtil.debug(TAG, "audioCompleted:" + audioCompleted + ",videoCompleted:" + videoCompleted);
        return audioCompleted && videoCompleted;
    }

    /**
     * The encoder's pending output is drained to end of stream before it is released, and
     * onEndOfStream follows.
     */
    public void signalVideoEnd() {
        // Blocks the caller while the video output drains, and does nothing once release2 has
        // cleared the video core.
        if (videoCore != null) {
            videoCore.finishEncoding();
        }
    }

    public final void handleInitError(Exception e) {
        if (listener != null) listener.onError("error,init mux error", e);
        release2();
    }

    public void setListener(MuxListener listener) {
        this.listener = listener;
    }

    /**
     * When either core is missing, nothing starts, yet true is still returned; false comes only
     * when starting throws, after the teardown.
     */
    public boolean startMuxing() {
        try {
            LogUtil.debug(TAG, "mux start");
            if (videoCore != null && audioCore != null) {
                videoCore.startCodec();
                audioCore.startEncoding();
            }
        } catch (Exception e) {
            if (listener != null) listener.onError("error,start mux error", e);
            release2();
            return false;
        }
        return true;
    }

    /**
     * onReleased follows the release of a finished file's muxer, and onError is called before
     * release2 runs for any failure.
     */
    public interface MuxListener {
        void onReleased();

        void onError(String msg, @Nullable Exception e);
    }
}
