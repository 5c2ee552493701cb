/*
 * Holds the shared setup for decoders that pick frames out of a video range: a target size and
 * frame count from configure, an array of target timestamps filled by distributeFramePts, a
 * rotation, and a FrameListener that subclasses call back. The onProgress and onCompleted hooks
 * are left empty.
 */
package app.videoframe;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.videoedit2.SizeF2;

import app.codec.AbstractVideoDecoder;

public abstract class FrameDecoder extends AbstractVideoDecoder {

    public int rotation = 0; //视频旋转角度
    public long startTimeUs;
    public long endTimeUs;
    public int frameCount; //需要解码帧的数量
    public long[] framePts; //具体每帧需要解码的时间点的数组
    public SizeF2 targetSize; //目标尺寸，解码图片会缩放到此尺寸
    public FrameListener listener;

    public FrameDecoder(long from, long end) {
        super();
        startTimeUs = from;
        endTimeUs = end;
    }

    /**
     * Spreads the targets evenly from startPositionUs to stopPositionUs, then pins the last one to
     * stopPositionUs; e.g. 0 to 10,000,000 with four slots gives 0, 2,500,000, 5,000,000,
     * 10,000,000. Does nothing before configure or with a frame count of 0.
     */
    public void distributeFramePts() {
        if (framePts == null || framePts.length == 0) {
            return;
        }
        final long avatrSpacing = (stopPositionUs - startPositionUs) / framePts.length;
        for (int i = 0; i < framePts.length; i++) {
            framePts[i] = (startPositionUs + i * avatrSpacing);
        }
        framePts[framePts.length - 1] = stopPositionUs;
    }

    /**
     * Allocates framePts with frameCount slots but leaves them zero until distributeFramePts; a
     * negative count throws NegativeArraySizeException.
     */
    public void configure(int frameCount, @NonNull SizeF2 targetSize) {
        if (targetSize == null || targetSize.height == 0 || targetSize.width == 0) {
            throw new IllegalArgumentException("目标尺寸设置错误");
        }
        this.frameCount = frameCount;
        this.targetSize = targetSize;
        this.framePts = new long[frameCount];
    }

    @Override
    public void onProgress(double v) {

    }

    @Override
    public void onCompleted(boolean b) {

    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public interface FrameListener {
        void onError(String error);

        void onRangeDone(long startTimeUs, long endTimeUs, long dataTr);

        void onFormatChanged();

        /**
         * 回调每一帧的图片和相关信息，图片可能为空
         * rotation是解码数据的旋转角度
         */
        void onFrame(@Nullable Bitmap data, long pts, int rotation, long startTimeUs, long endTimeUs, long dataTr);
    }

}
