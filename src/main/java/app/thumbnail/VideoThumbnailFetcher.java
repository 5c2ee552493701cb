/*
 * Glide fetcher that decodes one video frame with MediaMetadataRetriever. It opens the model's Uri
 * through the app's ContentResolver, hands the descriptor to the retriever, picks a frame by the
 * model's position and optional size, and reports either the bitmap or a failure to Glide's
 * callback. Cancellation is a flag set by cancel() and checked before opening and again after
 * decoding. Once created, the retriever is released in a finally block.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

import com.bumptech.glide.load.data.DataFetcher;
import appcontext.AppContextHolder;

/**
 * Loads a single frame of a video as a thumbnail bitmap.
 */
public class VideoThumbnailFetcher implements DataFetcher<Bitmap> {

    public final VideoThumbnailModel model;

    public final MediaRetrieverFactory retrieverFactory;

    /**
     * Set only by cancel(). Once it is true, any later loadData call fails at its first check.
     */
    public boolean cancelled;

    public VideoThumbnailFetcher(VideoThumbnailModel model) {
        this.model = model;
        retrieverFactory = new MediaRetrieverFactory();
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Bitmap> callback) {
        if (isCancelled()) {
            notifyFailure(callback);
            return;
        }

        MediaMetadataRetriever mediaMetadataRetriever = retrieverFactory.create();
        try {
            final ParcelFileDescriptor fileDescriptor = AppContextHolder.getInstance().getContext().getContentResolver().openFileDescriptor(model.getVideoPath(), "r");

            if (fileDescriptor != null) {
                try {
                    mediaMetadataRetriever.setDataSource(fileDescriptor.getFileDescriptor());
                } finally {
                    // The descriptor is closed right after setDataSource, even when that call
                    // throws.
                    fileDescriptor.close();
                }
            } else {
                notifyFailure(callback);
                return;
            }

            final Bitmap result;
            // A non-negative position is taken as a time in microseconds and seeks to the nearest
            // sync frame at or before it. A negative position takes the retriever's default frame.
            if (model.getPosition() >= 0) {
                // Scaled decoding needs API 27 (O_MR1) and a model size; otherwise the frame comes
                // back at full size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && model.getSize() != null) {
                    result = mediaMetadataRetriever.getScaledFrameAtTime(model.getPosition(), MediaMetadataRetriever.OPTION_PREVIOUS_SYNC, model.getSize().getWidth(), model.getSize().getHeight());
                } else {
                    result = mediaMetadataRetriever.getFrameAtTime(model.getPosition(), MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                }
            } else {
                result = mediaMetadataRetriever.getFrameAtTime();
            }

            // A cancel that arrives during decoding drops the decoded frame and reports failure.
            if (isCancelled()) {
                notifyFailure(callback);
                return;
            }

            // A null or already recycled bitmap counts as a failure.
            if (result != null && !result.isRecycled()) {
                notifySuccess(callback, result);
            } else {
                notifyFailure(callback);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            notifyFailure(callback);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cleanup() {

    }

    @NonNull
    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    public final void notifySuccess(@NonNull DataFetcher.DataCallback<? super Bitmap> callback, Bitmap result) {
        callback.onDataReady(result);
    }

    public final void notifyFailure(@NonNull DataFetcher.DataCallback<? super Bitmap> callback) {
        // The message includes the model's toString, which shows path, position and height.
        callback.onLoadFailed(new IllegalStateException("缩略图加载失败" + ", mModel: " + model));
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public static class MediaRetrieverFactory {
        public MediaMetadataRetriever create() {
            return new MediaMetadataRetriever();
        }
    }
}
