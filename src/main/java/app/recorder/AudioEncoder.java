/*
 * Captures microphone PCM with AudioRecord and encodes it to AAC-LC with MediaCodec on a
 * background thread, passing the output to an EncoderListener. Callers set sample rate, channels
 * and bitrate, then call prepare() to build the recorder and configure the codec, then start2() to
 * start both and launch an EncodeLoop thread. The loop feeds recorder data into codec input
 * buffers, drains the encoded output to the listener, and updates the amplitude that
 * getAmplitudeLevel reads. Both stop() and the loop can release the codec and recorder, since the
 * two fields are shared through the outer instance.
 */
package app.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.recordcallback.EncoderListener;

public class AudioEncoder {
    public static final String TAG = "AudioEncoderCore";

    public MediaCodec codec;
    public AudioRecord audioRecord;
    public String mimeType = "audio/mp4a-latm";
    public int channels;
    public int sampleRate;
    public int bitrate;
    public int bufferSize;
    public EncodeLoop encodeLoop;
    public EncoderListener listener;
    /**
     * Absolute mean of the signed bytes in the last chunk read, written by the loop's
     * computeAmplitude and scaled by getAmplitudeLevel.
     */
    public double amplitude = 0f;

    /**
     * Throws IllegalStateException when no encoder on the device lists mimeType; otherwise
     * configures the codec at the set sample rate, channel count and bitrate with the AAC LC
     * profile.
     */
    public final void configureCodec() throws IOException, IllegalStateException {
        MediaCodecInfo info = findEncoderInfo();
        if (info != null) {
            MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channels);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            codec = createCodec(info, format);
        } else {
            throw new IllegalStateException("error,audio mime type not support");
        }
    }

    /**
     * Returns the first encoder in the regular codec list that names mimeType, ignoring case; if
     * none matches it returns result, which is still null.
     */
    public final MediaCodecInfo findEncoderInfo() {
        MediaCodecInfo result = null;
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        for (MediaCodecInfo info : list.getCodecInfos()) {
            if (info.isEncoder()) {
                for (String t : info.getSupportedTypes()) {
                    if (t.equalsIgnoreCase(mimeType)) {
                        return info;
                    }
                }
            }
        }
        return result;
    }

    public final MediaCodec createCodec(MediaCodecInfo info, MediaFormat format) throws IOException, IllegalStateException {
        // Configured with no surface and no crypto, in encode mode; the codec is not started until
        // start2.
        MediaCodec result = MediaCodec.createByCodecName(info.getName());
        result.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return result;
    }

    public void prepare() throws IOException, IllegalStateException {
        // All three values must be positive before anything is created; otherwise it throws
        // IllegalStateException and leaves audioRecord and codec unset.
        if (sampleRate > 0 && channels > 0 && bitrate > 0) {
            // Any channel count above 1 maps to stereo and anything else to mono, e.g. 2 gives
            // stereo and 1 gives mono.
            int channelConfig = (channels > 1) ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
            // The same bufferSize is also the most the loop reads into one codec input buffer.
            bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            configureCodec();
        } else {
            throw new IllegalStateException("请检查音频参数 !!! ");
        }
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Does nothing unless prepare() succeeded; recording starts before the codec, and the loop
     * runs on a new thread.
     */
    public void start2() throws IllegalStateException {
        if (this.audioRecord != null && this.codec != null) {
            this.audioRecord.startRecording();
            this.codec.start();
            this.encodeLoop = new EncodeLoop();
            new Thread(this.encodeLoop).start();
        }
    }

    /**
     * With a loop, only sets a flag. The loop releases the codec and the recorder on its own thread
     * after its current pass. Without a loop, releases them directly.
     */
    public void stop() {
        if (this.encodeLoop != null) {
            this.encodeLoop.stop();
        } else {
            if (this.codec != null) {
                this.codec.release();
                this.codec = null;
            }
            if (this.audioRecord != null) {
                this.audioRecord.release();
                this.audioRecord = null;
            }
        }
    }

    public void setListener(EncoderListener listener) {
        this.listener = listener;
    }

    public int getAmplitudeLevel() {
        // Scales the mean by 10 and truncates, e.g. an amplitude of 4.37 gives 43.
        return (int) (amplitude * 10);
    }

    public class EncodeLoop implements Runnable {
        /**
         * Set when the recorder returns a negative length; the loop then queues an end-of-stream
         * buffer and exits.
         */
        public boolean inputEnded;
        /**
         * Set by stop() or by an end-of-stream output buffer; either ends the loop after its
         * current pass.
         */
        public boolean stopRequested;
        public long startTimeUs;
        /**
         * Output dequeue waits up to 1000 µs; the input dequeue uses the same wait as a literal.
         */
        public final int timeoutUs = 1000;
        public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        public final void stop() {
            this.stopRequested = true;
        }

        public final void release() {
            if (codec != null) {
                codec.release();
                codec = null;
            }
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        }

        /**
         * mark() and reset() restore the buffer's position after copying, so the codec still sees
         * the data from where it started. Bytes are summed as signed values, e.g. {10, -4, 2, 0}
         * sums to 8, giving an amplitude of 2.0.
         */
        public final void computeAmplitude(ByteBuffer buffer, int length) throws Exception {
            buffer.mark();
            byte[] data = new byte[length];
            buffer.get(data, 0, length);
            buffer.reset();
            if (audioRecord != null) {
                double v = 0;
                for (byte b : data) {
                    v += b;
                }
                amplitude = Math.abs(v / length);
            }
        }

        @Override
        public void run() {
            // Exits at once if the encoder was released before the thread ran.
            if (codec == null || audioRecord == null) {
                return;
            }
            try {
                while ((!inputEnded) && (!stopRequested)) {

                    // 1.准备接收原始数据
                    int inIndex = codec.dequeueInputBuffer(1000);
                    int length = -1;
                    if (inIndex >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(inIndex);
                        // Reads at most bufferSize bytes straight into the codec's input buffer.
                        length = audioRecord.read(buffer, bufferSize);
                        if (length < 0) {
                            inputEnded = true;
                        }
                        // An end-of-stream buffer has size 0 and tells the codec to flush and emit
                        // its own end-of-stream flag.
                        if (inputEnded) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        } else {
                            // 计算当前音量
                            computeAmplitude(buffer, length);
                            // Timestamps are relative to startTimeUs; before the first format
                            // change it is 0, so the first timestamps are absolute microseconds
                            // from nanoTime.
                            long time = System.nanoTime() / 1000 - startTimeUs;
                            codec.queueInputBuffer(inIndex, 0, length, time, 0);
                        }
                    }

                    // 2.开始编码
                    int outIndex = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
                    // The first format change passes the AAC format to the listener and, only when
                    // a listener exists, restarts the time base at that moment.
                    if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat format = codec.getOutputFormat();
                        if (listener != null) {
                            listener.onOutputFormatChanged(format);
                            startTimeUs = System.nanoTime() / 1000L;
                        }
                    }
                    if (outIndex >= 0) {
                        ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            stopRequested = true;
                        } else {
                            if (listener != null) {
                                // Codec config data is dropped by zeroing its size, so the
                                // listener only receives audio frames.
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                    bufferInfo.size = 0;//忽略config标志的数据
                                }
                                if (bufferInfo.size != 0 && !stopRequested) {
                                    // The presentation time is rewritten to the moment of output,
                                    // measured from startTimeUs, replacing the codec's timestamp.
                                    bufferInfo.presentationTimeUs = System.nanoTime() / 1000L - startTimeUs;
                                    listener.onEncodedBuffer(buffer, bufferInfo);
                                }
                            }
                        }
                        // Every dequeued output buffer is returned to the codec, including the
                        // end-of-stream one.
                        codec.releaseOutputBuffer(outIndex, false);
                    }
                }
                // A normal exit releases both resources and reports onEncodeFinished; an exception
                // releases them and reports onEncodeError instead.
                release();
                if (listener != null) {
                    listener.onEncodeFinished();
                }
            } catch (Exception e) {
                release();
                if (listener != null) {
                    listener.onEncodeError("音频编码异常", e);
                }
            }
        }
    }

}
