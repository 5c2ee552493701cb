package app.hub;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import androidx.annotation.Nullable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.ByteBuffer;

import app.common.Logger;
import app.recording.OutputCallback;

/**
 * Records the video that the Wi-Fi camera transmits. The stream players hand every encoded frame
 * (Annex-B NAL units, H.264 or H.265) and the stream's parameter sets to this hub; while a
 * recording runs, the frames are written as they are, without re-encoding, into an MP4 file
 * (a path or a descriptor), starting at the first key frame. Audio is not recorded: the players
 * give decoded PCM, which an MP4 track cannot take without an encoder.
 * <p>
 * Configure with the setters (each returns this), then prepare() and start(); stop() closes the
 * file and reports it to the output callback. Frames may arrive on any thread.
 */
public class MediaHub {
    /** Used when no size was given: the camera's usual transmission size. */
    public static final int DEFAULT_WIDTH = 1920;
    public static final int DEFAULT_HEIGHT = 1080;
    /** Codec selector of setVideoCodec: 0 is H.264, any other value H.265. */
    public static final int CODEC_H264 = 0;

    public static final class Instance {
        private static final MediaHub INSTANCE = new MediaHub();

        public static MediaHub get() {
            return INSTANCE;
        }
    }

    public static final class Companion {
        public static MediaHub getInstance() {
            return Instance.get();
        }
    }

    @Nullable
    private OutputCallback outputCallback;
    private boolean videoEnabled = true;
    private boolean audioEnabled;
    private boolean async;
    private int sampleRate;
    private int channelCount;
    private VideoEncoderRateType rateType;
    private VideoEncoderInputType inputType = VideoEncoderInputType.RAW_DATA;
    private int videoCodec = CODEC_H264;
    private int width = DEFAULT_WIDTH;
    private int height = DEFAULT_HEIGHT;
    @Nullable
    private String outputPath;
    @Nullable
    private FileDescriptor outputFd;

    private byte[] sps;
    private byte[] pps;
    private byte[] vps;

    private boolean prepared;
    private boolean recording;
    private boolean paused;
    private MediaMuxer muxer;
    private int track = -1;
    private long startNanos;
    private long pausedAtNanos;
    private long pausedTotalNanos;
    private long lastPtsUs = -1;

    public synchronized MediaHub setOutputCallback(@Nullable OutputCallback callback) {
        this.outputCallback = callback;
        return this;
    }

    public synchronized MediaHub setVideoEnabled(boolean enabled) {
        this.videoEnabled = enabled;
        return this;
    }

    public synchronized MediaHub setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
        return this;
    }

    /** Whether the stream carries audio that could be recorded (see the class comment). */
    public synchronized MediaHub enableAudio(boolean enabled) {
        this.audioEnabled = enabled;
        return this;
    }

    public synchronized MediaHub setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public synchronized MediaHub setChannelCount(int channelCount) {
        this.channelCount = channelCount;
        return this;
    }

    public synchronized MediaHub setAsync(boolean async) {
        this.async = async;
        return this;
    }

    public synchronized MediaHub setRateType(VideoEncoderRateType rateType) {
        this.rateType = rateType;
        return this;
    }

    public synchronized MediaHub setVideoCodec(int codec) {
        this.videoCodec = codec;
        return this;
    }

    public synchronized MediaHub setInputType(VideoEncoderInputType inputType) {
        this.inputType = inputType;
        return this;
    }

    public synchronized MediaHub setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public synchronized MediaHub setOutputPath(@Nullable String path) {
        this.outputPath = path;
        return this;
    }

    public synchronized MediaHub setOutputFd(@Nullable FileDescriptor fd) {
        this.outputFd = fd;
        return this;
    }

    /** The stream's parameter sets (SPS, PPS, and VPS for H.265), as the players receive them. */
    public synchronized void setCodecConfig(byte[] sps, byte[] pps, @Nullable byte[] vps) {
        this.sps = sps;
        this.pps = pps;
        this.vps = vps;
    }

    /** Opens the output file. A recording without a path or descriptor fails here. */
    public synchronized MediaHub prepare() {
        if (recording) {
            return this;
        }
        try {
            if (outputFd != null) {
                muxer = new MediaMuxer(outputFd, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } else if (outputPath != null) {
                muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } else {
                throw new IllegalStateException("no output path or descriptor");
            }
            prepared = true;
        } catch (Exception | LinkageError e) {
            fail(e);
        }
        return this;
    }

    public synchronized MediaHub start() {
        if (!prepared || recording) {
            return this;
        }
        recording = true;
        paused = false;
        track = -1;
        lastPtsUs = -1;
        pausedTotalNanos = 0;
        startNanos = System.nanoTime();
        return this;
    }

    public synchronized void pause() {
        if (recording && !paused) {
            paused = true;
            pausedAtNanos = System.nanoTime();
        }
    }

    public synchronized void resume() {
        if (recording && paused) {
            paused = false;
            pausedTotalNanos += System.nanoTime() - pausedAtNanos;
        }
    }

    /** Decoded audio of the stream; not recorded (see the class comment). */
    public void sendAudio(byte[] pcm) {
    }

    /** One encoded frame of the stream, in Annex-B form. */
    public synchronized void sendFrame(byte[] frame) {
        if (!recording || paused || !videoEnabled || frame == null || frame.length == 0) {
            return;
        }
        try {
            boolean key = isKeyFrame(frame);
            if (track < 0) {
                // The file starts at a key frame, once the parameter sets are known.
                if (!key || sps == null || pps == null) {
                    return;
                }
                track = muxer.addTrack(createFormat());
                muxer.start();
            }
            long ptsUs = (System.nanoTime() - startNanos - pausedTotalNanos) / 1000L;
            if (ptsUs <= lastPtsUs) {
                ptsUs = lastPtsUs + 1;
            }
            lastPtsUs = ptsUs;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            info.set(0, frame.length, ptsUs, key ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            muxer.writeSampleData(track, ByteBuffer.wrap(frame), info);
            if (outputCallback != null) {
                outputCallback.onProgress(ptsUs / 1000L);
            }
        } catch (Exception | LinkageError e) {
            fail(e);
        }
    }

    /** Closes the file. A recording that got no key frame leaves no file and is reported failed. */
    public synchronized void stop() {
        if (!prepared) {
            return;
        }
        boolean wrote = track >= 0;
        String path = outputPath;
        try {
            if (wrote) {
                muxer.stop();
            }
        } catch (Exception | LinkageError e) {
            Logger.error("MediaHub stop: " + e);
            wrote = false;
        } finally {
            releaseMuxer();
        }
        if (!wrote && outputFd == null && path != null) {
            new File(path).delete();
        }
        OutputCallback callback = outputCallback;
        if (callback != null) {
            if (wrote) {
                callback.onOutputPath(path);
            } else {
                callback.onFailure(path, null, 0);
            }
        }
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    private void fail(Throwable e) {
        Logger.error("MediaHub: " + e);
        String path = outputPath;
        releaseMuxer();
        if (outputCallback != null) {
            outputCallback.onFailure(path, e, -1);
        }
    }

    private void releaseMuxer() {
        recording = false;
        prepared = false;
        track = -1;
        if (muxer != null) {
            try {
                muxer.release();
            } catch (Exception | LinkageError ignored) {
            }
            muxer = null;
        }
    }

    private boolean isHevc() {
        return videoCodec != CODEC_H264;
    }

    private MediaFormat createFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(
                isHevc() ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        if (isHevc()) {
            format.setByteBuffer("csd-0", ByteBuffer.wrap(concat(withStartCode(vps), withStartCode(sps), withStartCode(pps))));
        } else {
            format.setByteBuffer("csd-0", ByteBuffer.wrap(withStartCode(sps)));
            format.setByteBuffer("csd-1", ByteBuffer.wrap(withStartCode(pps)));
        }
        return format;
    }

    /** The first NAL unit's type tells: H.264 IDR (5), or H.265 IRAP (16 to 21). */
    public final boolean isKeyFrame(byte[] frame) {
        int i = nalStart(frame);
        if (i < 0 || i >= frame.length) {
            return false;
        }
        if (isHevc()) {
            int type = (frame[i] >> 1) & 0x3f;
            return type >= 16 && type <= 21;
        }
        return (frame[i] & 0x1f) == 5;
    }

    /** The index just after the first start code (00 00 01 or 00 00 00 01); 0 when there is none. */
    private static int nalStart(byte[] data) {
        for (int i = 0; i + 2 < data.length; i++) {
            if (data[i] == 0 && data[i + 1] == 0) {
                if (data[i + 2] == 1) {
                    return i + 3;
                }
                if (i + 3 < data.length && data[i + 2] == 0 && data[i + 3] == 1) {
                    return i + 4;
                }
            } else {
                break;
            }
        }
        return 0;
    }

    private static byte[] withStartCode(@Nullable byte[] nal) {
        if (nal == null || nal.length == 0) {
            return new byte[0];
        }
        if (nalStart(nal) > 0) {
            return nal;
        }
        byte[] out = new byte[nal.length + 4];
        out[3] = 1;
        System.arraycopy(nal, 0, out, 4, nal.length);
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] out = new byte[n];
        int at = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, at, p.length);
            at += p.length;
        }
        return out;
    }
}
