/*
 * Looping video decoder that will only read input while a surface is set and rendering is enabled.
 */
package app.codec2;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import app.media4.AbstractMediaPlayer;
import app.media4.FrameListener;

public class VideoDecoder extends AbstractMediaPlayer<VideoDecoder, FrameListener> {
    public VideoDecoder() {
        setMimePrefix("video/");
        setLooping(true);
    }

    /**
     * 读取一个输入包的buffer
     */
    @Override
    public boolean readInputBuffer(@NonNull MediaCodec mediaCodec, int index) {
        if (surface != null && needRender) {
            // An invalid surface skips this input buffer by returning true without reading it.
            if (surface.isValid()) {
                return super.readInputBuffer(mediaCodec, index);
            } else {
                //surface无效时跳过读取
                return true;
            }
        } else {
            // A missing surface or needRender set to false is treated as a setup error and thrown
            // whenever input is read.
            throw new IllegalArgumentException("解码视频播放需要设置surface,需要在prepare前setSurface(),且mNeedRend为true");
        }
    }

    @Override
    public VideoDecoder self() {
        return this;
    }
}
