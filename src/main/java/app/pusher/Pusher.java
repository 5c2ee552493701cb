package app.pusher;

import com.dorratec.livepusher.pusher.ImageFormat;
import com.dorratec.livepusher.pusher.PusherType;

/**
 * Contract for a live stream pusher: configure, start encoding, push frames, stop, then release.
 */
public interface Pusher {

    /**
     * 设置配置信息
     *
     * @param config 配置信息
     */
    void setConfig(PusherConfig config);

    /**
     * 设置流地址
     *
     * @param url 流地址
     */
    void setUrl(String url);

    /**
     * 设置推流事件回调
     *
     * @param callback 事件回调
     */
    void setCallback(PusherCallback callback);

    /**
     * 设置编码后的帧监听
     *
     * @param listener 监听对象
     */
    @Deprecated
    void setFrameListener(EncodedFrameListener listener);

    /**
     * 处理并推流视频帧
     *
     * @param frame     帧数据
     * @param format    帧数据格式
     * @param rotation  图片旋转角度
     * @param timestamp 时间戳
     * @return true 处理完成, false 继续调用编码器编码
     */
    boolean processFrame(byte[] frame, ImageFormat format, int rotation, int timestamp);

    /**
     * 开始编码，并推流
     *
     * @param audioSampleRate 音频采样率
     * @param videoWidth      视频宽度
     * @param videoHeight     视频高度
     * @param videoFps        视频帧率
     */
    boolean startEncoding(int audioSampleRate, boolean isSetMute, int videoWidth, int videoHeight, int videoFps, boolean supportGop, boolean isAudioOnly);

    /**
     * Switches the capture camera.
     */
    void switchCamera();

    /**
     * 开始预览
     */
    void startPreview();

    /**
     * 开始推流
     */
    boolean startPush(String streamUrl);

    /**
     * 编码一帧视频
     *
     * @param frame 一帧图像数据
     */
    void pushFrame(byte[] frame);

    /**
     * 结束推流
     */
    void stopPush();

    /**
     * 释放资源
     */
    void release();

    /**
     * 是否正在推流。 startPush 直到 stopPush 是正在推流
     */
    boolean isPushing();

    /**
     * 获取设备支持的格式列表，返回值的index
     */
    ImageFormat[] getSupportedFormats();

    /**
     * Mutes or unmutes the outgoing audio.
     */
    void setMuted(boolean isMuted);

    /**
     * In BasePusher this is the accelerometer-derived angle, one of 0, 90, 180 or 270, starting at
     * 90.
     */
    int getRotation();

    PusherType getPusherType();
}
