/*
 * Encodes video frames drawn onto an input Surface into H.264 using MediaCodec, delivering encoded
 * samples through a CodecCallback. prepare checks the required settings and configures the codec
 * and creates the surface; start launches a background thread that drains output buffers; stop
 * signals end of input and asks that thread to exit, after which it releases the codec and surface
 * and calls onFinish. Output timestamps are rebuilt from wall-clock time since the format change,
 * scaled by a speed factor derived from frame rate and capture rate.
 */
package audio.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import yg.CodecCallback;

public class VideoEncoder {

    private String mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
    private int width;
    private int height;
    private int bitRate;
    private int frameRate;
    /**
     * Left null unless setCaptureRate is called; null means no rescaling and no capture-rate key
     * in the format.
     */
    private Double captureRate;

    /**
     * Divisor for elapsed time when stamping samples; 1 leaves timestamps at real elapsed time.
     */
    private double speedFactor = 1d;

    private MediaCodec encoder;
    private Surface inputSurface;
    private CodecCallback callback;

    private void configureEncoder() throws IOException, IllegalStateException {
        if (captureRate != null) {
            // With a frame rate of 30 and a capture rate of 60, the factor is 0.5, so timestamps
            // are doubled and playback runs at half speed.
            speedFactor = frameRate / captureRate.doubleValue();
        }

        MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimeType, width, height);

        //设置帧率
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);

        //设置拍摄倍率
        if (captureRate != null) {
            mediaFormat.setFloat(MediaFormat.KEY_CAPTURE_RATE, (float) captureRate.doubleValue());
        }

        //设置比特率
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);

        //设置表面作为输入（个人理解就是作为视频帧的输入资源）
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, CodecCapabilities.COLOR_FormatSurface);

        //设置码类 与视频编码有关
        mediaFormat.setInteger(MediaFormat.KEY_PROFILE, CodecProfileLevel.AVCProfileBaseline);
        mediaFormat.setInteger(MediaFormat.KEY_LEVEL, CodecProfileLevel.AVCLevel13);

        //设置帧间隔
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        //创建编码器，传入MediaFormat对象和类型
        encoder = MediaCodec.createEncoderByType(mimeType);

        //调用编码器的configure方法
        encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        //createInputSurface方法
        inputSurface = encoder.createInputSurface();
    }

    /**
     * Drains encoded output on its own thread until stop is requested, then releases the codec and
     * surface itself.
     */
    private class EncoderThread implements Runnable {

        private final long timeoutUs = 1000L;

        private volatile boolean stopRequested;
        private long startTimeUs;

        private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        @Override
        public void run() {
            try {
                if (encoder == null) {
                    return;
                }

                while (!stopRequested) {
                    // Waits at most 1000 microseconds so the stop flag is rechecked often.
                    int index = encoder.dequeueOutputBuffer(bufferInfo, 1000L);
                    // -2 is MediaCodec's INFO_OUTPUT_FORMAT_CHANGED; this also resets the time
                    // base so sample timestamps start near zero.
                    if (index == -2 && callback != null) {
                        callback.onFormatChanged(encoder.getOutputFormat());
                        startTimeUs = System.nanoTime() / 1000L;
                    }

                    if (index >= 0) {
                        ByteBuffer byteBuffer = encoder.getOutputBuffer(index);
                        if (callback != null) {
                            // Codec config data is marked empty so it is not delivered as a
                            // sample.
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                bufferInfo.size = 0;
                            }
                            if (bufferInfo.size != 0 && !stopRequested) {
                                //H264流数据根据时间戳定位写入
                                if (speedFactor < 1d || speedFactor > 1d) {
                                    // With a factor of 0.5 and 2,000,000 microseconds elapsed, the
                                    // sample is stamped at 4,000,000.
                                    bufferInfo.presentationTimeUs = (long) ((System.nanoTime() / 1000L - startTimeUs) / speedFactor);
                                } else {
                                    bufferInfo.presentationTimeUs = System.nanoTime() / 1000L - startTimeUs;
                                }
                                //onSample 将 H264 流数据写入文件
                                callback.onSample(byteBuffer, bufferInfo);
                            }
                        }
                        // Every dequeued buffer is returned to the codec, written or not, so the
                        // encoder does not run out of output buffers.
                        encoder.releaseOutputBuffer(index, false);
                    }
                }

                // Release happens before onFinish, so the callback sees the codec already freed.
                release();
                if (callback != null)
                    callback.onFinish();
            } catch (Exception exception) {
                // On failure the codec is freed and onError is sent instead of onFinish.
                release();
                if (callback != null) {
                    callback.onError("视频编码异常", exception);
                }
            }
        }

        private void requestStop() {
            stopRequested = true;
        }

        private void release() {
            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
            if (inputSurface != null) {
                inputSurface.release();
                inputSurface = null;
            }
        }
    }

    private EncoderThread encodeThread;

    /**
     * Only valid after prepare; throws IllegalStateException before it.
     */
    public Surface getSurface() {
        if (inputSurface == null) {
            throw new IllegalStateException("必须在 prepare 方法后调用");
        }
        return inputSurface;
    }

    /**
     * Width, height, frame rate and bit rate must all be positive before the codec is configured.
     */
    public void prepare() throws IOException, IllegalStateException {
        if (width <= 0 || height <= 0 || frameRate <= 0 || bitRate <= 0) {
            throw new IllegalStateException("视频必要参数错误 !!! ");
        }
        configureEncoder();

    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 启动编码
     */
    public void start() throws IllegalStateException {
        // Requires prepare to have configured the codec; each call starts a new draining thread.
        encoder.start();
        encodeThread = new EncoderThread();
        new Thread(encodeThread).start();
    }

    /**
     * 停止编码，编码线程结束后释放资源
     */
    public void stop() {
        try {
            if (encoder != null) {
                // Tells a surface-input encoder that no more frames will arrive; failures are
                // ignored so stopping always continues.
                encoder.signalEndOfInputStream();
            }
        } catch (Exception e) {
            // 不处理...
        }

        if (null != encodeThread) {
            // The draining thread releases the codec and surface when it exits its loop; without a
            // thread they are released here directly.
            encodeThread.requestStop();
        } else {
            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
            if (inputSurface != null) {
                inputSurface.release();
                inputSurface = null;
            }
        }
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setCallback(CodecCallback callback) {
        this.callback = callback;
    }

    public void setCaptureRate(double captureRate) {
        this.captureRate = captureRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

}
