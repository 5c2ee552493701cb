/*
 * Glide data fetcher that decodes one video frame into a Bitmap for a VideoThumbnailModel.
 * loadData opens the model's uri read-only through the app context's ContentResolver and hands the
 * descriptor to a fresh MediaMetadataRetriever. It picks the frame from the model's position and
 * optional size, then reports either onDataReady or onLoadFailed. cancel only sets a flag, which
 * is checked before work starts and again after the frame is extracted.
 */
package thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

import appcontext.AppContextHolder;

/**
 * 用MediaMetadataRetriever获取视频缩略图的Fetcher
 */

public class VideoThumbnailFetcher implements DataFetcher<Bitmap> {
    public final VideoThumbnailModel mModel;
    /**
     * volatile, so that a cancel() call from another thread is seen by the thread running
     * loadData.
     */
    public volatile boolean cancelled;
    public final RetrieverFactory factory;

    public VideoThumbnailFetcher(VideoThumbnailModel model) {
        mModel = model;
        factory = new RetrieverFactory();
    }

    /**
     * Nothing to free here, because loadData closes the descriptor and releases the retriever
     * itself.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @NonNull
    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Bitmap> callback) {
        if (isCancelled()) {
            notifyFailure(callback);
            return;
        }

        MediaMetadataRetriever retriever = factory.createRetriever();
        try {
            ParcelFileDescriptor fd = AppContextHolder.getInstance().getContext().getContentResolver().openFileDescriptor(mModel.getUri(), "r");
            // A null descriptor is reported as a load failure.
            if (fd != null) {
                try {
                    retriever.setDataSource(fd.getFileDescriptor());
                } finally {
                    // The descriptor is closed right after setDataSource, before any frame is
                    // read.
                    fd.close();
                }
                Bitmap bitmap;
                // A non-negative position selects the sync frame at or before that time in
                // microseconds. On API 27 and later with a size set, that frame is scaled to the
                // size; otherwise it comes at full size. A negative position uses getFrameAtTime
                // with no arguments.
                if (mModel.getPosition() >= 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && mModel.getSize() != null) {
                        bitmap = retriever.getScaledFrameAtTime(mModel.getPosition(), MediaMetadataRetriever.OPTION_PREVIOUS_SYNC,
                                mModel.getSize().getWidth(),
                                mModel.getSize().getHeight());
                    } else {
                        bitmap = retriever.getFrameAtTime(mModel.getPosition(), MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                    }
                } else {
                    bitmap = retriever.getFrameAtTime();
                }

                // Checked again after extraction, so a cancel that arrived in the meantime reports
                // failure instead of delivering the bitmap.
                if (isCancelled()) {
                    notifyFailure(callback);
                    return;
                }

                if (bitmap != null && !bitmap.isRecycled()) {
                    notifySuccess(callback, bitmap);
                } else {
                    notifyFailure(callback);
                }
            } else {
                notifyFailure(callback);
            }
        } catch (FileNotFoundException e) {
            // A missing or unreadable uri ends as an ordinary load failure.
            e.printStackTrace();
            notifyFailure(callback);
        } catch (IOException e) {
            // Any other IOException, such as one from fd.close, escapes as an unchecked
            // RuntimeException without calling the callback.
            throw new RuntimeException(e);
        } finally {
            try {
                // Runs on every path, including the early returns, so every retriever is released;
                // an error from release is only printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final void notifyFailure(DataFetcher.DataCallback<? super Bitmap> callback) {
        // The message includes the model's toString to help with diagnosis.
        callback.onLoadFailed(new IllegalStateException("缩略图加载失败, mModel: " + mModel));
    }

    public final void notifySuccess(DataFetcher.DataCallback<? super Bitmap> callback, Bitmap result) {
        callback.onDataReady(result);
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public static class RetrieverFactory {
        /**
         * Called once per loadData, so each load gets its own retriever.
         */
        public MediaMetadataRetriever createRetriever() {
            return new MediaMetadataRetriever();
        }
    }
}
