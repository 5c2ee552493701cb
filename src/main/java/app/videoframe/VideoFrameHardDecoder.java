/*
 * Decodes sample frames of a video range with a hardware MediaCodec and hands each one, scaled to
 * fit the target size, to the FrameListener. The outer decoder takes the data source and rotation,
 * and on start fills the target timestamps before starting its CodecHolder, which owns codec,
 * extractor and format and supplies a DecodeTask as its worker. The task loops over codec output,
 * seeking to each next target and flushing, until every slot has a frame, end of stream arrives or
 * stop() is called, then releases codec and extractor and reports onRangeDone.
 */
package app.videoframe;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import app.util.EditorResources;
import app.util.Logger;
import app.util.MediaCodecUtil;

import com.zy.gpunodeslib.ZYConvertFormat;

import decode.HardVideoDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import worker.DecodeWorker;

public class VideoFrameHardDecoder extends FrameDecoder {
    public static final String TAG = "VideoFrameHardDecoder";
    /**
     * Timeout in microseconds for input feeding and output dequeue, so one pass of the decode loop
     * waits about 1 ms at most for output.
     */
    public static final int TIMEOUT_US = 1000;
    //解码手段：硬解
    public final CodecHolder codecs;

    public VideoFrameHardDecoder(long from, long end) {
        super(from, end);
        codecs = new CodecHolder();
    }

    @Override
    public void setDataSource(@Nullable Uri uri) {
        // Copies the holder's duration into this decoder and takes rotation from the container's
        // rotation-degrees key; without that key rotation stays 0.
        codecs.setDataSource(uri);
        setDurationUs(codecs.getDurationUs());
        if (codecs.getFormat().containsKey("rotation-degrees")) {
            rotation = codecs.getFormat().getInteger("rotation-degrees");
        }
    }

    @Override
    public void setDataSource(@Nullable String path, @Nullable AssetFileDescriptor fdPair) {
        codecs.setDataSource(path, fdPair);
        setDurationUs(codecs.getDurationUs());
        if (codecs.getFormat().containsKey("rotation-degrees")) {
            rotation = codecs.getFormat().getInteger("rotation-degrees");
        }
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {
    }

    @Override
    public void start() {
        //进行时间分布计算
        distributeFramePts();
        // Targets must be filled before the codecs start, since the decode task reads framePts for
        // every output frame and every seek.
        codecs.start();
    }

    @Override
    public DecodeWorker createTask() {
        return null;
    }

    @Override
    public void release() {
        codecs.release();
    }

    public void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }

    //解码器封装类
    public class CodecHolder extends HardVideoDecoder {

        public CodecHolder() {
            // Forwards any codec error to the outer listener, passing only the MIME type as the
            // error text.
            setOnErrorListener((mimeType, e) -> VideoFrameHardDecoder.CodecHolder.this.onCodecError(mimeType, e));
        }

        private void onCodecError(String mimeType, Exception e) {
            FrameListener listener = VideoFrameHardDecoder.this.listener;
            if (listener != null) {
                listener.onError(mimeType);
            }
        }

        public MediaCodec getVideoCodec() {
            return codec;
        }

        public long getDurationUs() {
            return durationUs;
        }

        public MediaExtractor getExtractor() {
            return extractor;

        }

        public MediaFormat getFormat() {
            return format;
        }


        @Override
        public DecodeWorker createTask() {
            return new VideoFrameHardDecoder.DecodeTask();
        }
    }

    //解码任务
    public class DecodeTask implements DecodeWorker {
        //同步用缓冲信息:记录解码视频状态
        public MediaCodec.BufferInfo bufferInfo;
        /**
         * Volatile because stop() may be called from a thread other than the one running
         * decodeLoop, which checks it on every pass.
         */
        public volatile boolean stopped;//标识是否停止
        /**
         * Once feedInputBuffer reports true, no more input is fed until the next seek clears this.
         */
        public boolean inputFed;//是否填充好待解码数据

        public DecodeTask() {
            bufferInfo = new MediaCodec.BufferInfo();
        }

        /**
         * Picks the smaller of the two ratios so the scaled frame fits inside targetSize while
         * keeping its aspect; e.g. target 160x90 with a 1080x1920 frame gives 160/1080 ≈ 0.148 and
         * 90/1920 ≈ 0.047, so 0.047, about 51x90.
         */
        public final float computeScale(int width, int height) {
            float photoWidth = targetSize.width;
            float photoHeight = targetSize.height;

            float scaleWidth = photoWidth / width;
            float scaleHeight = photoHeight / height;
            float scale;
            if (scaleWidth < scaleHeight) {
                scale = scaleWidth;
            } else {
                scale = scaleHeight;
            }
            return scale;
        }

        //开启循环,去获取缓冲区解码后的数据
        public final void decodeLoop() {
            long ptsUs = 0;//当前位置
            int width = 0;
            int stridlen = 0;
            int height = 0;
            int videoFormat = -1;
            // Fallback scale used if frames arrive before any INFO_OUTPUT_FORMAT_CHANGED; width,
            // height and stride stay 0 then.
            float scale = 0.1f;
            int frameTime = 0; //获得了第几帧
            try {
                while (!stopped) {
                    //仅当数据还没入队的时候再取数据入队
                    if (!inputFed) {
                        //获取待解码队列的索引，喂数据
                        inputFed = MediaCodecUtil.feedInputBuffer(codecs.getVideoCodec(), codecs.getExtractor(), TIMEOUT_US);
                    }
                    //拿到已经解码完成的队列索引:返回值为索引
                    int eosIndex = codecs.getVideoCodec().dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                    //格式改变
                    if (eosIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        //开始解码帧
                        FrameListener listener = VideoFrameHardDecoder.this.listener;
                        if (listener != null) {
                            listener.onFormatChanged();
                        }
                        // Dimensions, stride and colour format come from the codec's output
                        // format, not the container's; stride falls back to width when the codec
                        // does not report one.
                        MediaFormat format = codecs.getVideoCodec().getOutputFormat();
                        width = format.getInteger(MediaFormat.KEY_WIDTH);
                        height = format.getInteger(MediaFormat.KEY_HEIGHT);
                        stridlen = format.containsKey(MediaFormat.KEY_STRIDE) ? format.getInteger(MediaFormat.KEY_STRIDE) : width;
                        videoFormat = EditorResources.getVideoFormat(format);
                        Log.d(TAG, "videoFormat:" + videoFormat);
                        scale = computeScale(width, height);
                    }

                    if (eosIndex >= 0) {
                        //BUFFER_FLAG_END_OF_STREAM 标识流结束
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            // stop() only sets the flag; the loop ends at its next check and then
                            // releases codec and extractor.
                            stop();//此时可以退出解码循环了
                        } else {
                            //当前位置
                            ptsUs = bufferInfo.presentationTimeUs;

                            // One frame is taken per slot: after a seek the next output buffer is
                            // treated as the frame for the next slot, whatever its pts.
                            int frameIndex = frameTime;

                            // Every slot already has a frame, so this buffer is handed back to the
                            // codec unrendered and the loop ends.
                            if (frameIndex >= framePts.length) {
                                stop();//此时可以退出解码循环了
                                codecs.getVideoCodec().releaseOutputBuffer(eosIndex, false);
                                continue;
                            }

                            //获取已解码好数据所在的buffer
                            ByteBuffer decodedBuffer = codecs.getVideoCodec().getOutputBuffer(eosIndex);
                            FrameListener listener = VideoFrameHardDecoder.this.listener;
                            // The stopped check skips delivery once stop() has been called; a null
                            // buffer still produces an onFrame call with a null bitmap so the slot
                            // is reported.
                            if (listener != null && !stopped) {
                                if (decodedBuffer != null) {
                                    Bitmap bitmap = ZYConvertFormat.convertToBitmap(decodedBuffer, width, stridlen, height, videoFormat, scale);
                                    VideoFrameHardDecoder.this.listener.onFrame(bitmap, ptsUs, rotation, startTimeUs, endTimeUs, frameIndex);
                                } else {
                                    listener.onFrame(null, ptsUs, rotation, startTimeUs, endTimeUs, frameIndex);
                                }
                            }

                            // The buffer must go back to the codec before the seek and flush
                            // below; false means it is not rendered to a surface.
                            codecs.getVideoCodec().releaseOutputBuffer(eosIndex, false);
                            // The second index falls back to frameIndex on the last slot so
                            // framePts is never read past its end.
                            Logger.debug(TAG, String.format(Locale.ROOT, "ThreadName:%s,pts:%d between  mFramePtsArray[%d]:%d  and  %d ,videoRotation: %d width:%d,height:%d",
                                    Thread.currentThread().getName(), ptsUs, frameIndex, framePts[frameIndex], framePts[frameIndex + 1 == framePts.length ? frameIndex : frameIndex + 1], rotation, width, height));
                            // Seeking to the sync frame at or before the next target, flushing
                            // pending codec data and clearing inputFed makes the next output come
                            // from that point, so its pts can be earlier than the target; after
                            // the last slot no seek happens and the next output trips the check
                            // above.
                            if (frameIndex + 1 < framePts.length) {
                                //继续seek时间
                                //当前索引移动到下一帧未解码的视频
                                codecs.getExtractor().seekTo(framePts[frameIndex + 1], MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

                                codecs.getVideoCodec().flush();
                                inputFed = false;
                            }
                            frameTime++;
                        }
                    }
                }

                // Unqualified release() here resolves to DecodeTask.release, which frees only the
                // codec and extractor.
                release();

                //已经解码完毕
                FrameListener listener = VideoFrameHardDecoder.this.listener;
                if (listener != null) {
                    listener.onRangeDone(startTimeUs, endTimeUs, frameTime);
                }
            } catch (Exception e) {
                Logger.error(TAG, "获取缩略图中解码视频出现异常");
                release();
                FrameListener listener = VideoFrameHardDecoder.this.listener;
                if (listener != null) {
                    listener.onError("获取缩略图中解码视频出现异常");
                }
            }
        }


        /**
         * 标记停止解码循环
         **/
        @Override
        public void stop() {
            stopped = true;
        }

        @Override
        public void run() {
            // Returns without decoding and without any callback if the holder has no codec.
            if (codecs.getVideoCodec() == null) {
                return;
            }
            decodeLoop();
        }

        @Override
        public void release() {
            if (codecs.getVideoCodec() != null) {
                codecs.getVideoCodec().release();
            }

            if (codecs.getExtractor() != null) {
                codecs.getExtractor().release();
            }
        }
    }
}
