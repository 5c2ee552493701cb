/*
 * Copies every track of a source video into a new MPEG-4 file without re-encoding, on a worker
 * thread. It reports progress, success, failure or cancellation to a Listener on the main thread.
 * start12 starts a thread running muxVideo, which opens an extractor and muxer (file paths before
 * Android Q, resolver descriptors from Q on), registers each track and copies samples one track at
 * a time. Progress is the share of source bytes written. cancel sets a volatile flag that the copy
 * loop checks before each sample.
 */
package app.media3;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.dorratec.common.util.FileUtils2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import app.muxer.Logger;

public class VideoMuxer {

    public static final String TAG = "VideoMuxer";
    /** 1M的字节缓冲区 */
    public static final int BUFFER_SIZE = 1024 * 1024;
    /**
     * Message codes shared by notifyListener, notifyCanceled and the handler. MSG_PROGRESS carries
     * an Integer percent in obj, and MSG_ERROR carries the Exception.
     */
    public static final int MSG_PROGRESS = 1;
    public static final int MSG_SUCCESS = 2;
    public static final int MSG_ERROR = 3;
    public static final int MSG_CANCELED = 4;

    /** 视频源文件uri */
    public final Uri sourceUri;
    /** 视频目标文件uri */
    public final Uri targetUri;
    /** 用于生成文件描述符 */
    public ContentResolver resolver;
    /** 合成状态监听器 */
    public Listener listener;
    /**
     * Written by cancel on the caller's thread and read by the worker thread; volatile makes the
     * change visible inside the copy loop.
     */
    public volatile boolean cancelled = false;
    public Context context;
    /**
     * Bound to the main looper so every Listener callback runs on the main thread. The listener is
     * read at delivery, so clearing it drops callbacks already queued.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Listener listener = VideoMuxer.this.listener;
            if (listener == null) {
                return;
            }
            switch (msg.what) {
                case MSG_PROGRESS:
                    listener.onProgress((Integer) msg.obj);
                    break;
                case MSG_SUCCESS:
                    listener.onFinished(null);
                    break;
                case MSG_ERROR:
                    listener.onFinished((Exception) msg.obj);
                    break;
                case MSG_CANCELED:
                    listener.onCanceled();
                    break;
            }
        }
    };

    /**
     * 构造函数
     * @param sourceUri 视频源文件uri
     * @param targetUri 视频目标文件
     */
    public VideoMuxer(@NonNull Context context, @NonNull Uri sourceUri, @NonNull Uri targetUri) {
        this.context = context;
        this.sourceUri = sourceUri;
        this.targetUri = targetUri;
        resolver = context.getContentResolver();
    }

    /**
     * 获取采样间隔
     * @return 采样间隔，单位微秒
     */
    public final long getSampleInterval(Uri sourceUri, int trackIndex) {
        // Uses its own extractor so the copy loop's extractor keeps its selection and position. If
        // the first sample's flags equal SAMPLE_FLAG_SYNC, that sample is skipped, and the gap
        // between the next two sample times is returned. Example: with samples at 0, 33333 and
        // 66666 µs and a sync first sample, firstPTS is 33333 and the result is 33333.
        MediaExtractor extractor = new MediaExtractor();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                extractor.setDataSource(context, sourceUri, null);
            } else {
                extractor.setDataSource(FileUtils2.getPath(context, sourceUri));
            }
            extractor.selectTrack(trackIndex);
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            extractor.readSampleData(buffer, 0);
            if (extractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC) {
                extractor.advance();
            }
            extractor.readSampleData(buffer, 0);
            long firstPTS = extractor.getSampleTime();
            extractor.advance();
            extractor.readSampleData(buffer, 0);
            return Math.abs(extractor.getSampleTime() - firstPTS);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        // An IOException while opening yields 0, which leaves the pre-Nougat timestamps in
        // muxVideo at 0.
        return 0;
    }

    /**
     * 获取文件大小
     *
     * @param uri 视频uri
     * @return 文件大小，单位字节
     */
    public final long getFileSize(Uri uri) {
        // Before Q the size comes from the resolved file path. From Q on it comes from the
        // descriptor's stat size, with 0 when opening fails.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String realPath = FileUtils2.getPath(context, uri);
            File videoFile = new File(realPath);
            return videoFile.length();
        } else {
            long available = 0;
            try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
                available = descriptor.getStatSize();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return available;
        }
    }

    /**
     * 获取当前视频的角度提示
     *
     * @param format 媒体format，里面可能包含角度信息
     * @return 角度信息
     */
    public final int getRotation(MediaFormat format, Uri uri) {
        // From Android M the format's rotation key is tried first. getInteger throws when the key
        // is absent, and that falls back to the container metadata.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return format.getInteger(MediaFormat.KEY_ROTATION);
            } catch (Exception e) {
                return readRotationFromMetadata(uri);
            }
        } else {
            return readRotationFromMetadata(uri);
        }
    }

    public final int readRotationFromMetadata(Uri uri) {
        // Stays 0 when the source can't be opened. If extractMetadata returns null,
        // Integer.valueOf throws NumberFormatException, which is not caught here and reaches the
        // caller.
        int rotation = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            ParcelFileDescriptor descriptor = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    descriptor = resolver.openFileDescriptor(uri, "r");
                    retriever.setDataSource(descriptor.getFileDescriptor());
                } else {
                    retriever.setDataSource(FileUtils2.getPath(context, uri));
                }
                rotation = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            } finally {
                // Each cleanup step swallows its own failure, so a failing release still lets the
                // descriptor close.
                try {
                    retriever.release();
                } catch (Exception ignore) {}
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (IOException ignore) {}
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Only H.264 and H.265 tracks set the muxer's orientation hint.
     */
    public final boolean isAvcOrHevc(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        return MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime) || MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mime);
    }

    /**
     * 提取视频并且封装为另一个视频文件
     *
     * @param sourceUri 视频源文件路径
     * @param targetUri 目标路径
     */
    public final void muxVideo(@NonNull Uri sourceUri, @NonNull Uri targetUri) {
        Exception exception = null;
        int progress = 0;

        MediaExtractor extractor = null;
        MediaMuxer muxer = null;
        ParcelFileDescriptor targetDescriptor = null;
        float videoCurSize = 0;
        // The source size in bytes is the progress denominator. It is a float so the division
        // isn't truncated to 0.
        float videoSize = getFileSize(sourceUri);
        try {
            extractor = new MediaExtractor();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String realPath = FileUtils2.getPath(context, targetUri);
                muxer = new MediaMuxer(realPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                extractor.setDataSource(FileUtils2.getPath(context, sourceUri));
            } else {
                targetDescriptor = resolver.openFileDescriptor(targetUri, "rw");
                FileDescriptor fileDescriptor = targetDescriptor.getFileDescriptor();
                // 0 is the value of MUXER_OUTPUT_MPEG_4, so both branches write MPEG-4.
                muxer = new MediaMuxer(fileDescriptor, 0);
                extractor.setDataSource(context, sourceUri, null);
            }
            int trackCount = extractor.getTrackCount();
            Map<Integer, MediaFormat> map = new HashMap<>(trackCount);

            // Every extractor track is added, in order, before start. The map key later serves as
            // both the muxer and the extractor track index, which relies on addTrack returning i
            // for the i-th track.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (isAvcOrHevc(format)) {
                    // The hint must be set before muxer.start(); with several video tracks, the
                    // last one's rotation wins.
                    muxer.setOrientationHint(getRotation(format, sourceUri));
                }
                int trackIndex = muxer.addTrack(format);
                map.put(trackIndex, format);
            }

            //开始合成
            muxer.start();
            // The listener first receives onProgress(-1) once writing begins.
            notifyListener(-1, false, null);
            for (Map.Entry<Integer, MediaFormat> entry : map.entrySet()) {
                //设置采样间隔
                long sampleInterval = getSampleInterval(sourceUri, entry.getKey());
                ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
                // Selecting a single track and seeking to its start makes readSampleData return
                // only that track's samples.
                extractor.selectTrack(entry.getKey());
                extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // Samples are read into the buffer starting at byte 100, and the same offset goes
                // to the muxer through bufferInfo.
                bufferInfo.offset = 100;
                while (!cancelled) {
                    if (extractor.readSampleData(buffer, bufferInfo.offset) < 0) {
                        break;
                    }
                    Logger.debug(TAG, "Muxering");
                    bufferInfo.size = buffer.remaining();
                    bufferInfo.flags = extractor.getSampleFlags();
                    /*
                    五种主要采样类型:
                    BUFFER_FLAG_CODEC_CONFIG
                    BUFFER_FLAG_END_OF_STREAM
                    BUFFER_FLAG_KEY_FRAME
                    BUFFER_FLAG_MUXER_DATA
                    BUFFER_FLAG_PARTIAL_FRAME
                     */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        bufferInfo.presentationTimeUs = extractor.getSampleTime();
                    } else {
                        // Before Nougat, timestamps are synthesized. bufferInfo is new per track,
                        // so with an interval of 33333 µs the samples get 33333, 66666 and so on.
                        bufferInfo.presentationTimeUs += sampleInterval;
                    }
                    muxer.writeSampleData(entry.getKey(), buffer, bufferInfo);
                    buffer.clear();
                    //进度
                    extractor.advance();
                    videoCurSize += (float) bufferInfo.size;
                    // videoCurSize is not reset between tracks, so the percent spans the whole
                    // file: 25 MB written of a 100 MB source gives 25. Container bytes aren't
                    // counted, so the value may stay below 100 until the success message.
                    progress = (int) (videoCurSize / videoSize * 100);
                    notifyListener(progress, false, null);
                }
                extractor.unselectTrack(entry.getKey());
                if (!cancelled) {
                    continue;
                }
                break;
            }

            //提取完毕
            releaseResources(extractor, muxer);
            if (cancelled) {
                notifyCanceled();
            } else {
                notifyListener(100, true, null);
            }
        } catch (Exception e) {
            try {
                // An IllegalStateException from this cleanup is dropped, so the original exception
                // and the last progress still reach the listener.
                releaseResources(extractor, muxer);
            } catch (IllegalStateException ignore) {}
            Logger.error(TAG, "合成视频失败:" + e.getMessage());
            exception = e;
            notifyListener(progress, true, exception);
        } finally {
            // targetDescriptor is opened only on Q and later, and it is closed on every path.
            if (targetDescriptor != null) {
                try {
                    targetDescriptor.close();
                } catch (IOException ignore) {}
            }
        }
    }

    /**
     * The muxer is released even when stop throws. An IllegalStateException from stop or release
     * is rethrown unless the run was cancelled, and the extractor is released in every case.
     */
    public final void releaseResources(MediaExtractor extractor, MediaMuxer muxer) throws IllegalStateException {
        try {
            if (muxer != null) {
                try {
                    muxer.stop();
                } finally {
                    muxer.release();
                }
            }
        } catch (IllegalStateException e) {
            if (!cancelled) {
                throw e;
            }
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
    }

    /**
     * 开始合成
     */
    public void start12() {
        // Clearing the flag lets a cancelled instance start again; each call starts a new thread.
        cancelled = false;
        new Thread(this::muxInBackground).start();
    }

    private void muxInBackground() {
        muxVideo(sourceUri, targetUri);
    }

    public void cancel() {
        // Takes effect at the next sample boundary: the track loop ends, resources are released
        // and onCanceled is posted. Calling it before start12 has no effect, since start12 clears
        // the flag.
        cancelled = true;
    }

    public final void notifyCanceled() {
        if (listener == null){
            return;
        }
        handler.sendEmptyMessage(MSG_CANCELED);
    }

    public final void notifyListener(int progress, boolean finish, Exception exception) {
        if (listener == null){
            return;
        }
        Message message = handler.obtainMessage();
        if (finish) {
            // A finish without an exception maps to MSG_SUCCESS and one with an exception to
            // MSG_ERROR. Otherwise the percent is boxed into obj for the handler to unbox.
            message.what = exception == null ? MSG_SUCCESS : MSG_ERROR;
            message.obj = exception;
        } else {
            message.what = MSG_PROGRESS;
            message.obj = progress;
        }
        handler.sendMessage(message);
    }

    public VideoMuxer setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Callbacks arrive on the main thread: onProgress(-1) first, then percents, then onFinished or
     * onCanceled. onFinished gets null on success.
     */
    public interface Listener {

        void onProgress(int progress);

        void onCanceled();

        void onFinished(Exception exception);
    }
}
