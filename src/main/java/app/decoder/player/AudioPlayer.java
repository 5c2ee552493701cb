/*
 * Hardware audio decoder whose decode task pulls samples through MediaCodec and writes 16-bit PCM
 * out for playback. The task runs one loop under the base class lock: it feeds input, dequeues
 * output, and keeps only buffers whose timestamp lies between seekTime and endTime. It waits while
 * paused or not playing, stops at end of stream or past endTime, and then releases the decoder and
 * reports completion.
 */
package app.decoder.player;

import android.media.MediaCodec;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.Locale;

import app.util.LogUtil;
import app.util.MediaCodecUtil;
import concurrency.ReleasableTask;
import media.decoder.BaseHardAudioDecoder;

public class AudioPlayer extends BaseHardAudioDecoder {

    public static final String TAG = "AudioPlayer";

    public AudioPlayer() {
    }

    /**
     * The int argument is ignored.
     */
    public AudioPlayer(int i) {
    }

    @Override
    public ReleasableTask createDecodeThread() {
        return new AudioDecodeThread();
    }

    public class AudioDecodeThread extends AudioDecodeTask {

        @Override
        public void run() {
            // Returning here skips the lock, release and the completion callback.
            if (codec == null) {
                return;
            }
            lock.lock();
            // Starting scratch buffer of 1024 shorts; it is replaced by a larger one when a
            // decoded buffer holds more samples.
            short[] outShorts = new short[1024];
            try {
                while (!inputEos && !cancelled) {
                    decodeState = 4;
                    // While paused or not playing, the loop polls every 2 ms instead of decoding.
                    if (paused) {
                        SystemClock.sleep(2);
                        continue;
                    }
                    if (!playing) {
                        SystemClock.sleep(2);
                        continue;
                    }

                    // Input is fed until the feed call returns true; after that only output is
                    // drained.
                    if (!outputEos) {
                        outputEos = MediaCodecUtil.feedInputBuffer(codec, extractor, 1000);
                    }

                    // Waits up to 1000 microseconds; negative results such as timeouts are ignored
                    // and the loop retries.
                    int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 1000);
                    if (outputIndex >= 0) {
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            inputEos = true;
                            continue;
                        }
                        long pts = bufferInfo.presentationTimeUs;
                        // Buffers before seekTime are dropped without output; the first one after
                        // endTime stops the loop.
                        if (pts >= seekTime && pts <= endTime) {
                            ByteBuffer outBuffer = codec.getOutputBuffer(outputIndex);
                            if (outBuffer != null) {
                                LogUtil.debug(TAG, String.format(Locale.ROOT, "Thread name :%s,now pts:%d,seekTime:%d,endTime:%d", Thread.currentThread().getName(), pts, seekTime, endTime));
                                // The byte count is halved because each sample is a 16-bit short,
                                // e.g. 4096 bytes gives 2048 samples, which exceeds 1024 and
                                // forces a new array.
                                if (outShorts.length < bufferInfo.size / 2) {
                                    outShorts = new short[bufferInfo.size / 2];
                                }
                                outBuffer.asShortBuffer().get(outShorts, 0, bufferInfo.size / 2);
                                outBuffer.clear();

                                //只有原速才输出数据
                                if (speed == 1.0) {
                                    writePcm(outShorts, bufferInfo.size / 2);
                                }
                            }
                        } else if(pts >= endTime) {
                            inputEos = true;
                        }
                        // Each in-range or dropped buffer is handed back to the codec without
                        // rendering so it can be reused.
                        codec.releaseOutputBuffer(outputIndex, false);
                    }
                }
            } catch (Exception e) {
                LogUtil.error(TAG, "音频解码中发生异常");
                if (errorCallback != null) {
                    errorCallback.onError("音频解码中发生异常", e);
                }
                // Setting both flags makes the code below release the decoder and still fire the
                // completion callback after an error.
                cancelled = true;
                inputEos = true;
            }
            // Unlocking before release lets other holders of the lock proceed.
            lock.unlock();
            if (cancelled || inputEos) {
                release();
            }
            // Completion fires only once the end flag is set, whether by end of stream, passing
            // endTime or an exception.
            if (completeCallback != null && inputEos) {
                LogUtil.debug(TAG, "解码到末尾");
                completeCallback.onComplete();
            }
        }
    }
}
