/*
 * Decodes video with MediaCodec on a worker created by createState, releasing frames timed between
 * seekTime and endTime to the output surface. Frames may be skipped to follow playbackSpeed, and
 * buffer release can wait for a GPU event. Listeners hear when rendering starts, when each frame
 * is shown and when the stream ends.
 */
package app.decode;

import android.media.MediaCodec;
import android.os.SystemClock;

import app.util.Logger;
import app.util.MediaCodecUtil;

import com.zy.gpunodeslib.ZYGPUCore;
import com.zy.gpunodeslib.ZYUtils;

import decode.HardVideoDecoder;

import worker.DecodeWorker;

/**
 * 硬件解码视频
 */
public class VideoDecoder extends HardVideoDecoder {
    public static final String TAG3 = "VideoHardDecoder";

    @Override
    public DecodeWorker createState() {
        return new VideoDecodeWorker();
    }

    /**
     * 解码线程
     */
    public class VideoDecodeWorker extends VideoDecodeTask {
        /**
         * Counts in-range frames for speed skipping; it is reset only after end of stream when an
         * end-of-stream callback is set.
         */
        public int frameCount = 0;
        /**
         * Set when rendering is disabled, so the first frame handed to frameListener pauses
         * decoding afterwards.
         */
        public boolean pendingFlush = false;
        /**
         * Last pts not beyond endTime, reported to eosCallback as the final position.
         */
        public long lastPresentationTime = 0;

        @Override
        public void run() {
            if (codec == null) {
                return;
            }
            lock.lock();
            try {
                while (!inputEos && !stopRequested) {
                    if (paused) {
                        SystemClock.sleep(2);
                        continue;
                    }
                    if (!outputEos) {
                        outputEos = MediaCodecUtil.feedInputBuffer(codec, extractor, 1000L);
                    }
                    int outIndex = codec.dequeueOutputBuffer(bufferInfo, 1000L);
                    if (outIndex >= 0) {
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            inputEos = true;
                            continue;
                        }
                        // A zero-size buffer is never rendered, even inside the range.
                        boolean doRender = (bufferInfo.size != 0);
                        boolean render = false;
                        long pts = bufferInfo.presentationTimeUs;
                        if (pts <= endTime) {
                            this.lastPresentationTime = pts;
                        }
                        if (pts >= seekTime && pts <= endTime && doRender) {
                            // state becomes 4 after the first in-range frame, so onRenderStart
                            // fires once per run unless state is changed elsewhere.
                            if (renderEnabled && renderCallback != null && state != 4) {
                                renderCallback.onRenderStart();
                            }

                            if (renderEnabled) {
                                if (speedController != null && !looping) {
                                    speedController.update(pts);
                                }
                                // Below 1.0 every frame is shown, otherwise one in playbackSpeed
                                // frames: at speed 2, frames 0, 2 and 4 render while 1 and 3 are
                                // dropped.
                                if (playbackSpeed < 1.0 || (frameCount % playbackSpeed) == 0) {
                                    render = true;
                                }
                            } else {
                                // With rendering off, the frame is still released to the surface,
                                // and the pause below stops decoding after it.
                                pendingFlush = true;
                                render = true;
                            }
                            frameCount++;
                            state = 4;
                        } else if (pts >= endTime) {
                            // Reached for pts strictly above endTime, or for a zero-size buffer
                            // exactly at endTime.
                            inputEos = true;
                        }
                        Logger.debug(TAG3, "ThreadName:" + Thread.currentThread().getName() + ",pts:" + pts + ",seekTimestamp:" + seekTime + "，endTime:" + endTime + ",doRender:" + doRender + "，render:" + render + ",pause:" + paused);
                        ZYGPUCore gpuCore = ZYUtils.gpuCore;
                        // Without a GPU core the buffer is released at once; otherwise release
                        // waits for the GPU event.
                        if (gpuCore == null) {
                            codec.releaseOutputBuffer(outIndex, render);
                        } else {
                            // The lambda can capture only an effectively final local, so render is
                            // copied.
                            boolean finalRender = render;
                            gpuCore.waitGPUEvent(() -> releaseOutput(outIndex, finalRender));
                        }
                        if (frameListener != null && render && !paused && !stopRequested) {
                            if (pendingFlush) {
                                setPaused(true);
                                pendingFlush = false;
                            }
                            frameListener.onFrameAvailable(pts);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error(TAG3, "视频解码中发生异常");
                if (errorListener != null) {
                    errorListener.onError("视频解码发生异常", e);
                }
                stopRequested = true;
                inputEos = true;
            }
            Logger.debug(TAG3, "decoder loop stop");
            lock.unlock();
            if (stopRequested || inputEos) {
                Logger.debug(TAG3, "loop release,,isRelease:" + stopRequested + ",isOutEOS:" + inputEos);
                release();
            }
            if (eosCallback != null) {
                if (inputEos) {
                    eosCallback.onEndOfStream(lastPresentationTime);
                    frameCount = 0;
                }
            }
        }

        /**
         * Runs later on the GPU event, when the loop may have stopped and released the codec, so
         * it releases nothing once codec is null or either flag is set.
         */
        private void releaseOutput(int outIndex, boolean render) {
            MediaCodec mediaCodec = codec;
            if (mediaCodec != null && !stopRequested && !inputEos) {
                mediaCodec.releaseOutputBuffer(outIndex, render);
            }
        }
    }
}
