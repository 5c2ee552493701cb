/*
 * Encodes raw PCM audio read from a file or content Uri into AAC and hands each encoded buffer to
 * an AudioListener. The codec is chosen and started first through startFromFile or startFromUri,
 * and then startEncoding runs AudioEncodeTask on the shared executor. The task waits while the
 * shared running flag is false, then feeds the stream into the codec in chunks the size of each
 * input buffer, with timestamps derived from the byte count. It drains output on the same thread
 * until end of stream or a stop request, releases the codec, closes the stream, and ends with
 * onFinished or onError.
 */
package muxer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.dorratec.common.util.IoUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import appcontext.AppContextHolder;
import common.ThreadPools;
import app.util.LogUtil;

public class AudioMuxCore {
    public static final String TAG = "AudioMuxCore";
    public static final long BYTES_PER_SECOND = 48000L * 2 * 1; // 96,000 bytes
    public InputStream inputStream;
    public String mimeType = "audio/mp4a-latm";
    public MediaCodec codec;
    public AudioEncodeTask encodeTask;
    public ExecutorService executor = ThreadPools.getExecutor();
    public AudioListener listener;
    /**
     * Shared with the owner and only read here; the encode loop idles in 10 ms sleeps while it is
     * false.
     */
    public AtomicBoolean running;

    public interface AudioListener {
        void onSample(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo);

        void onFormatChanged(MediaFormat newFormat);

        void onError(String msg, @Nullable Exception e);

        void onFinished();
    }

    public AudioMuxCore(AtomicBoolean running) {
        this.running = running;
    }

    /**
     * A failed configure releases the freshly created codec before rethrowing, so no unconfigured
     * codec is kept.
     */
    public final MediaCodec createCodec(MediaCodecInfo codecInfo, MediaFormat mediaFormat) throws IOException {
        MediaCodec mediaCodec = MediaCodec.createByCodecName(codecInfo.getName());
        try {
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (RuntimeException e) {
            mediaCodec.release();
            throw e;
        }
        return mediaCodec;
    }

    /**
     * Requests 48 kHz stereo AAC-LC at 256 kbit/s. When no encoder supports the MIME type, it only
     * logs and leaves codec null, and startCodec then starts nothing.
     */
    public final void configureCodec() throws IOException, IllegalStateException {
        MediaCodecInfo codecInfo = findAacEncoder();

        //检查是否支持
        if (codecInfo == null) {
            LogUtil.error(TAG, "不支持的编码方式");
            return;
        }

        MediaFormat mediaFormat = MediaFormat.createAudioFormat(mimeType, 48000, 2);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 256 * 1000);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);

        this.codec = createCodec(codecInfo, mediaFormat);
    }

    /**
     * Failures close the stream, release any codec and are reported through onError rather than
     * thrown. This method does not begin encoding.
     */
    public void startFromUri(Uri audioUri) {
        try {
            inputStream = AppContextHolder.getInstance().getContext().getContentResolver().openInputStream(audioUri);
            startCodec();
        } catch (IOException | IllegalStateException e) {
            IoUtils.closeQuietly(inputStream);
            if (codec != null) {
                codec.release();
                codec = null;
            }
            if (listener != null) listener.onError("error,encode audio file not found", e);
        }
    }

    /**
     * A missing file raises FileNotFoundException, which is an IOException, so it takes the same
     * reporting path.
     */
    public void startFromFile(String audioFilePath) {
        try {
            inputStream = new FileInputStream(audioFilePath);
            startCodec();
        } catch (IOException | IllegalStateException e) {
            IoUtils.closeQuietly(inputStream);
            if (codec != null) {
                codec.release();
                codec = null;
            }
            if (listener != null) listener.onError("error,encode audio file not found", e);
        }
    }

    public final void startCodec() throws IOException, IllegalStateException {
        configureCodec();
        if (codec != null) {
            codec.start();
        }
    }

    /**
     * Only sets the task's flag, which the encode thread sees on its next loop check; before
     * startEncoding creates a task, this has no effect.
     */
    public void requestStop() {
        if (encodeTask != null) {
            encodeTask.requestStop();
        }
    }

    // 查找支持 mimeType 的编码器
    public final MediaCodecInfo findAacEncoder() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        for (MediaCodecInfo mediaCodecInfo : codecInfos) {
            if (!mediaCodecInfo.isEncoder()) {
                continue;
            }
            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
            for (String type : supportedTypes) {
                if (type.equalsIgnoreCase(this.mimeType)) {
                    return mediaCodecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Uses the outer codec, inputStream, listener and running fields, and runs entirely on an
     * executor thread.
     */
    public class AudioEncodeTask implements Runnable {
        public static final int TIMEOUT_US = 1000;
        public MediaCodec.BufferInfo bufferInfo;
        public volatile boolean stopRequested;
        /**
         * Starts at 1024 bytes and is resized to each input buffer's remaining capacity, so a
         * single read never overflows the buffer.
         */
        public byte[] chunk = new byte[1024];
        public ByteBuffer currentInputBuffer;
        public boolean outputEnded;

        public AudioEncodeTask() {
            bufferInfo = new MediaCodec.BufferInfo();
        }

        public final void encodeLoop() {
            if (codec == null) {
                return;
            }
            try {
                int totalBytesRead = 0;
                long audioTimeUs = 0;
                boolean inputEnded = false;
                try {
                    // The loop ends once the encoder emits its end-of-stream buffer, or at the
                    // next check after a stop request.
                    while (!stopRequested && !outputEnded) {
                        if (!running.get()) {
                            SystemClock.sleep(10);
                            continue;
                        }
                        // After input has ended, no more input buffers are dequeued, and each pass
                        // only drains output.
                        int inputIndex = inputEnded ? -1 : codec.dequeueInputBuffer(TIMEOUT_US);
                        if (inputIndex >= 0) {
                            currentInputBuffer = codec.getInputBuffer(inputIndex);
                            if (chunk.length != currentInputBuffer.remaining()) {
                                chunk = new byte[currentInputBuffer.remaining()];
                            }
                            // read may return fewer bytes than the chunk holds; only length bytes
                            // are queued.
                            int length = inputStream.read(chunk);
                            // End of file queues an empty buffer with the end-of-stream flag. The
                            // loop then drains the remaining output until end of stream.
                            if (length == -1) {
                                inputEnded = true;
                            }
                            if (stopRequested || inputEnded) {
                                codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            } else {
                                currentInputBuffer.put(chunk, 0, length);
                                int bytesRead = length;
                                totalBytesRead += bytesRead;
                                // Each buffer is stamped with the play time of all bytes queued
                                // before it. The first buffer gets 0; after 4096 bytes, 4096 / 2 ×
                                // 1,000,000 / 96,000 gives 21,333 µs for the next buffer.
                                codec.queueInputBuffer(inputIndex, 0, bytesRead, audioTimeUs, 0);
                                // 按 48kHz、双声道、16 位 PCM 计算下一帧的时间戳
                                audioTimeUs = (long) (totalBytesRead / 2.0 * 1E06 / 96000.0);
                                LogUtil.debug(TAG, "audioTimeUs-------:" + audioTimeUs);
                            }
                        }
                        int outIndex = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                        // The listener receives the output format here, and AVMuxer adds the audio
                        // track from it.
                        if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            if (listener != null)
                                listener.onFormatChanged(codec.getOutputFormat());
                        }

                        if (outIndex >= 0) {
                            ByteBuffer outPutBuffer;
                            outPutBuffer = codec.getOutputBuffer(outIndex);
                            // 如果输出 Buffer 的大小大于 0，则输出到混合器
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                outputEnded = true;
                            }
                            if (listener != null) {
                                // Codec config data is zeroed so that it is not passed on as a
                                // sample; the muxer gets that data through the output format
                                // instead.
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                    bufferInfo.size = 0;
                                }
                                if (bufferInfo.size != 0) {
                                    listener.onSample(outPutBuffer, bufferInfo);
                                }
                            }
                            // The buffer goes back to the codec whether or not it was passed on.
                            codec.releaseOutputBuffer(outIndex, false);
                        }
                    }
                    // Normal exit, including after a stop request: the codec is released before
                    // onFinished is reported.
                    release();
                    if (listener != null) listener.onFinished();
                } catch (IOException | NullPointerException e) {
                    release();
                    if (listener != null)
                        listener.onError("error,encode audio file not found", e);
                }
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        }

        public final void requestStop() {
            stopRequested = true;
        }

        /**
         * A failing stop is caught so that release still runs; closing the stream again after the
         * loop is harmless through closeQuietly.
         */
        public void release() {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                codec.release();
                codec = null;
            }
            IoUtils.closeQuietly(inputStream);
        }

        @Override
        public void run() {
            encodeLoop();
        }
    }

    public void setListener(AudioListener listener) {
        this.listener = listener;
    }

    /**
     * Each call creates a new task on the shared executor. If no codec was started first, the task
     * returns at once without calling the listener.
     */
    public void startEncoding() throws MediaCodec.CodecException {
        encodeTask = new AudioEncodeTask();
        executor.execute(encodeTask);
    }
}
