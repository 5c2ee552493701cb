/*
 * Records audio and video into one MP4 file by wiring an AudioEncoder and a VideoEncoder to a
 * shared VideoMuxer. Callers set the sizes, rates and output path, then call prepare, start, and
 * stop through release or abort. Each encoder reports back on its own thread through a
 * CodecCallback: format changes register muxer tracks, samples are written to the muxer and copied
 * to optional sample listeners, and end-of-stream flags decide when the file is complete. The
 * muxer field is shared between these threads and is only touched inside this object's monitor,
 * and any failure is reported once to the RecordListener before everything is torn down.
 */
package audio.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;

import yg.CodecCallback;
import yg.RecordListener;
import yg.SampleListener;

public class MediaRecord {

    private static final String TAG = "MediaRecord";

    private int width;
    private int height;
    private String outputPath;
    private RecordListener listener;

    private boolean audioEnabled = true;
    private boolean videoEnabled = true;

    private VideoMuxer muxer;
    private AudioEncoder audioEncoder; //音频编码器
    private VideoEncoder videoEncoder; //视频编码器

    private SampleListener videoSampleListener;
    private SampleListener audioSampleListener;

    private int audioBitRate;
    private int videoBitRate;
    private int frameRate;
    private int sampleRate;
    private int channelCount;

    /**
     * Passed unchanged to the video encoder, which divides the frame rate by it to rescale output
     * timestamps.
     */
    private double captureRate; // 录制视频的实际帧率 （倍率
    private int orientation;

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Requires prepare to have run; an encoder that is disabled or was never created is skipped,
     * and any failure is reported through onError, which also aborts the recording.
     */
    public void start() {
        try {
            if (audioEnabled && (audioEncoder != null)) {
                audioEncoder.start();
            }

            if (videoEnabled && (videoEncoder != null)) {
                videoEncoder.start();

            }
        } catch (Exception e) {
            onError("error,record start error", e);
        }

    }

    public void release() {
        // The muxer is released under the same lock that writeSample and finishIfDone use, so an
        // encoder thread cannot write into it while it is being released.
        synchronized (this) {
            if (muxer != null) {
                muxer.releaseMuxer();
                muxer = null;
            }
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
     * Stay -1 until the matching encoder reports its output format; samples tagged -1 are not
     * written because the muxer reports itself not ready.
     */
    private int audioTrackId = -1;
    private int videoTrackId = -1;

    private boolean audioEof;
    private boolean videoEof;
    /**
     * Keeps onComplete to a single call even though each encoder thread calls finishIfDone when it
     * reaches end of stream.
     */
    private boolean completed;

    /**
     * Runs on the audio encoder's thread; the video callback below mirrors it for the video track.
     */
    private final CodecCallback audioEncoderCallback = new CodecCallback() {
        @Override
        public void onFormatChanged(@NonNull MediaFormat mediaFormat) {
            MediaRecord.this.onFormatChanged(mediaFormat);
        }

        @Override
        public void onSample(@NonNull ByteBuffer byteBuffer, @NonNull MediaCodec.BufferInfo bufferInfo) {
            // The track id is read per sample, so samples arriving before onFormatChanged carry
            // -1.
            writeSample(audioTrackId, byteBuffer, bufferInfo);
        }

        @Override
        public void onFinish() {
            audioEof = true;
            finishIfDone();
        }

        @Override
        public void onError(final String error, @Nullable final Exception exception) {
            MediaRecord.this.onError(error, exception);
        }
    };

    private final CodecCallback videoEncoderCallback = new CodecCallback() {
        @Override
        public void onFormatChanged(@NonNull MediaFormat mediaFormat) {
            MediaRecord.this.onFormatChanged(mediaFormat);
        }

        @Override
        public void onSample(@NonNull ByteBuffer byteBuffer, @NonNull MediaCodec.BufferInfo bufferInfo) {
            writeSample(videoTrackId, byteBuffer, bufferInfo);
        }

        @Override
        public void onFinish() {
            videoEof = true;
            finishIfDone();
        }

        @Override
        public void onError(final String error, @Nullable final Exception exception) {
            MediaRecord.this.onError(error, exception);
        }
    };

    /**
     * Writes to the muxer first, then reports progress, then hands a duplicate of the buffer to
     * the listener for that track; the duplicate has its own position and limit while sharing the
     * same bytes.
     */
    private void writeSample(int trackIndex, @NonNull ByteBuffer byteBuffer, @NonNull MediaCodec.BufferInfo bufferInfo) {
        try {

            //写入视频文件
            synchronized (this) {
                if (muxer != null) {
                    muxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
                }
            }

            //进度回调
            if (listener != null) {
                listener.onProgress(outputPath);
            }

            //音频采样回调
            if (audioSampleListener != null && trackIndex == audioTrackId) {
                audioSampleListener.onSample(byteBuffer.duplicate(), bufferInfo);
            }

            //视频采样回调
            if (videoSampleListener != null && trackIndex == videoTrackId) {
                videoSampleListener.onSample(byteBuffer.duplicate(), bufferInfo);
            }
        } catch (Exception e) {
            // Any failure while writing or in a listener aborts the whole recording.
            onError("合成异常", e);
        }
    }

    /**
     * Synchronized because both encoder threads can reach here; releaseAll also clears the muxer's
     * track ids.
     */
    private synchronized void finishIfDone() {
        // With audio and video enabled, the first onFinish leaves isFinished false; the second
        // makes it true, sets completed, closes the file and reports the output path.
        if (isFinished() && !completed) {
            completed = true;
            if (muxer != null) {
                muxer.releaseAll();
                muxer = null;
            }
            //完成后回调output文件路径
            if (listener != null) {
                listener.onComplete(outputPath);
            }
        }
    }

    /**
     * The listener is told before abort runs, so at that moment the encoders and muxer still
     * exist.
     */
    private void onError(String error, @Nullable Exception e) {
        if (listener != null) {
            listener.onError(error, e);
        }
        abort();
    }

    /**
     * Called once per encoder when it reports its output format; the mime type decides which track
     * id field receives the muxer's index, and startIfReady only starts the muxer once every
     * enabled stream has a track.
     */
    private void onFormatChanged(@NonNull MediaFormat mediaFormat) {
        try {
            if (muxer != null) {
                int trackIndex = muxer.addTrack(mediaFormat);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.toLowerCase().contains("audio")) {
                    audioTrackId = trackIndex;
                } else if (mime.toLowerCase().contains("video")) {
                    videoTrackId = trackIndex;
                }
                muxer.startIfReady();
            }
        } catch (Exception e) {
            onError("合成异常", e);
        }
    }

    /**
     * Returns null when video is disabled, and also when the encoder throws, after the error has
     * been reported and the recording aborted.
     */
    @Nullable
    public Surface getSurface() {
        if (videoEnabled) {
            try {
                return videoEncoder.getSurface();
            } catch (Exception e) {
                onError("error,get surface failure", e);
            }
        }
        return null;
    }

    /**
     * The muxer is only created when an output path is set; without one, encoded samples still
     * reach the sample listeners but nothing is written to a file.
     */
    public void prepare() throws IOException {
        try {
            if (!TextUtils.isEmpty(outputPath)) {
                muxer = new VideoMuxer();
                muxer.setOrientationHint(orientation);
                muxer.setOutputPath(outputPath);
                muxer.setVideoEnabled(videoEnabled);
                muxer.setAudioEnabled(audioEnabled);
                muxer.prepare();
            }

            if (audioEnabled) {
                audioEncoder = new AudioEncoder();
                audioEncoder.setCallback(audioEncoderCallback);
                audioEncoder.setSampleRate(sampleRate);
                audioEncoder.setChannelCount(channelCount);
                audioEncoder.setBitrate(audioBitRate);
                audioEncoder.prepare();
            }

            if (videoEnabled) {
                videoEncoder = new VideoEncoder();
                videoEncoder.setCallback(videoEncoderCallback);
                videoEncoder.setSize(width, height);
                videoEncoder.setFrameRate(frameRate);
                videoEncoder.setBitRate(videoBitRate);
                videoEncoder.setCaptureRate(captureRate);
                videoEncoder.prepare();
            }
        } catch (Exception e) {
            // Releases whatever was created before the failure so a later prepare starts from
            // empty.
            abort();
            throw new IOException("prepare异常");
        }
    }

    public void abort() {
        // Release comes first so the encoders are stopped before the track ids and flags are
        // cleared.
        release();
        reset();
    }

    public void reset() {
        if (muxer != null)
            muxer.resetTrackIds();

        audioTrackId = -1;
        videoTrackId = -1;
        audioEof = false;
        videoEof = false;
        completed = false;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setVideoSampleListener(SampleListener videoSampleListener) {
        this.videoSampleListener = videoSampleListener;
    }

    public void setBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public void setVideoEnabled(boolean enabled) {
        this.videoEnabled = enabled;
    }

    /**
     * Requires the audio encoder to exist, i.e. prepare with audio enabled and no release since.
     */
    public int getAudioBufferCount() {
        return audioEncoder.getLevel();
    }

    /**
     * A disabled stream counts as finished; with video disabled, only audioEof is needed.
     */
    private boolean isFinished() {
        return (!videoEnabled || videoEof)
                && (!audioEnabled || audioEof);
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setAudioSampleListener(SampleListener listener) {
        this.audioSampleListener = listener;
    }

    public void setAudioBitRate(int audioBitRate) {
        this.audioBitRate = audioBitRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setCaptureRate(double captureRate) {
        this.captureRate = captureRate;
    }

    public void setListener(RecordListener videoRecordListener) {
        listener = videoRecordListener;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
