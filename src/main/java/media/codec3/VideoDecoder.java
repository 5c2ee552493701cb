/*
 * Video decoder on BaseCodec that needs rendering and checks its surface before each output buffer
 * is passed to the base handler.
 */
package media.codec3;

import android.media.MediaCodec;
import android.view.Surface;

import androidx.annotation.NonNull;

public class VideoDecoder extends codec.BaseCodec<VideoDecoder, codec.CodecListener> {
    public VideoDecoder() {
        setMimePrefix("video/");
        setNeedRender(true);
    }

    @Override
    public VideoDecoder self() {
        return this;
    }

    @Override
    public boolean handleOutputBuffer(@NonNull MediaCodec codec, int index) {
        Surface surface = this.surface;
        // A missing surface or disabled rendering throws IllegalArgumentException; an invalid
        // surface just returns true and skips the base handler.
        if (surface == null || !needRender) {
            throw new IllegalArgumentException("解码视频播放需要设置surface," +
                    "需要在prepare前setSurface(),且mNeedRend为true");
        }
        if (!surface.isValid()) {
            return true;
        }
        return super.handleOutputBuffer(codec, index);
    }
}
