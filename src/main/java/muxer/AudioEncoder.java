/*
 * Encodes a raw audio stream into AAC with a MediaCodec encoder and passes the encoded buffers to
 * a Callback2. The stream comes from a content URI or a file path. The caller sets the callback,
 * then calls setInputUri or setInputFile, which opens the stream and configures and starts the
 * codec. Then it calls start, which runs EncodeTask on a shared cached pool. The loop feeds input
 * only while the shared running flag is true or input has ended. It drains output on every turn.
 * Once the end-of-stream buffer comes out, it releases the codec and stream itself. Setup errors
 * only reach a callback that is already set.
 */
package muxer;

import android.content.ContentResolver;
import android.content.Context;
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
import app.edit.EditManager;
import app.util.Logger;

public class AudioEncoder {

    public static final String TAG = "AudioMuxCore";
    /**
     * The loop divides half its byte count by this, so 192,000 input bytes advance the timestamp
     * by one second.
     */
    public static final long BYTES_PER_SECOND = 96000;

    public String mimeType = MediaFormat.MIMETYPE_AUDIO_AAC;
    public InputStream inputStream;
    public MediaCodec codec;
    public ExecutorService executor = EditManager.getCachedPool();
    /**
     * Shared with the caller, which pauses input by setting it false; the encoder only reads it.
     */
    public AtomicBoolean running;
    public Callback2 callback;
    public EncodeTask encodeTask;

    public interface Callback2 {
        void onFormatChanged(MediaFormat mediaFormat);

        void onBuffer(ByteBuffer outputBuffer, MediaCodec.BufferInfo info);

        void onError(String msg, @Nullable Exception e);

        void onFinished();
    }

    public AudioEncoder(AtomicBoolean running) {
        this.running = running;
    }

    /**
     * Errors from opening the stream or setting up the codec close the stream and go to onError;
     * nothing is thrown to the caller.
     */
    public void setInputUri(Uri inputUri) {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            ContentResolver resolver = context.getContentResolver();
            inputStream = resolver.openInputStream(inputUri);
            prepare();
        } catch (IOException | IllegalStateException e) {
            IoUtils.closeQuietly(inputStream);
            if (callback != null) {
                callback.onError("error,encode audio file not found", e);
            }
        }
    }

    public void setInputFile(String path) {
        try {
            inputStream = new FileInputStream(path);
            prepare();
        } catch (IOException | IllegalStateException e) {
            IoUtils.closeQuietly(inputStream);
            if (callback != null) {
                callback.onError("error,encode audio file not found", e);
            }
        }
    }

    public final void prepare() throws IOException, IllegalStateException {
        configure();
        // configure leaves codec null when no AAC encoder exists; nothing is started then, and the
        // encode loop returns at once without calling any callback.
        if (codec != null) {
            codec.start();
        }
    }

    /**
     * Only asks the loop to end input; the loop then drains the encoder and releases the codec
     * itself.
     */
    public void cancel() {
        if (encodeTask != null) {
            encodeTask.endInput();
        }
    }

    /**
     * Returns the first encoder in the regular codec list that lists the MIME type, matched
     * ignoring case, or null.
     */
    public final MediaCodecInfo findEncoder() {
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : codecInfos) {
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    public final MediaCodec createCodec(MediaCodecInfo codecInfo, MediaFormat format) throws IOException {
        MediaCodec codec = MediaCodec.createByCodecName(codecInfo.getName());
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return codec;
    }

    public final void configure() throws IOException, IllegalStateException {
        MediaCodecInfo info = findEncoder();
        if (info == null) {
            Logger.error(TAG, "不支持的编码方式");
            return;
        }
        // Input bytes go to the codec unconverted, so the source must already have this sample
        // rate and channel count.
        MediaFormat format = MediaFormat.createAudioFormat(mimeType, 48000, 2);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 256 * 1000);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        codec = createCodec(info, format);
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Must follow a successful prepare; each call builds a new EncodeTask and overwrites
     * encodeTask, so cancel reaches only the latest one.
     */
    public void start() throws MediaCodec.CodecException {
        encodeTask = new EncodeTask();
        executor.execute(encodeTask);
    }


    public class EncodeTask implements Runnable {

        /**
         * Microseconds per dequeue, so one loop turn waits at most about 2 ms across the input and
         * output calls.
         */
        public static final int TIMEOUT_US = 1000;
        /**
         * Volatile because endInput is called from the caller's thread while the loop runs on the
         * pool.
         */
        public volatile boolean inputEnded, outputEnded;

        /**
         * Resized to each input buffer's free space, so one read never overfills a codec buffer; a
         * buffer with 4096 bytes free gets a 4096-byte array.
         */
        public byte[] chunk = new byte[1024];
        public ByteBuffer inputBuffer;
        public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        @Override
        public void run() {
            encodeLoop();
        }

        public final void endInput() {
            inputEnded = true;
        }

        public final void encodeLoop() {
            if (codec == null) return;
            try {
                long audioTimeUs = 0;
                int totalBytes = 0;
                boolean eosQueued = false;
                while (!outputEnded) {
                    // Polls every 10 ms while the shared flag is false and input has not ended; no
                    // input is read in the meantime.
                    if (!running.get() && !inputEnded){
                        SystemClock.sleep(10);
                        continue;
                    }
                    // 从codec里拿出来一个未使用的inputBuffer，准备往里面装原始数据
                    int index = eosQueued ? -1 : codec.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        inputBuffer = codec.getInputBuffer(index);
                        if (chunk.length != inputBuffer.remaining()) {
                            chunk = new byte[inputBuffer.remaining()];
                        }
                        int chunkByte = inputStream.read(chunk);
                        if (chunkByte == -1) {
                            inputEnded = true;
                        }
                        // Also covers cancel: after endInput, the next free input buffer carries
                        // end-of-stream instead of data, even if the stream has more.
                        if (inputEnded) {
                            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            eosQueued = true;
                        } else {
                            inputBuffer.put(chunk, 0, chunkByte);
                            totalBytes += chunkByte;
                            // The timestamp is the one computed after the previous chunk, marking
                            // this chunk's first byte. Example: after one 1024-byte chunk, the
                            // second gets (1024 / 2) * 1,000,000 / 96,000 = 5,333 µs.
                            codec.queueInputBuffer(index, 0, chunkByte, audioTimeUs, 0);
                            audioTimeUs = (long) ((totalBytes / 2.0) * 1000000.0 / BYTES_PER_SECOND);
                            Logger.debug(TAG, "audioTimeUs-------:" + audioTimeUs);
                        }
                    }

                    index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                    // The index is negative here, so the data branch below is skipped this turn;
                    // the output format carries the codec-specific data that is withheld from
                    // onBuffer.
                    if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        if (callback != null) {
                            callback.onFormatChanged(codec.getOutputFormat());
                        }
                    }
                    if (index >= 0) {
                        ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                        // Matches whenever the end-of-stream flag is set, with or without others.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            // The end-of-stream buffer is not returned to the codec; the codec is
                            // stopped and released right after the loop.
                            outputEnded = true;
                        } else {
                            if (callback != null) {
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                    // Codec config buffers get size 0 so they are released without
                                    // reaching onBuffer.
                                    bufferInfo.size = 0;
                                }
                                if (bufferInfo.size != 0) {
                                    callback.onBuffer(outputBuffer, bufferInfo);
                                }
                            }
                            // Released whether or not a callback exists, so the codec keeps free
                            // output buffers; onBuffer must copy any data it keeps, as the buffer
                            // is reused after this.
                            codec.releaseOutputBuffer(index, false);
                        }
                    }
                }
                // Reached once output has ended. The codec is stopped and released before
                // onFinished.
                release();
                if (callback != null) {
                    callback.onFinished();
                }
            } catch (IOException | NullPointerException | IllegalStateException e) {
                release();
                if (callback != null) {
                    callback.onError("error,encode audio file not found", e);
                }
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        }

        /**
         * A failing stop is only printed so release still runs; clearing codec makes a second call
         * skip the codec.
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
    }
}
