/*
 * Implements MediaLocalDataResource on top of MediaStoreDao and the app executors. It serves media
 * queries and runs delete, move and copy jobs. Queries go straight to the DAO together with the
 * executors. Delete and copy work runs on the disk IO executor, and each callback to the caller is
 * posted to the main thread. A copy job sums all source sizes first, then copies the sources one
 * at a time into a document tree, reporting bytes written and checking the cancel flag after each
 * file.
 */
package app.camera;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import app.core.DocumentHelper;

import app.camera.repository.MediaLocalDataResource;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.List;
import java.util.Objects;

import appcontext.AppContextHolder;

public class MediaLocalDataSource implements MediaLocalDataResource {

    public static final String TAG = "MediaLocalDataSource";

    /**
     * Holds the shared instance, set by the first getInstance call.
     */
    public static MediaLocalDataSource instance;

    public MediaStoreDao dao;
    public AppExecutors executors;

    public MediaLocalDataSource(@NonNull AppExecutors executors, MediaStoreDao dao) {
        this.executors = executors;
        this.dao = dao;
    }

    /**
     * Lazy singleton: the arguments are used only when no instance exists yet. Later calls return
     * the first instance and ignore what they pass.
     */
    public static MediaLocalDataSource getInstance(@NonNull AppExecutors executors, MediaStoreDao dao) {
        if (instance == null) {
            instance = new MediaLocalDataSource(executors, dao);
        }
        return instance;
    }

    @Override
    public void markStale() {

    }

    @Override
    public void onMediaChanged(@NonNull String uri, @NonNull Media media) {

    }

    @Override
    public void queryMedia(@NonNull QueryCallback callback, @Nullable String... types) {
        Objects.requireNonNull(callback);
        queryByType(2, callback, types);
    }

    @Override
    public void queryImages(@NonNull QueryCallback callback, @Nullable String... types) {
        Objects.requireNonNull(callback);
        queryByType(1, callback, types);
    }

    @Override
    public void queryVideos(@NonNull QueryCallback callback, @Nullable String... types) {
        Objects.requireNonNull(callback);
        queryByType(3, callback, types);
    }

    /**
     * Passes the executors, the callback, the fixed flag true and the directory filters to
     * dao.query, which handles threading and delivery of results.
     */
    public final void queryByType(final int type, QueryCallback callback, final String... dirs) {
        dao.query(executors, callback, true, dirs);
    }

    @Override
    public void deleteMedia(@NonNull final List<Media> media, @NonNull final ActionCallback callback) {
        Objects.requireNonNull(media);
        Objects.requireNonNull(callback);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Calls dao.delete by uri for each item, passing the callback each time. The
                // finally block posts onComplete to the main thread even when a delete throws, so
                // the caller always gets a final callback, while the exception still escapes on
                // the disk thread.
                try {
                    for (Media m : media) {
                        dao.delete(m.uri, callback);
                    }
                } finally {
                    executors.mainThread().execute(callback::onComplete);
                }
            }
        };
        executors.diskIO().execute(runnable);
    }

    /**
     * Checks media and callback on the caller's thread, then runs copyMediaFiles on the disk
     * executor and returns at once. The cancel flag is not checked here but is read after every
     * file, so it must be non-null.
     */
    @Override
    public void moveMedia(@NonNull final List<Media> media, @NonNull final Uri targetTree, @NonNull final ProgressCallback callback, final DocumentHelper.CancelControl cancel) {
        Objects.requireNonNull(media);
        Objects.requireNonNull(callback);
        executors.diskIO().execute(() -> copyMediaFiles(media, callback, targetTree, cancel));
    }

    /**
     * Does the same as moveMedia for a plain list of Uris, through copyUriFiles.
     */
    @Override
    public void copyMedia(@NonNull final List<Uri> media, @NonNull final Uri targetTree, @NonNull final ProgressCallback callback, final DocumentHelper.CancelControl cancel) {
        Objects.requireNonNull(media);
        Objects.requireNonNull(callback);
        executors.diskIO().execute(() -> copyUriFiles(media, callback, targetTree, cancel));
    }

    /**
     * Creates the listener first, which sums every source size before any byte is copied. Cancel
     * is polled only between files: once it is set, the loop stops after the current file and
     * posts onCancel instead of onComplete. An empty list posts onComplete at once.
     */
    private void copyMediaFiles(@NonNull List<Media> media, ProgressCallback callback, Uri targetTree, final DocumentHelper.CancelControl cancel) {
        DocumentHelper.ProgressListener listener = new SizeProgressListener(this, media, callback);
        for (Media m : media) {
            copyFile(m.uri, targetTree, cancel, listener);
            if (cancel.cancelled) {
                executors.mainThread().execute(callback::onCancel);
                return;
            }
        }
        executors.mainThread().execute(callback::onComplete);
    }

    private void copyUriFiles(@NonNull List<Uri> media, ProgressCallback callback, Uri targetTree, final DocumentHelper.CancelControl cancel) {
        DocumentHelper.ProgressListener listener = new UriProgressListener(this, media, callback);
        for (Uri uri : media) {
            copyFile(uri, targetTree, cancel, listener);
            if (cancel.cancelled) {
                executors.mainThread().execute(callback::onCancel);
                return;
            }
        }
        executors.mainThread().execute(callback::onComplete);
    }

    /**
     * Measures progress over a list of Media against their summed sizes. For example, sources of
     * 100 and 300 bytes give total 400, and after 150 bytes are written the callback receives 150
     * and 400.
     */
    public static class SizeProgressListener implements DocumentHelper.ProgressListener {

        public final MediaLocalDataSource outer;
        public final List<Media> media;
        public final ProgressCallback callback;
        /**
         * Written on the copying thread and read by tasks posted to the main thread. Because it is
         * volatile, each report reads the latest sum, which can include writes made after the one
         * that posted the report.
         */
        public volatile long transferred;
        public long total;

        public SizeProgressListener(final MediaLocalDataSource outer, final List<Media> media, final ProgressCallback callback) {
            this.outer = outer;
            this.media = media;
            this.callback = callback;
            transferred = 0;
            total = 0;
            for (Media m : media) {
                total += FileUtils2.getFileSize(m.uri);
            }
        }

        /**
         * Left empty, so only onBytesWritten produces reports.
         */
        @Override
        public void onProgress(final long delta) {
        }

        @Override
        public void onBytesWritten(final long delta) {
            // write update
            transferred += delta;
            // Each written chunk posts one report to the main thread, so there are as many reports
            // as chunks.
            outer.executors.mainThread().execute(() -> reportProgress(callback));
        }

        private void reportProgress(final ProgressCallback callback) {
            callback.onProgress(transferred, total);
        }
    }

    /**
     * Keeps the same accounting as SizeProgressListener, but takes its sizes from raw Uris;
     * copyUriFiles uses it.
     */
    public static class UriProgressListener implements DocumentHelper.ProgressListener {
        public final MediaLocalDataSource outer;
        public final List<Uri> uris;
        public final ProgressCallback callback;
        public volatile long transferred;
        public long total;

        public UriProgressListener(MediaLocalDataSource outer, List<Uri> uris, ProgressCallback callback) {
            this.outer = outer;
            this.uris = uris;
            this.callback = callback;
            this.transferred = 0;
            this.total = 0;
            for (Uri uri : uris) {
                total += FileUtils2.getFileSize(uri);
            }
        }

        @Override
        public void onProgress(final long delta) {
        }

        @Override
        public void onBytesWritten(final long delta) {
            // write update
            transferred += delta;
            outer.executors.mainThread().execute(() -> reportProgress(callback));
        }

        private void reportProgress(ProgressCallback callback) {
            callback.onProgress(transferred, total);
        }
    }

    /**
     * Creates a file inside targetTree with the source's MIME type and display name, then streams
     * the source into it. If createFile2 returns null, the method returns without copying. If
     * writeStreamTimed returns false, the partly written target is deleted later on the disk
     * executor.
     */
    public final void copyFile(Uri sourceFile, Uri targetTree, final DocumentHelper.CancelControl cancel, DocumentHelper.ProgressListener onProgressListener) {
        final Context context = AppContextHolder.getInstance().getContext();
        String mimeType = context.getContentResolver().getType(sourceFile);
        String displayName = DocumentFile.fromSingleUri(context, sourceFile).getName();
        Uri newFile = DocumentHelper.createFile2(context, targetTree, mimeType, displayName);
        if (newFile != null) {
            // target file created
            if (!DocumentHelper.writeStreamTimed(context, newFile, sourceFile, cancel, onProgressListener)) {
                // if write failed, delete
                executors.diskIO().execute(()-> {
                    MediaLocalDataSource.deleteUri(newFile);
                });
            }
        }
    }

    /**
     * Deletes one document through DocumentHelper, using the app-wide context.
     */
    private static void deleteUri(final Uri uri) {
        final Context context = AppContextHolder.getInstance().getContext();
        DocumentHelper.deleteSingle(context, uri);
    }
}
