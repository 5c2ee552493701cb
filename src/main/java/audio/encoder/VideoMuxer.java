/*
 * Wraps an Android MediaMuxer writing an MPEG-4 file and holds samples back until every enabled
 * stream has registered a track. prepare opens the file with the orientation hint, addTrack
 * records the track index per stream by mime type, and startIfReady starts the muxer once the
 * enabled tracks are present. Samples written before that point are dropped, and release and reset
 * clear the muxer and track ids so the object can be prepared again.
 */
package audio.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoMuxer {
    private static final String TAG = "VideoMuxer";
    private MediaMuxer muxer;
    private boolean audioEnabled = true;
    private boolean videoEnabled = true;
    private int audioTrackId = -1;
    private int videoTrackId = -1;
    private String outputPath;
    private int orientationHint;

    /**
     * Throws before prepare; the returned index is the one samples for this stream must be written
     * with.
     */
    public int addTrack(MediaFormat mediaFormat) {
        if (muxer == null || mediaFormat == null) {
            throw new IllegalStateException("必须在 prepare 之后调用 !!! ");
        }
        String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
        //添加视频/音频流
        int videoId = muxer.addTrack(mediaFormat);
        if (mime.toLowerCase().contains("audio")) {
            audioTrackId = videoId;
        } else if (mime.toLowerCase().contains("video")) {
            videoTrackId = videoId;
        }
        return videoId;
    }

    private boolean isTracksReady() {
        Log.d(TAG, "mVideoTrackId:" + videoTrackId + ",mAudioTrackId:" + audioTrackId);
        // A disabled stream needs no track, so with audio disabled a single video track is enough.
        return ((!videoEnabled || videoTrackId != -1) && (!audioEnabled || audioTrackId != -1));
    }

    public void prepare() throws IOException {
        if (TextUtils.isEmpty(outputPath)) {
            throw new IllegalArgumentException("文件异常，必须是一个mp4格式的文件");
        }
        // Creating the MediaMuxer opens the output file, which is why an empty path is rejected
        // first.
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxer.setOrientationHint(orientationHint);
    }

    public void releaseAll() {
        releaseMuxer();
        resetTrackIds();
    }

    public void resetTrackIds() {
        audioTrackId = -1;
        videoTrackId = -1;
    }

    public void startIfReady() {
        // With both streams enabled the first addTrack leaves this false and the second starts the
        // muxer.
        if (muxer != null && isTracksReady()) {
            //所有流加入后才开始合成
            muxer.start();
            Log.d(TAG, "media muxer start------");
        }
    }

    public void releaseMuxer() {
        try {
            if (muxer != null) {
                muxer.release();
            }
        } catch (Exception e) {
            Log.e(TAG, "media muxer release failed", e);
        } finally {
            // The field is cleared even when release throws, so later writes and starts do
            // nothing.
            muxer = null;
        }
    }

    public void writeSampleData(int trackIndex, @NonNull ByteBuffer byteBuffer, @NonNull MediaCodec.BufferInfo bufferInfo) {
        // Samples written before all enabled tracks exist are silently dropped.
        if (muxer != null && isTracksReady()) {
            muxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
        }
    }

    public void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public void setVideoEnabled(boolean enabled) {
        this.videoEnabled = enabled;
    }

    public void setOrientationHint(int orientationHint) {
        this.orientationHint = orientationHint;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

}
