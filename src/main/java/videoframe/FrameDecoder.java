/*
 * Base for decoders that pull a fixed number of still frames from a span of video. configure sizes
 * the target timestamp array and sets the output size, and fillFramePts spreads those timestamps
 * between the inherited start and end positions. A FrameListener receives start, frame, error and
 * finish events. Pause and playback speed are ignored.
 */
package videoframe;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.videoeditor.VideoSize;

import media.player.BaseSurfaceDecoder;

/**
 * @Description: 视频帧解码
 */
public abstract class FrameDecoder extends BaseSurfaceDecoder {
    public FrameListener listener;
    public long startTimeUs;
    public long endTimeUs;
    public int rotation = 0;
    public long[] framePtsUs;
    public int frameCount;
    public VideoSize targetSize;

    public FrameDecoder(long startTimeUs, long endTimeUs) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }


    @Override
    public void setPaused(boolean paused) {

    }

    @Override
    public void setPlaybackSpeed(double speed) {

    }

    public void fillFramePts() {
        if (framePtsUs == null || framePtsUs.length == 0) {
            return;
        }
        // 在起止位置之间均匀分布取帧时间点, 最后一个固定为结束位置
        long gap = (endPosition - startPosition) / framePtsUs.length;
        for (int i = 0; i < framePtsUs.length; i++) {
            framePtsUs[i] = startPosition + i * gap;
        }
        framePtsUs[framePtsUs.length - 1] = endPosition;
    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public void configure(int frameCount, @NonNull VideoSize videoSize) {
        if (videoSize == null || 0 == videoSize.height || 0 == videoSize.width) {
            throw new IllegalArgumentException("目标尺寸设置错误");
        }
        this.frameCount = frameCount;
        this.targetSize = videoSize;
        // Must run before start; a frameCount of zero leaves fillFramePts with nothing to do.
        framePtsUs = new long[frameCount];
    }


    public interface FrameListener {
        void onStart();

        /**
         * image 有可能是null的 关闭或者其他情况导致出现了异常
         */
        void onFrame(@Nullable Bitmap image, long presentationTimeUs, int rotationDegrees, long startTimeUs, long endTimeUs, long currentFrameCount);

        void onError(String msg);

        void onFinished(long startTimeUs, long endTimeUs, long currentFrameCount);

    }


}
