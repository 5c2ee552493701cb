/*
 * Drives an audio and a video encoder, optionally muxing their output to a file and copying each
 * encoded buffer to optional sinks. Callers use the setters, then prepare() (muxer only when
 * outputPath is non-empty, then each enabled encoder), then start(). Each encoder's listener
 * routes format changes to onOutputFormat to add a muxer track, buffers to dispatchBuffer, and
 * end-of-stream to tryFinish, which stops the muxer and reports onFinished once every enabled
 * track has ended. Any failure goes through onError, which notifies the callback and then reset()
 * tears everything down and clears the track state.
 */
package app.recorder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.recordcallback.BufferSink;
import app.recordcallback.EncoderListener;
import app.recordcallback.RecordCallback;

public class MediaRecorder2 {
    public static final String TAG = "MediaRecord";
    public String outputPath;
    public double scale;
    public int channels;
    public int sampleRate;
    public int width;
    public int height;
    public int videoBitrate;// 视频码率
    public int frameRate;// 视频帧率

    public int audioBitrate;

    public boolean recordAudio = true;
    public boolean recordVideo = true;
    public int sourceType;

    public BufferSink videoSink;
    public BufferSink audioSink;

    /**
     * Stays -1 until onOutputFormat assigns the muxer's track index for that media type.
     */
    public int audioTrackIndex = -1;
    public int videoTrackIndex = -1;
    /**
     * Set from the encoders' finish callbacks and read by isFinished; cleared by resetState.
     */
    public boolean audioEnded;
    public boolean videoEnded;

    public RecordCallback callback;
    public RecordMuxer muxer;
    public AudioEncoder audioEncoder;
    public VideoEncoder videoEncoder;

    /**
     * Both listeners share one set of handlers and differ only in the track index, the sink they
     * feed and the end flag they set.
     */
    public final EncoderListener audioListener = new EncoderListener() {
        @Override public void onEncodedBuffer(@NonNull ByteBuffer buffer, @NonNull MediaCodec.BufferInfo info) {
            dispatchBuffer(audioTrackIndex, true, buffer, info);
        }

        @Override public void onEncodeError(String des, @Nullable Exception e) {
            onError(des, e);
        }

        @Override public void onOutputFormatChanged(@NonNull MediaFormat outputFormat) {
            onOutputFormat(outputFormat);
        }

        @Override public void onEncodeFinished() {
            audioEnded = true;
            tryFinish();
        }
    };

    public final EncoderListener videoListener = new EncoderListener() {

        @Override public void onEncodedBuffer(@NonNull ByteBuffer buffer, @NonNull MediaCodec.BufferInfo info) {
            dispatchBuffer(videoTrackIndex, false, buffer, info);
        }

        @Override public void onEncodeError(String des, @Nullable Exception e) {
            onError(des, e);
        }

        @Override public void onOutputFormatChanged(@NonNull MediaFormat outputFormat) {
            onOutputFormat(outputFormat);
        }

        @Override public void onEncodeFinished() {
            videoEnded = true;
            tryFinish();
        }
    };

    /**
     * Returns null when video is off, or when getting the surface throws, including a
     * NullPointerException if prepare() has not created the video encoder; that error also resets
     * the recorder.
     */
    @Nullable
    public Surface getSurface() {
        if (recordVideo) {
            try {
                Surface surface = videoEncoder.getSurface();
                return surface;
            } catch (Exception e) {
                onError("error,get surface failure", e);
            }
        }
        return null;
    }

    /**
     * Needs a prepared audio encoder; with audio disabled audioEncoder is null and this throws.
     */
    public int getAudioLevel() {
        return audioEncoder.getAmplitudeLevel();
    }

    public void setAudioSource(int source) {
        this.sourceType = source;
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setRecordVideo(boolean recordVideo) {
        this.recordVideo = recordVideo;
    }

    public void setRecordAudio(boolean recordAudio) {
        this.recordAudio = recordAudio;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * 设置视频码率
     */
    public void setVideoBitrate(int bitrate) {
        this.videoBitrate = bitrate;
    }

    /**
     * 音频质量
     */
    public void setAudioBitrate(int bitrate) {
        this.audioBitrate = bitrate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setOutputPath(String binPath) {
        this.outputPath = binPath;
    }

    public void setVideoSink(BufferSink videoSink) {
        this.videoSink = videoSink;
    }

    public void setAudioSink(BufferSink audioSink) {
        this.audioSink = audioSink;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void prepare() throws IOException {
        // A null or empty path means no file is written; the encoders still run and feed the sinks
        // and callback.
        boolean isRecord = !TextUtils.isEmpty(outputPath);
        try {
            if (isRecord) {
                muxer = new RecordMuxer();
                // sourceType is copied onto the muxer before its prepare() so it applies from the
                // start.
                muxer.sourceType = sourceType;
                muxer.setOutputPath(outputPath);
                muxer.setRecordVideo(recordVideo);
                muxer.setRecordAudio(recordAudio);
                muxer.prepare();
            }

            if (recordAudio) {
                audioEncoder = new AudioEncoder();
                audioEncoder.setListener(audioListener);
                audioEncoder.setSampleRate(sampleRate);
                audioEncoder.setChannels(channels);
                audioEncoder.setBitrate(audioBitrate);
                audioEncoder.prepare();
            }

            if (recordVideo) {
                videoEncoder = new VideoEncoder();
                videoEncoder.listener = videoListener;
                videoEncoder.setSize(width, height);
                videoEncoder.setBitrate(videoBitrate);
                videoEncoder.setFrameRate(frameRate);
                videoEncoder.setScale(scale);
                videoEncoder.prepare();
            }
        } catch (Exception ex) {
            reset();
            throw new IOException("prepare异常");
        }
    }

    /**
     * Audio starts before video; a failure in either goes to onError, which resets the whole
     * recorder.
     */
    public void start() {
        try {
            if (recordAudio && audioEncoder != null) {
                audioEncoder.start2();
            }
            if (recordVideo && videoEncoder != null) {
                videoEncoder.start();
            }
        } catch (Exception e) {
            onError("error,record start error", e);
        }
    }

    /**
     * A disabled track counts as ended, e.g. with recordVideo false and audioEnded true this
     * returns true.
     */
    public final boolean isFinished() {
        return ((!recordVideo) || videoEnded) && ((!recordAudio) || audioEnded);
    }

    public final void tryFinish() {
        if (isFinished()) {
            if (muxer != null) {
                // Clearing muxer after stop means a later call skips stopping it again.
                muxer.stop();
                muxer = null;
            }
            if (callback != null) {
                callback.onFinished(outputPath);
            }
        }
    }

    /**
     * stopAll runs first and nulls the muxer, so the muxer.reset step in resetState only takes
     * effect when resetState is called on its own.
     */
    public void reset() {
        stopAll();
        resetState();
    }

    public void resetState() {
        if (muxer != null) {
            muxer.reset();// 重置muxer状态
        }
        audioTrackIndex = -1;
        videoTrackIndex = -1;
        audioEnded = false;
        videoEnded = false;
    }


    /**
     * An audio encoder with a running loop only receives a stop flag here, so its finish or error
     * callback can still arrive after this returns.
     */
    public void stopAll() {
        if (muxer != null) {
            muxer.release();
            muxer = null;
        }
        if (audioEncoder != null) {
            audioEncoder.stop();
            audioEncoder = null;
        }
        if (videoEncoder != null) {
            videoEncoder.stop();
            videoEncoder = null;
        }
    }

    /**
     * Order is muxer write, progress callback, then sinks. Each sink gets a duplicate(), which
     * shares the bytes but has its own position and limit, so a sink reading it does not move the
     * position of buf.
     */
    public final void dispatchBuffer(int track, boolean audio, @NonNull ByteBuffer buf, @NonNull MediaCodec.BufferInfo info) {
        try {
            if (muxer != null) {
                muxer.writeSampleData(track, buf, info);
            }
            if (callback != null) {
                callback.onProgress(outputPath);
            }
            if (audioSink != null && audio) {
                audioSink.onBuffer(buf.duplicate(), info);
            }
            if (videoSink != null && !audio) {
                videoSink.onBuffer(buf.duplicate(), info);
            }
        } catch (Exception e) {
            onError("合成异常", e);
        }
    }

    public final void onError(String des, @Nullable Exception e) {
        if (callback != null) {
            callback.onError(des, e);
        }
        reset();
    }

    /**
     * Each encoder reports its format once, adds its track, and then muxer.start() is called on
     * the muxer.
     */
    public final void onOutputFormat(@NonNull MediaFormat outputFormat) {
        try {
            if (muxer != null) {
                int track = muxer.addTrack(outputFormat);
                String mimeType = outputFormat.getString(MediaFormat.KEY_MIME);
                // The track kind comes from the MIME string, e.g. "audio/mp4a-latm" contains
                // "audio" and sets audioTrackIndex.
                if (mimeType.toLowerCase().contains("audio")) {
                    audioTrackIndex = track;
                } else if (mimeType.toLowerCase().contains("video")) {
                    videoTrackIndex = track;
                }
                muxer.start();
            }
        } catch (Exception e) {
            onError("合成异常", e);
        }
    }
}
