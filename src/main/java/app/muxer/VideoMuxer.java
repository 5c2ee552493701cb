/*
 * Copies every track of a source video into a new MPEG-4 file without re-encoding, reading samples
 * with MediaExtractor and writing them with MediaMuxer. start9 runs muxVideo on a new thread, and
 * progress and completion reach the Listener through a Handler on the main looper. From Android Q
 * on, source and output are opened through the ContentResolver; below Q they are resolved to file
 * paths with FileUtils2. cancel() sets a volatile flag that the copy loop checks before each
 * sample and between tracks.
 */
package app.muxer;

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

public class VideoMuxer {

    public static final String TAG = "VideoMuxer";

    /**
     * 1 MiB (1,048,576 bytes); each sample must fit after the 100-byte read offset.
     */
    public static final int BUFFER_SIZE = 1 * 1024 * 1024;

    public static final int WHAT_PROGRESS = 1;
    public static final int WHAT_SUCCESS = 2;
    public static final int WHAT_ERROR = 3;
    public static final int WHAT_CANCELLED = 4;

    public final Uri sourceUri;

    public final Uri outputUri;

    public ContentResolver resolver;

    public Listener listener;

    /**
     * Written by cancel() on any thread and read by the worker thread, hence volatile; start9
     * clears it.
     */
    public volatile boolean cancelled = false;

    public Context context;

    /**
     * Bound to the main looper so that listener calls run on the UI thread, with the listener
     * checked again at delivery. WHAT_CANCELLED matches no case here, so a cancel produces no
     * listener call.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (listener == null) return;
            switch (msg.what) {
                case WHAT_PROGRESS:
                    listener.onProgress((int) msg.obj);
                    break;
                case WHAT_ERROR:
                    listener.onComplete((Exception) msg.obj);
                    break;
                case WHAT_SUCCESS:
                    listener.onComplete(null);
                    break;
            }
        }
    };

    public VideoMuxer(@NonNull Context context, @NonNull Uri sourceUri, @NonNull Uri outputUri) {
        this.context = context;
        this.sourceUri = sourceUri;
        this.outputUri = outputUri;
        this.resolver = context.getContentResolver();
    }

    /**
     * Opens the extractor and muxer and adds every track, setting the rotation hint for AVC or
     * HEVC tracks before start as MediaMuxer requires. It then copies the tracks one after another
     * with cumulative progress. It ends with WHAT_SUCCESS, or on any exception releases, logs and
     * posts WHAT_ERROR carrying the exception.
     */
    public final void muxVideo(@NonNull Uri sourceUri, @NonNull Uri outputUri) {
        // The source byte size is the progress denominator. Sample bytes leave out container
        // overhead, so progress normally stays below 100 until the success message.
        float totalSize = getInputSize(sourceUri);
        float totalRead = 0;
        MediaMuxer muxer = null;
        MediaExtractor extractor = null;
        ParcelFileDescriptor outputDescriptor = null;
        int progress = 0;
        try {
            extractor = new MediaExtractor();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                outputDescriptor = resolver.openFileDescriptor(outputUri, "rw");
                FileDescriptor fd = outputDescriptor.getFileDescriptor();
                muxer = new MediaMuxer(fd, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                extractor.setDataSource(context, sourceUri, null);
            } else {
                String path = FileUtils2.getPath(context, outputUri);
                muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                extractor.setDataSource(FileUtils2.getPath(context, sourceUri));
            }
            int tracks = extractor.getTrackCount();
            Map<Integer, MediaFormat> allFormats = new HashMap<>(tracks);
            for (int i = 0; i < tracks; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (isAvcOrHevc(format)) {
                    // When there are several video tracks, the hint from the last one added stays
                    // in effect.
                    muxer.setOrientationHint(getRotation(format, sourceUri));
                }
                int trackIndex = muxer.addTrack(format);
                allFormats.put(trackIndex, format);
            }
            muxer.start();
            // A progress of -1 tells the listener that copying has started.
            postProgress(-1, false, null);
            for (Map.Entry<Integer, MediaFormat> entry : allFormats.entrySet()) {
                long sampleDuration = getSampleDuration(sourceUri, entry.getKey());
                ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
                extractor.selectTrack(entry.getKey());
                extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // Matches the readSampleData offset, so the muxer reads the sample from where the
                // extractor placed it. readSampleData sets position and limit around the sample,
                // so remaining() gives its length.
                info.offset = 100;
                while (!cancelled && extractor.readSampleData(buffer, 100) >= 0) {
                    Logger.debug(TAG, "Muxering");
                    int trackIndex = entry.getKey();
                    info.size = buffer.remaining();
                    info.flags = extractor.getSampleFlags();
                    // Below N, timestamps are rebuilt from the measured interval, starting at 0
                    // for each track because info is new for each track. With 33,333 µs, the first
                    // sample is written at 33,333 and the second at 66,666.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        info.presentationTimeUs = extractor.getSampleTime();
                    } else {
                        // 按测得的采样间隔累加时间戳
                        info.presentationTimeUs += sampleDuration;
                    }
                    muxer.writeSampleData(trackIndex, buffer, info);
                    buffer.clear();
                    extractor.advance();
                    totalRead += info.size;
                    // Example: 25 MB of samples read from a 50 MB source gives 50. If totalSize is
                    // 0, the division yields infinity and the cast gives Integer.MAX_VALUE.
                    float percent = (totalRead / totalSize * 100);
                    progress = (int) percent;
                    postProgress(progress, false, null);
                }
                // Only one track is selected at a time, so the next loop reads only that track's
                // samples.
                extractor.unselectTrack(entry.getKey());
                if (cancelled) break;
            }
            // Released before notifying, so stop() has finished writing the file when the success
            // message is sent.
            releaseMuxer(extractor, muxer);
            if (cancelled) {
                notifyCancelled();
            } else {
                postProgress(100, true, null);
            }
        } catch (Exception e) {
            try {
                releaseMuxer(extractor, muxer);
            } catch (IllegalStateException ignored) {
            }
            Logger.error(TAG, "合成视频失败:" + e.getMessage());
            postProgress(progress, true, e);
        } finally {
            // Closed only after the muxer has been released, because on Q and later the muxer
            // writes through this descriptor.
            if (outputDescriptor != null) {
                try {
                    outputDescriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * stop() finalizes the container. An IllegalStateException from it is swallowed only after a
     * cancel. The muxer and extractor are released even if stop() throws.
     */
    public final void releaseMuxer(MediaExtractor extractor, MediaMuxer muxer) throws IllegalStateException {
        try {
            if (muxer != null) {
                try {
                    muxer.stop();
                } finally {
                    muxer.release();
                }
            }
        } catch (IllegalStateException e) {
            if (!cancelled) throw e;
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
    }

    /**
     * Opens a second extractor and returns the gap in microseconds between two consecutive sample
     * times of the track. A first sample whose flags equal SAMPLE_FLAG_SYNC exactly is skipped.
     * Example: times of 33,366 and 66,733 give 33,367. Returns 0 on IOException, and the extractor
     * is always released.
     */
    public final long getSampleDuration(Uri sourceUri, int trackIndex) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                extractor.setDataSource(context, sourceUri, null);
            } else {
                extractor.setDataSource(FileUtils2.getPath(context, sourceUri));
            }
            extractor.selectTrack(trackIndex);
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            // 可能有sample 0是 key_frame_flag 不能直接计算
            extractor.readSampleData(buffer, 0);
            int flags = extractor.getSampleFlags();
            if (flags == MediaExtractor.SAMPLE_FLAG_SYNC) {
                extractor.advance();
            }
            extractor.readSampleData(buffer, 0);
            long firstSampleTime = extractor.getSampleTime();
            extractor.advance();
            extractor.readSampleData(buffer, 0);
            long secondSampleTime = extractor.getSampleTime();
            // 单位us
            long sampleDuration = Math.abs(secondSampleTime - firstSampleTime);
            return sampleDuration;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            extractor.release();
        }
    }

    /**
     * Source byte count, used only as the progress denominator. From Q on it is the stat size of
     * the source descriptor, or 0 after an IOException.
     */
    public final long getInputSize(Uri sourceUri) {
        long available;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(sourceUri, "r")) {
                available = descriptor.getStatSize();
            } catch (IOException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            // Below Q this is the length of the resolved file; File.length() returns 0 for a
            // missing file.
            File file = new File(FileUtils2.getPath(context, sourceUri));
            return file.length();
        }
        return available;
    }

    /**
     * From M on, reads KEY_ROTATION from the track format and falls back to the metadata retriever
     * when getInteger throws, for example when the key is absent. Before M it always uses the
     * retriever.
     */
    public final int getRotation(MediaFormat format, Uri sourceUri) {
        int degrees = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                degrees = format.getInteger(MediaFormat.KEY_ROTATION);
            } catch (Exception e) {
                degrees = readRotationFromMetadata(sourceUri);
            }
        } else {
            degrees = readRotationFromMetadata(sourceUri);
        }
        return degrees;
    }

    /**
     * Only FileNotFoundException becomes 0. Other failures, including a missing or non-numeric
     * rotation value, propagate to the caller. The retriever is released before the descriptor is
     * closed.
     */
    public final int readRotationFromMetadata(Uri sourceUri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            ParcelFileDescriptor descriptor = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    descriptor = resolver.openFileDescriptor(sourceUri, "r");
                    retriever.setDataSource(descriptor.getFileDescriptor());
                } else {
                    retriever.setDataSource(FileUtils2.getPath(context, sourceUri));
                }
                Integer degrees = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                return degrees;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final boolean isAvcOrHevc(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        // Calling equals on the constants makes a null MIME type return false.
        boolean isAvcOrHevc = MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime) || MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mime);
        return isAvcOrHevc;
    }

    /**
     * Clears the cancel flag and runs muxVideo with the constructor's URIs on a new thread, so
     * this call returns at once.
     */
    public void start9() {
        cancelled = false;
        new Thread(() -> muxVideo(sourceUri, outputUri)).start();
    }

    public VideoMuxer setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes effect at the next sample or between tracks; the worker then releases the muxer and
     * calls notifyCancelled.
     */
    public void cancel() {
        cancelled = true;
    }

    public final void notifyCancelled() {
        if (listener != null) {
            handler.sendEmptyMessage(WHAT_CANCELLED);
        }
    }

    /**
     * When isDone is true, the message carries the exception, where null means success, and
     * progress is ignored. Otherwise it carries progress boxed as an Integer, which the handler
     * unboxes.
     */
    public final void postProgress(int progress, boolean isDone, Exception tr) {
        if (listener != null) {
            Message message = handler.obtainMessage();
            if (isDone) {
                message.what = (tr == null ? WHAT_SUCCESS : WHAT_ERROR);
                message.obj = tr;
            } else {
                message.what = WHAT_PROGRESS;
                message.obj = progress;
            }
            handler.sendMessage(message);
        }
    }

    /**
     * onProgress receives -1 when copying starts and then percentages. onComplete receives null on
     * success or the exception on failure.
     */
    public interface Listener {

        void onStart();

        void onComplete(Exception e);

        void onProgress(int currentPosition);

    }

}
