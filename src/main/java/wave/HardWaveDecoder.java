/*
 * Decodes audio with MediaCodec through an inner CodecHolder, a BaseHardAudioDecoder, and hands
 * the PCM chunks between startTimeUs and endTimeUs to the Listener. setDataSource opens the source
 * through the holder, records its duration and reports its format; start and release delegate to
 * the holder. The holder's createTask supplies a DecodeTask, whose run loop feeds input, drains
 * output and stops at end of stream, at the first frame past endTimeUs, on cancel, or on an
 * exception. In sparse mode only every AUDIO_WAVE_DATA_INTERVAL-th output frame is considered.
 * HardWaveDecoder's own createTask returns null and its prepare is empty.
 */
package wave;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.util.LogUtil;
import app.util.MediaCodecUtil;
import common.ThreadPools;
import concurrency.ReleasableTask;
import media.decoder.BaseHardAudioDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class HardWaveDecoder extends BaseWaveDecoder {
    public final static String TAG = "AudioWaveHardDecoder";

    /**
     * Wait bound in microseconds for the feed and dequeue calls, so the loop checks cancelled
     * again between short waits.
     */
    public final static int TIMEOUT_US = 1000;

    public final CodecHolder codec = new CodecHolder();

    @Override
    public ReleasableTask createTask() {
        return null;
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {

    }

    /**
     * The listener must be set before this call to receive the format; it is reported once per
     * call.
     */
    @Override
    public void setDataSource(@Nullable Uri dataSource) {
        codec.setCreateTrack(false);
        codec.setDataSource(dataSource);

        setPositionUs(codec.getDurationUs());

        if (listener != null) {
            listener.onFormatChanged(codec.getFormat());
        }
    }

    @Override
    public void setDataSource(String dataSource, AssetFileDescriptor assetFileDescriptor) {
        codec.setCreateTrack(false);
        codec.setDataSource(dataSource, assetFileDescriptor);

        setPositionUs(codec.getDurationUs());

        if (listener != null) {
            listener.onFormatChanged(codec.getFormat());
        }
    }

    @Override
    public void start() {
        codec.start();
    }

    @Override
    public void release() {
        codec.release();
    }

    public class DecodeTask implements ReleasableTask {

        public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        /**
         * feedInputBuffer is called on each pass only until it first returns true.
         */
        public boolean codecStarted;
        public boolean endOfStream;
        /**
         * Volatile so that a write from another thread is seen by the run loop.
         */
        public volatile boolean cancelled;

        /**
         * Counts output frames, and is only incremented in sparse mode.
         */
        public int frameCount = 0;

        /**
         * Reused for each chunk and reallocated when the size changes; the listener gets this same
         * array, so a consumer that keeps data must copy it before the next chunk.
         */
        public byte[] buffer = new byte[1024];

        /**
         * Acts as the cancel hook: the run loop exits after its current pass.
         */
        @Override
        public void performTask() {
            cancelled = true;
        }

        @Override
        public void release() {
            // The extractor is released before the codec is stopped and released; an
            // IllegalStateException from either is logged and swallowed.
            try {
                if (codec.getExtractor() != null) {
                    codec.getExtractor().release();
                }
                if (codec.getCodec() != null) {
                    codec.getCodec().stop();
                    codec.getCodec().release();
                }
            } catch (IllegalStateException e) {
                LogUtil.info(TAG, "close error");
            }
        }

        @Override
        public void run() {
            if (codec.getCodec() != null) {
                boolean error = false;
                try {
                    while (!endOfStream && !cancelled) {
                        if (!codecStarted) {
                            codecStarted = MediaCodecUtil.feedInputBuffer(codec.getCodec(), codec.getExtractor(), TIMEOUT_US);
                        }

                        int outputIndex = codec.getCodec().dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                        if (outputIndex >= 0) {
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                endOfStream = true;
                                // continue skips releaseOutputBuffer for this index; the loop then
                                // ends and the codec is stopped.
                                continue;
                            }
                            long presentationTimeUs = bufferInfo.presentationTimeUs;

                            if (sparse) {
                                // frameCount grows for every frame, in range or not. With interval
                                // 4, frames 4, 8, 12 and so on are sent if their timestamps lie
                                // within the range. Any frame past endTimeUs fails the range test
                                // and ends the loop through the else branch.
                                if (++frameCount % ThreadPools.AUDIO_WAVE_DATA_INTERVAL == 0 && presentationTimeUs >= startTimeUs && presentationTimeUs <= endTimeUs) {
                                    sendData(outputIndex);
                                } else if (presentationTimeUs > endTimeUs) {
                                    endOfStream = true;
                                }
                            } else {
                                if (presentationTimeUs >= startTimeUs && presentationTimeUs <= endTimeUs) {
                                    sendData(outputIndex);
                                } else if (presentationTimeUs > endTimeUs) {
                                    endOfStream = true;
                                }
                            }
                            codec.getCodec().releaseOutputBuffer(outputIndex, false);

                        }
                    }
                    // Resources are freed before onEnd, which fires only when the loop stopped at
                    // end of stream or past endTimeUs, not on cancel.
                    release();
                    if (listener != null && endOfStream) {
                        listener.onEnd();
                    }
                } catch (Exception e) {
                    error = true;
                    LogUtil.error(TAG, "音频频谱解码中发生异常");
                }
                if (error) {
                    release();
                    if (listener != null) {
                        listener.onError("error,audio decode error");
                    }
                }
            }
        }

        private void sendData(int outputIndex) {
            ByteBuffer outputBuffer = codec.getCodec().getOutputBuffer(outputIndex);
            if (outputBuffer == null) {
                return;
            }
            if (buffer.length != bufferInfo.size) {
                buffer = new byte[bufferInfo.size];
            }
            // Copies bufferInfo.size bytes from the buffer's current position; clear then resets
            // position and limit.
            outputBuffer.get(buffer, 0, bufferInfo.size);
            outputBuffer.clear();
            long presentationTimeUs = bufferInfo.presentationTimeUs;

            if (listener != null && !endOfStream) {
                listener.onData(buffer, presentationTimeUs);
            }
        }
    }

    public class CodecHolder extends BaseHardAudioDecoder {

        public CodecHolder() {
            // The error type string is forwarded as the error message.
            setOnErrorListener((type, exception) -> {
                if (listener != null) {
                    listener.onError(type);
                }
            });
        }

        @Override
        public ReleasableTask createTask() {
            return new DecodeTask();
        }

        public long getDurationUs() {
            return durationUs;
        }

        /**
         * Here codec resolves to the inherited MediaCodec field, not to the outer field of the
         * same name.
         */
        public MediaCodec getCodec() {
            return codec;
        }

        public MediaExtractor getExtractor() {
            return extractor;
        }

        public MediaFormat getFormat() {
            return format;
        }
    }
}
