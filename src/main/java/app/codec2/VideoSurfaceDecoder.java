/*
 * Decoder that clears any surface before preparing and passes each decoded buffer, with its
 * presentation time and flags, to a FrameCallback through runCallback.
 */
package app.codec2;

import android.media.MediaCodec;

import app.media4.AbstractMediaPlayer;
import app.media4.FrameListener;

import app.output.CodecCallback;

public class VideoSurfaceDecoder extends AbstractMediaPlayer<VideoSurfaceDecoder, VideoSurfaceDecoder.FrameCallback> {
    @Override
    public VideoSurfaceDecoder prepare() {
        setSurface(null, false);
        return super.prepare();
    }

    @Override
    public VideoSurfaceDecoder self() {
        return this;
    }

    /**
     * 解码完成的回调
     *
     * @param info 解码信息.
     * @param data 解码后的数据
     */
    @Override
    public void onBufferDecoded(MediaCodec.BufferInfo info, byte[] data) {
        if (callback != null) {
            // The same data array, not a copy, is handed to the deferred callback.
            runCallback(() -> dispatchFrame(data, info));
        }
    }

    private void dispatchFrame(byte[] data, MediaCodec.BufferInfo info) {
        callback.onFrame(data, info.presentationTimeUs, info.flags);
    }

    /**
     * Joins FrameListener and CodecCallback so the one callback field also receives onFrame.
     */
    public interface FrameCallback extends FrameListener, CodecCallback {
    }
}
