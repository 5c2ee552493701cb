/*
 * Builds one hardware frame decoder per requested range of a single video file and relays their
 * callbacks to one ManagerListener. init must run first; addFrameDecoder, start and release only
 * log and return before it. Decoders are configured when added but begin decoding only on start.
 */
package app.videoframe;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AssetFileUtil;
import app.util.Logger;
import app.videoedit2.SizeF2;

import java.util.ArrayList;
import java.util.List;

public class VideoFrameManager {
    public static final String TAG = "VideoFrameManager";
    /**
     * Holds the ManagerListener despite its name; setListener writes it and each adapter callback
     * reads it into a local before the null check.
     */
    public ManagerListener decoder;
    public String videoPath;
    public long durationUs; //视频总时长
    public List<FrameDecoder> frameDecoders;

    public void init(String path, long durationUs) {
        if (!AssetFileUtil.isNonEmptyFile(path)) {
            throw new IllegalArgumentException("视频文件不合法");
        }
        this.videoPath = path;
        this.durationUs = durationUs;
        frameDecoders = new ArrayList<>();
    }

    public void release() {
        if (frameDecoders == null) {
            Logger.error(TAG, "must init first");
            return;
        }
        // Releases each decoder and detaches its listener so late callbacks go nowhere; the list
        // is cleared but kept, so ranges can be added again without another init.
        for (FrameDecoder fd : frameDecoders) {
            fd.release();
            fd.setListener(null);
        }
        frameDecoders.clear();
    }

    public void start() {
        if (frameDecoders == null) {
            Logger.error(TAG, "must init first");
            return;
        }
        for (FrameDecoder fd : frameDecoders) {
            fd.start();
        }
    }

    public void addFrameDecoder(long from, long end, int frameCount, @NonNull SizeF2 targetSize, long dataTr) {
        if (frameDecoders == null) {
            Logger.error(TAG, "must init first");
            return;
        }
        // The constructor's two values become startTimeUs and endTimeUs, which the decode task
        // passes back unchanged, so listeners get this manager's durationUs and dataTr as their
        // from and end arguments.
        FrameDecoder decoder = new VideoFrameHardDecoder(durationUs, dataTr);
        decoder.listener = new FrameDecoder.FrameListener() {
            @Override
            public void onError(String error) {
                ManagerListener listener = VideoFrameManager.this.decoder;
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onRangeDone(long startTimeUs, long endTimeUs, long dataTr) {
                ManagerListener listener = VideoFrameManager.this.decoder;
                if (listener != null) {
                    listener.onRangeDone(startTimeUs, endTimeUs, dataTr);
                }

            }

            @Override
            public void onFormatChanged() {
                ManagerListener listener = VideoFrameManager.this.decoder;
                if (listener != null) {
                    // A decoder's format change is reported as onStart, so with several ranges it
                    // can fire once for each decoder.
                    listener.onStart();
                }
            }

            @Override
            public void onFrame(@Nullable Bitmap data, long pts, int rotation, long startTimeUs, long endTimeUs, long dataTr) {
                ManagerListener listener = VideoFrameManager.this.decoder;
                if (listener != null) {
                    listener.onFrame(data, pts, rotation, startTimeUs, endTimeUs, dataTr);
                }
            }
        };
        // configure throws IllegalArgumentException for a null or zero target size before any data
        // source is opened, and nothing is added then.
        decoder.configure(frameCount, targetSize);
        decoder.setDataSource(Uri.parse(videoPath));
        decoder.seekTo(from);
        decoder.setStopPosition(end);
        frameDecoders.add(decoder);
    }

    public long getDurationUs() {
        return durationUs;
    }

    public void setListener(ManagerListener listener) {
        decoder = listener;
    }

    public interface ManagerListener {
        void onStart();

        void onError(String error);

        void onRangeDone(long from, long end, long dataTr);

        /**
         * 回调每一帧的图片和相关信息
         * rotation是解码数据的旋转角度
         */
        void onFrame(Bitmap data, long pts, int rotation, long from, long end, long dataTr);
    }

}
