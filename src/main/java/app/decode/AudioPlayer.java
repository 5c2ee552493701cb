/*
 * Plays audio by decoding it with MediaCodec on a worker created by createState. The loop feeds
 * the extractor into the codec, converts decoded buffers timed between startTime and endTime to
 * 16-bit samples and writes them. It stops at end of stream, past endTime, on stop or on error,
 * then releases the decoder and may notify the finish listener.
 */
package app.decode;

import android.media.MediaCodec;
import android.os.SystemClock;

import app.util.Logger;
import app.util.MediaCodecUtil;

import decode.HardAudioDecoder;

import worker.DecodeWorker;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * 音频硬解码播放
 */
public class AudioPlayer extends HardAudioDecoder {
    public static final String TAG2 = "AudioPlayer";

    @Override
    public DecodeWorker createState() {
        return new AudioDecodeWorker();
    }

    public class AudioDecodeWorker extends AudioDecodeTask {

        @Override
        public void run() {
            if (codec == null) {
                return;
            }
            lock.lock();
            short[] out = new short[1024];
            try {
                while (!inputEos && !stopRequested) {
                    AudioPlayer.this.state = 4;
                    // Paused and not-playing states poll every 2 ms instead of blocking, so a stop
                    // request is still seen.
                    if (paused) {
                        SystemClock.sleep(2);
                        continue;
                    }
                    if (!playing) {
                        SystemClock.sleep(2);
                        continue;
                    }
                    if (!outputEos) {
                        outputEos = MediaCodecUtil.feedInputBuffer(codec, extractor, 1000L);
                    }
                    // The timeout is in microseconds, so each pass waits at most 1 ms; negative
                    // indices such as try-later or format-change are skipped.
                    int outIndex = codec.dequeueOutputBuffer(bufferInfo, 1000L);

                    if (outIndex >= 0) {
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            inputEos = true;
                            continue;
                        }
                        long pts = bufferInfo.presentationTimeUs;
                        if (pts >= startTime && pts <= endTime) {
                            ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                            if (buffer != null) {
                                Logger.debug(TAG2, String.format(Locale.ROOT, "Thread name :%s,now pts:%d,seekTime:%d,endTime:%d",
                                        Thread.currentThread().getName(), pts, startTime, endTime));
                                // Each sample is two bytes: a 4096-byte buffer needs 2048 shorts,
                                // so the 1024-slot array is replaced.
                                if (out.length < bufferInfo.size / 2) {
                                    out = new short[bufferInfo.size / 2];
                                }
                                buffer.asShortBuffer().get(out, 0, bufferInfo.size / 2);
                                ((Buffer) buffer).clear();
                                // At any other speed the samples are decoded and dropped without
                                // being written.
                                if (speed == 1) {
                                    writePcm(out, bufferInfo.size / 2);
                                }
                            }
                        } else if (pts >= endTime) {
                            // Reached only for pts strictly above endTime, since pts equal to
                            // endTime takes the branch above.
                            inputEos = true;
                        }
                        // Released with false because nothing is rendered to a surface.
                        codec.releaseOutputBuffer(outIndex, false);
                    }

                }
            } catch (Exception e) {
                Logger.error(TAG2, "音频解码中发生异常");
                if (errorListener != null) {
                    errorListener.onError("音频解码中发生异常", e);
                }
                stopRequested = true;
                inputEos = true;
            }
            lock.unlock();
            if (stopRequested || inputEos) {
                release();
            }
            // A stop that does not reach the end releases the decoder but skips the finish
            // listener.
            if (finishListener != null && inputEos) {
                Logger.debug(TAG2, "解码到末尾");
                finishListener.onFinished();

            }
        }

    }
}
