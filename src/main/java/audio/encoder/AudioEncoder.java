/*
 * Captures microphone PCM with AudioRecord and feeds it to a MediaCodec AAC encoder on a
 * background thread, which hands encoded frames to a listener. Callers set the sample rate,
 * channel count, bitrate and callback, then call prepare to build the recorder and configure the
 * codec, then start to start both and launch an EncodeTask. The task polls codec input and output
 * in one loop, timing both from System.nanoTime, and keeps an average byte level that getLevel
 * exposes. stop asks a running task to finish, and the task releases the codec and recorder itself
 * before it reports onFinished or onError.
 */
package audio.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import audio.callback.AudioEncoderListener;

public class AudioEncoder {
    public static final String TAG = "AudioEncoderCore";
    /**
     * Created in configureCodec and started in start. Released and nulled by EncodeTask.release,
     * or by stop when no task exists.
     */
    public MediaCodec mediaCodec;
    public AudioRecord audioRecord;
    public AudioEncoderListener callback;
    /**
     * Minimum AudioRecord buffer size in bytes, set in prepare; each read that fills a codec input
     * buffer also asks for this many bytes.
     */
    public int bufferSize;
    public int bitrate;
    public int channelCount;
    public int sampleRate;
    /**
     * Set by start; every call to start creates a new task and a new thread.
     */
    public EncodeTask encodeTask;
    public String mimeType = "audio/mp4a-latm";
    /**
     * Absolute mean of the signed bytes in the latest input chunk. Written on the encoder thread
     * and read through getLevel.
     */
    public double amplitude = 0;

    public class EncodeTask implements Runnable {
        /**
         * Each dequeue waits 1000 microseconds (1 ms), so one pass of the loop tries both an input
         * and an output buffer without blocking for long.
         */
        public final int timeoutUs = 1000;
        public boolean inputEnded;
        /**
         * Volatile because requestStop sets it from another thread; the loop checks it once per
         * pass.
         */
        public volatile boolean stopped;
        /**
         * Zero until the first output format change that has a callback set; from then on, input
         * and output timestamps are measured from this value.
         */
        public long startTimeUs;
        public MediaCodec.BufferInfo bufferInfo;

        public EncodeTask() {
            this.bufferInfo = new MediaCodec.BufferInfo();
        }

        /**
         * Reads size bytes from the current position, then reset restores the position saved by
         * mark, so the codec still receives the whole chunk. Example: bytes 10, -4 and 6 sum to
         * 12, and 12 over a size of 3 gives an amplitude of 4.0.
         */
        public final void updateAmplitude(ByteBuffer inputBuf, int size) throws Exception {
            ((Buffer) inputBuf).mark();
            byte[] temp = new byte[size];
            inputBuf.get(temp, 0, size);
            ((Buffer) inputBuf).reset();
            if (audioRecord != null) {
                double sum = 0;
                for (byte b : temp) {
                    sum += b;
                }
                amplitude = Math.abs(sum / size);
            }
        }

        /**
         * Releases the codec and recorder fields shared with the outer class and nulls them, so
         * stop and a later prepare treat them as gone.
         */
        public final void release() {
            if (mediaCodec != null) {
                mediaCodec.release();
                mediaCodec = null;
            }
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        }

        @Override
        public void run() {
            // Returns without any callback when prepare has not completed or the resources are
            // already released.
            if (mediaCodec == null || audioRecord == null) {
                return;
            }
            try {
                while (!inputEnded && !stopped) {
                    int inputBufferId = mediaCodec.dequeueInputBuffer(timeoutUs);
                    if (inputBufferId >= 0) {
                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferId);
                        // Reads up to bufferSize bytes straight into the codec buffer; a negative
                        // count is treated as the end of input.
                        int sampleSize = audioRecord.read(inputBuffer, bufferSize);
                        if (sampleSize < 0) {
                            inputEnded = true;
                        }
                        if (inputEnded) {
                            // Queues an empty buffer flagged end of stream; the loop condition
                            // then ends the loop after this pass.
                            mediaCodec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        } else {
                            updateAmplitude(inputBuffer, sampleSize);
                            long presentationTimeNs = System.nanoTime();
                            long presentationTimeUs = presentationTimeNs / 1000;
                            // Before the first format change startTimeUs is 0, so timestamps are
                            // raw nanoTime in microseconds. After it they are relative: nanoTime
                            // 5,000,000,000 ns with a start of 4,000,000 µs gives 1,000,000 µs.
                            if (startTimeUs != 0) {
                                presentationTimeUs -= startTimeUs;
                            }
                            mediaCodec.queueInputBuffer(inputBufferId, 0, sampleSize, presentationTimeUs, 0 /*flags*/);
                        }
                    }
                    int outputBufferId = mediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);
                    if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // Subsequent data will conform to new format.
                        MediaFormat newFormat = mediaCodec.getOutputFormat();
                        if (callback != null) {
                            callback.onFormatChanged(newFormat);
                            // The timing origin is reset here, and only when a callback exists.
                            startTimeUs = System.nanoTime() / 1000;
                        }
                    }
                    if (outputBufferId >= 0) {
                        ByteBuffer outPutByteBuffer = mediaCodec.getOutputBuffer(outputBufferId);
                        // An end-of-stream output buffer ends the loop and is not passed to the
                        // callback.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            stopped = true;
                        } else {
                            if (callback != null) {
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                    // Codec-config buffers get size 0, so the size check below
                                    // keeps them from the callback.
                                    bufferInfo.size = 0;
                                }
                                if (bufferInfo.size != 0) {
                                    if (!stopped) {
                                        long presentationTimeNs = System.nanoTime();
                                        long presentationTimeUs = presentationTimeNs / 1000;
                                        // The codec's own timestamp is replaced by the current
                                        // time minus startTimeUs.
                                        bufferInfo.presentationTimeUs = presentationTimeUs - startTimeUs;
                                        callback.onEncodedData(outPutByteBuffer, bufferInfo);
                                    }
                                }
                            }
                        }
                        // No need to render output buffer. just release it;
                        mediaCodec.releaseOutputBuffer(outputBufferId, false);
                    }
                }
                // On a normal exit the resources are released on this thread before onFinished, so
                // the listener sees them already gone.
                release();
                if (callback != null) {
                    callback.onFinished();
                }
            } catch (Exception e) {
                // Any exception in the loop also releases both resources, then reports a fixed
                // message together with the exception.
                release();
                if (callback != null) {
                    callback.onError("音频编码异常", e);
                }
            }
        }

        /**
         * Only sets the flag. The loop exits at its next check, then releases the resources and
         * calls onFinished on the encoder thread.
         */
        public final void requestStop() {
            stopped = true;
        }
    }

    /**
     * Creates the codec from the given info's name and configures it as an encoder with no output
     * surface and no crypto; the codec is not started here.
     */
    public final MediaCodec createCodec(MediaCodecInfo codecInfo, MediaFormat mediaFormat) throws IOException, IllegalStateException {
        MediaCodec mediaCodec = MediaCodec.createByCodecName(codecInfo.getName());
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return mediaCodec;
    }

    /**
     * Throws IllegalStateException when no encoder supports mimeType. Otherwise it builds the
     * format from sampleRate, channelCount and bitrate and stores the configured codec.
     */
    public final void configureCodec() throws IOException, IllegalStateException {
        MediaCodecInfo working = findEncoder();
        if (working == null) {
            throw new IllegalStateException("error,audio mime type not support");
        }
        // AAC object type 17 (ER AAC LC)
        int profile = 17;
        MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, profile);
        mediaCodec = createCodec(working, format);
    }

    /**
     * Must come after the setters: if sampleRate, channelCount or bitrate is zero or below, it
     * throws before anything is allocated.
     */
    public void prepare() throws IOException, IllegalStateException {
        if (sampleRate <= 0 || channelCount <= 0 || bitrate <= 0) {
            throw new IllegalStateException("请检查音频参数 !!! ");
        }
        // More than one channel selects stereo input, so 2 or 6 both give stereo and 1 gives mono.
        // The codec format still uses channelCount as set.
        int channelConfig = channelCount > 1 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        int audioSource = MediaRecorder.AudioSource.MIC;
        audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            configureCodec();
        } catch (IOException | IllegalStateException e) {
            // If codec setup fails, the recorder is released and nulled before the exception is
            // rethrown, so no half-prepared state remains.
            audioRecord.release();
            audioRecord = null;
            throw e;
        }
    }


    /**
     * Returns the first encoder in the regular codec list whose supported types match mimeType,
     * ignoring case, or null when none does.
     */
    public final MediaCodecInfo findEncoder() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                String[] types = info.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Does nothing unless prepare has succeeded. Otherwise it starts recording, starts the codec,
     * and runs a new EncodeTask on a new thread.
     */
    public void start() throws IllegalStateException {
        if (audioRecord != null && mediaCodec != null) {
            audioRecord.startRecording();
            mediaCodec.start();
            encodeTask = new EncodeTask();
            new Thread(encodeTask).start();
        }
    }

    /**
     * With a running task it only requests a stop and leaves the release to the task. Without one,
     * such as after prepare with no start, it releases both resources directly.
     */
    public void stop() {
        if (encodeTask != null) {
            encodeTask.requestStop();
        } else {
            if (mediaCodec != null) {
                mediaCodec.release();
                mediaCodec = null;
            }
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        }
    }

    /**
     * Scales amplitude by 10 and truncates, so 3.47 gives 34.
     */
    public int getLevel() {
        return (int) (amplitude * 10);
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setCallback(AudioEncoderListener callback) {
        this.callback = callback;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
