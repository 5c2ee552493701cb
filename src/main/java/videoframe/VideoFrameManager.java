/*
 * Coordinates several frame decoders over one video file. init checks the file and prepares an
 * empty decoder list, addDecoder builds a configured HardwareFrameDecoder per time interval, start
 * launches them all and release tears them down. Every decoder's events go to one DecoderCallback,
 * read when each event fires, so callers tell intervals apart by the start and end times passed
 * along. init must come first; the other methods only log an error until it has run.
 */
package videoframe;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.FileUtil;
import app.util.LogUtil;
import app.videoeditor.VideoSize;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 视频帧管理, 按区间添加解码器获取视频帧
 */
public class VideoFrameManager {
    public static final String TAG = "VideoFrameManager";
    public List<FrameDecoder> decoders;
    public DecoderCallback decoder;
    public String path;
    public long durationUs;

    public void init(String videoPath, long durationUs) {
        // Rejects a path that is not a non-empty file before any state is set.
        if (!FileUtil.isNonEmptyFile(videoPath)) {
            throw new IllegalArgumentException("视频文件不合法");
        }
        this.path = videoPath;
        this.durationUs = durationUs;
        decoders = new ArrayList<>();
    }

    /**
     * 添加区间解码
     */
    public void addDecoder(long startTimeUs, long endTimeUs, int frameCount, @NonNull VideoSize videoSize, long totalDurationUs) {
        if (decoders == null) {
            LogUtil.error(TAG, "must init first");
            return;
        }

        FrameDecoder decoder = new HardwareFrameDecoder(durationUs, totalDurationUs);
        // The listener forwards each event only when a callback is set; without one, events are
        // dropped.
        decoder.setListener(new FrameDecoder.FrameListener() {
            @Override
            public void onError(String msg) {
                if (VideoFrameManager.this.decoder != null) {
                    VideoFrameManager.this.decoder.onError(msg);
                }
            }

            @Override
            public void onFinished(long startTimeUs, long endTimeUs, long currentFrameCount) {
                if (VideoFrameManager.this.decoder != null) {
                    VideoFrameManager.this.decoder.onFinished(startTimeUs, endTimeUs, currentFrameCount);
                }
            }

            @Override
            public void onStart() {
                if (VideoFrameManager.this.decoder != null) {
                    VideoFrameManager.this.decoder.onStart();
                }
            }

            @Override
            public void onFrame(@Nullable Bitmap image, long presentationTimeUs, int rotationDegrees, long startTimeUs, long endTimeUs, long currentFrameCount) {
                if (VideoFrameManager.this.decoder != null) {
                    VideoFrameManager.this.decoder.onFrame(image, presentationTimeUs, rotationDegrees, startTimeUs, endTimeUs, currentFrameCount);
                }
            }
        });
        // Order matters here: configure allocates the timestamp array, the data source is set
        // before seeking, and the interval's bounds are applied through seekTo and setEndPosition.
        decoder.configure(frameCount, videoSize);
        decoder.setDataSource(Uri.parse(path));
        decoder.seekTo(startTimeUs);
        decoder.setEndPosition(endTimeUs);
        decoders.add(decoder);
    }

    public void start() {
        if (decoders == null) {
            LogUtil.error(TAG, "must init first");
            return;
        }
        for (FrameDecoder decoder : decoders) {
            decoder.start();
        }
    }

    public void release() {
        if (decoders == null) {
            LogUtil.error(TAG, "must init first");
            return;
        }
        for (FrameDecoder decoder : decoders) {
            decoder.release();
            // Clearing the listener after release means no further events from this decoder are
            // forwarded.
            decoder.setListener(null);
        }
        // The list stays non-null, so decoders can be added again without calling init.
        decoders.clear();
    }

    public void setDecoder(DecoderCallback decoder) {
        // One callback is shared by every decoder, so replacing it redirects events from all of
        // them.
        this.decoder = decoder;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public interface DecoderCallback {
        void onStart();

        /**
         * image 有可能是null的 关闭或者其他情况导致出现了异常
         *
         * @param currentFrameCount  当前的帧序号
         */
        void onFrame(Bitmap image, long presentationTimeUs, int rotationDegrees, long startTimeUs, long endTimeUs, long currentFrameCount);

        void onError(String msg);

        void onFinished(long startTimeUs, long endTimeUs, long currentFrameCount);
    }

}
