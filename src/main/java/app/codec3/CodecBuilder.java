package app.codec3;

import android.media.MediaFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import recorder.codec.CodecSetup;
import recorder.listener.RecorderListener;

/**
 * T is the concrete builder type, so every setter returns it for chaining.
 */
public interface CodecBuilder<T extends CodecBuilder<T, X>, X extends RecorderListener> extends CodecSetup<T, X> {

    /**
     * 按类型设置对应的mime type。
     *
     * @param videoType 类型
     * @return this
     */
    @NonNull
    T setVideoType(int videoType);

    /**
     * 取出一包待输入的数据。
     *
     * @return 数据，没有时为null
     */
    @Nullable
    byte[] pollInput();

    /**
     * 输入一包解码数据。
     *
     * @param bytes 帧数据
     * @return this
     */
    T feedData(@NonNull byte[] bytes);

    /**
     * 设置分辨率，编码格式等
     *
     * @param format 格式
     * @return this
     */
    T setMediaFormat(@NonNull MediaFormat format);
}
