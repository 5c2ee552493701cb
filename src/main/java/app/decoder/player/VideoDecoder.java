/*
 * Hardware video decoder whose decode task drains MediaCodec output frames to a surface within the
 * seekTime–endTime window. Within that window it thins frames by playback speed. When a ZYGPUCore
 * is present, each frame's release and render is deferred until the GPU signals, and the callback
 * rechecks the decoder state first. After each rendered frame a listener is told its timestamp.
 * When the loop ends, the decoder is released and an end listener receives the last in-range
 * timestamp.
 */
package app.decoder.player;

import android.media.MediaCodec;
import android.os.SystemClock;

import com.zy.gpunodeslib.ZYGPUCore;
import com.zy.gpunodeslib.ZYUtils;

import app.util.LogUtil;
import app.util.MediaCodecUtil;
import concurrency.ReleasableTask;
import media.decoder.BaseHardVideoDecoder;

public class VideoDecoder extends BaseHardVideoDecoder {

    public static final String TAG = "VideoHardDecoder";

    public VideoDecoder() {
    }

    /**
     * The int argument is ignored.
     */
    public VideoDecoder(int i) {
    }

    @Override
    public ReleasableTask createDecodeThread() {
        return new VideoDecodeThread();
    }

    public class VideoDecodeThread extends VideoDecodeTask {

        /**
         * Last timestamp not beyond endTime, passed to the end listener.
         */
        public long lastPts = 0;
        /**
         * Set only on the software path; it makes the loop pause itself after announcing one
         * frame, giving single-frame stepping.
         */
        public boolean pendingRender = false;
        /**
         * Counts in-window frames; it drives speed thinning and is reset once the end is reported.
         */
        public int renderedCount = 0;

        @Override
        public void run() {
            if (codec == null) {
                return;
            }
            // Held for the whole loop and released before release() runs.
            lock.lock();
            try {
                while (!inputEos && !cancelled) {
                    if (paused) {
                        SystemClock.sleep(2);
                        continue;
                    }
                    if (!outputEos) {
                        outputEos = MediaCodecUtil.feedInputBuffer(codec, extractor, 1000);
                    }
                    int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 1000);
                    if (outputIndex >= 0) {
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            inputEos = true;
                            continue;
                        }
                        // Empty buffers are never rendered.
                        boolean doRender = bufferInfo.size != 0;
                        long endTimeUs = endTime;
                        //保存最后一帧pts
                        if (bufferInfo.presentationTimeUs <= endTimeUs) {
                            lastPts = bufferInfo.presentationTimeUs;
                        }
                        boolean render = true;
                        if (bufferInfo.presentationTimeUs >= seekTime && bufferInfo.presentationTimeUs <= endTimeUs && doRender) {
                            // decodeState is set to 4 below, so the pre-render callback fires only
                            // on the first in-window frame after decodeState held some other
                            // value.
                            if (useHardwareDecoder && preRenderListener != null && decodeState != 4) {
                                preRenderListener.onPreRender();
                            }
                            if (useHardwareDecoder) {
                                // speedLocked keeps the speed from being changed by the
                                // timestamp-driven config.
                                if (speedConfig != null && !speedLocked) {
                                    speedConfig.update(bufferInfo.presentationTimeUs);
                                }
                                //控制播放速度
                                render = speed < 1 || renderedCount % speed == 0;
                            } else {
                                pendingRender = true;
                            }
                            renderedCount++;
                            decodeState = 4;
                        } else {
                            // Frames outside the window or empty are released without rendering; a
                            // timestamp at or past endTime also ends the loop.
                            render = false;
                            if (bufferInfo.presentationTimeUs >= endTimeUs) {
                                inputEos = true;
                            }
                        }

                        LogUtil.debug(TAG, "ThreadName:" + Thread.currentThread().getName() + ",pts:" + bufferInfo.presentationTimeUs + ",seekTimestamp:" + seekTime + "，endTime:" + endTime + ",doRender:" + doRender + "，render:" + render + ",pause:" + paused);
                        ZYGPUCore gpuCore = ZYUtils.gpuCore;
                        if (gpuCore == null) {
                            codec.releaseOutputBuffer(outputIndex, render);
                        } else {
                            // Lambdas need an effectively final copy of render.
                            boolean renderCopy = render;
                            // The deferred release reads the decoder's current codec and skips
                            // when it is gone or the loop has stopped, since release may have run
                            // by the time the GPU event fires.
                            gpuCore.waitGPUEvent(() -> {
                                MediaCodec codec = getDecoder().codec;
                                if (codec == null || cancelled || inputEos) {
                                    return;
                                }
                                //解码画面到surface
                                codec.releaseOutputBuffer(outputIndex, renderCopy);
                            });
                        }

                        // The listener sees only rendered frames while running; on the software
                        // path decoding is paused before the frame is announced.
                        if (frameListener != null && render && !paused && !cancelled) {
                            if (pendingRender) {
                                setPaused(true);
                                pendingRender = false;
                            }
                            frameListener.onFrameAvailable(bufferInfo.presentationTimeUs);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.error(TAG, "视频解码中发生异常");
                if (errorCallback != null) {
                    errorCallback.onError("视频解码发生异常", e);
                }
                cancelled = true;
                inputEos = true;
            }
            LogUtil.debug(TAG, "decoder loop stop");
            lock.unlock();
            if (cancelled || inputEos) {
                LogUtil.debug(TAG, "loop release,,isRelease:" + cancelled + ",isOutEOS:" + inputEos);
                // Release runs whenever the loop ends, including after an exception.
                release();
            }
            if (endListener != null && inputEos) {
                endListener.onDecodeEnd(lastPts);
                renderedCount = 0;
            }
        }

        /**
         * Gives the lambda access to the outer decoder instance.
         */
        private VideoDecoder getDecoder(){
            return VideoDecoder.this;
        }
    }
}
