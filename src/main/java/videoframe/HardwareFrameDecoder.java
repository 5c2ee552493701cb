/*
 * Extracts still frames with the platform MediaCodec. A DecoderSession owns the extractor, format
 * and codec, and its decode task is a FrameWorker running decodeLoop. For each target timestamp
 * the worker takes one decoded output buffer, converts it to a scaled Bitmap, hands it to the
 * listener, then seeks to the sync frame before the next target and flushes the codec. start needs
 * configure and a data source first. The loop ends on end of stream, after the last target or on
 * stop, then releases the codec and extractor and reports finish or error.
 */
package videoframe;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import app.util.LogUtil;
import app.util.MediaCodecUtil;
import app.util.MediaInfoUtils;

import com.zy.gpunodeslib.ZYConvertFormat;

import concurrency.ReleasableTask;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import media.decoder.BaseHardVideoDecoder;

/**
 * @Description: 硬件解码获取视频的图片帧
 */
public class HardwareFrameDecoder extends FrameDecoder {
    public static final String TAG = "VideoFrameHardDecoder";
    public final DecoderSession session = new DecoderSession();
    /**
     * Timeout in microseconds for both feeding input and dequeuing output, so each call blocks for
     * at most about a millisecond.
     */
    public static final int TIMEOUT_US = 1000;

    public HardwareFrameDecoder(long startTimeUs, long endTimeUs) {
        super(startTimeUs, endTimeUs);
    }

    @Override
    public ReleasableTask createDecodeTask() {
        return null;
    }

    @Override
    public void prepareCodec() throws IOException, IllegalStateException {

    }

    @Override
    public void setDataSource(@Nullable Uri uri) {
        session.setDataSource(uri);
        setDuration(session.getDuration());
        // Rotation stays 0 when the track format has no rotation key; the value is passed to every
        // onFrame call.
        if (session.getFormat().containsKey(MediaFormat.KEY_ROTATION)) {
            rotation = session.getFormat().getInteger(MediaFormat.KEY_ROTATION);
        }
    }

    @Override
    public void setDataSourceFd(@Nullable String description, @Nullable AssetFileDescriptor fd) {
        session.setDataSourceFd(description, fd);
        setDuration(session.getDuration());
        if (session.getFormat().containsKey(MediaFormat.KEY_ROTATION)) {
            rotation = session.getFormat().getInteger(MediaFormat.KEY_ROTATION);
        }
    }

    @Override
    public void release() {
        session.release();
    }


    @Override
    public void start() {
        // Timestamps must be filled before the session starts, because the worker seeks to them.
        fillFramePts();
        session.start();
    }

    public class FrameWorker implements ReleasableTask {
        public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        public boolean inputEnded;
        /**
         * Volatile because performTask may set it from another thread while decodeLoop polls it.
         */
        public volatile boolean stopped;

        @Override
        public void run() {
            if (session.getCodec() == null) {
                return;
            }
            decodeLoop();
        }

        /**
         * The worker's own release frees the codec and extractor; decodeLoop calls this one, not
         * the outer release.
         */
        @Override
        public void release() {
            if (session.getCodec() != null) {
                session.getCodec().release();
            }
            if (session.getExtractor() != null) {
                session.getExtractor().release();
            }
        }

        @Override
        public void performTask() {
            stopped = true;
        }

        /**
         * Uniform fit where the smaller ratio wins: a 320x180 target from 1080x1920 gives 0.296
         * and 0.09375, so 0.09375 is used.
         */
        public final float fitScale(int width, int height) {
            float scaleX = (float) targetSize.width / width;
            float scaleY = (float) targetSize.height / height;
            return scaleX < scaleY ? scaleX : scaleY;
        }

        public final void decodeLoop() {
            int outWidth = 0;
            int width = 0, height = 0;
            int videoFormat = -1;
            // Placeholders until the first format change reports the real size, stride and colour
            // format.
            float scale = 0.1f;
            int index = 0;
            try {
                while (!stopped) {
                    // Once input is reported ended, no more samples are queued until the next seek.
                    if (!inputEnded) {
                        inputEnded = MediaCodecUtil.feedInputBuffer(session.getCodec(), session.getExtractor(), TIMEOUT_US);
                    }
                    int outputBufIndex = session.getCodec().dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                    if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        if (listener != null) {
                            listener.onStart();
                        }
                        MediaFormat mediaFormat = session.getCodec().getOutputFormat();
                        width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                        height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                        videoFormat = MediaInfoUtils.getVideoFormat(mediaFormat);
                        Log.d(TAG, "videoFormat:" + videoFormat);
                        scale = fitScale(width, height);
                        // Row stride can exceed width because of padding; without the stride key
                        // the width is used.
                        outWidth = mediaFormat.containsKey(MediaFormat.KEY_STRIDE) ? mediaFormat.getInteger(MediaFormat.KEY_STRIDE) : width;
                    }
                    if (outputBufIndex >= 0) {
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            // End of stream stops the loop even if fewer frames than requested
                            // were delivered, and onFinished then reports that smaller index.
                            performTask();
                        } else {
                            long pts = bufferInfo.presentationTimeUs;
                            if (index < framePtsUs.length) {
                                ByteBuffer buffer = session.getCodec().getOutputBuffer(outputBufIndex);
                                // A stop requested mid-pass suppresses the callback, though the
                                // buffer is still released below.
                                if (listener != null && !stopped) {
                                    if (buffer != null) {
                                        // Converts the raw decoder output using width, stride,
                                        // height and colour format, shrunk by the fit scale.
                                        Bitmap bitmap = ZYConvertFormat.convertToBitmap(buffer, width, outWidth, height, videoFormat, scale);
                                        listener.onFrame(bitmap, pts, rotation, startTimeUs, endTimeUs, index);
                                    } else {
                                        listener.onFrame(null, pts, rotation, startTimeUs, endTimeUs, index);
                                    }
                                }
                                session.getCodec().releaseOutputBuffer(outputBufIndex, false);
                                // The ternary keeps the second index in range on the last slot, so
                                // that slot's own time is logged twice.
                                LogUtil.debug(TAG, String.format(Locale.ROOT, "ThreadName:%s,pts:%d between  mFramePtsArray[%d]:%d  and  %d ,videoRotation: %d width:%d,height:%d",
                                        Thread.currentThread().getName(), pts, index, framePtsUs[index], framePtsUs[index + 1 == framePtsUs.length ? index : index + 1], rotation, width, height));
                                //设置新的pts
                                index++;
                                if (index < framePtsUs.length) {
                                    // Seeking to the previous sync sample and flushing drops
                                    // queued data, so decoding restarts from the sync sample at or
                                    // before the next target; inputEnded is cleared so that
                                    // feeding resumes.
                                    session.getExtractor().seekTo(framePtsUs[index], MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                                    session.getCodec().flush();
                                    inputEnded = false;
                                }
                            } else {
                                //已经结束足够的图片了 这里结束掉
                                performTask();
                                // This surplus buffer is returned to the codec without rendering.
                                session.getCodec().releaseOutputBuffer(outputBufIndex, false);
                            }
                        }
                    }
                }
                // On normal exit the codec and extractor are freed before onFinished reports how
                // many frames were emitted.
                release();
                if (listener != null) {
                    listener.onFinished(startTimeUs, endTimeUs, index);
                }
            } catch (Exception e) {
                // Any exception frees resources and reports one error message instead of
                // onFinished.
                LogUtil.error(TAG, "获取缩略图中解码视频出现异常");
                release();
                if (listener != null) {
                    listener.onError("获取缩略图中解码视频出现异常");
                }
            }
        }

    }

    public void setDuration(long duration) {
        // Writes the inherited duration field so that the session's duration becomes the
        // decoder's.
        this.duration = duration;
    }


    public class DecoderSession extends BaseHardVideoDecoder {
        public DecoderSession() {
            // Session errors are forwarded to whichever listener the outer decoder holds at that
            // moment.
            setErrorListener((msg, throwable) -> {
                if (HardwareFrameDecoder.this.listener != null) {
                    HardwareFrameDecoder.this.listener.onError(msg);
                }
            });
        }

        public long getDuration() {
            return duration;
        }

        public MediaExtractor getExtractor() {
            return extractor;
        }

        public MediaFormat getFormat() {
            return format;
        }

        public MediaCodec getCodec() {
            return codec;
        }


        @Override
        public ReleasableTask createDecodeTask() {
            // Supplies the FrameWorker that runs decodeLoop as this session's decode task.
            return new FrameWorker();
        }
    }


}
