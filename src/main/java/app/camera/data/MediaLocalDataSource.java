/*
 * Implements the media exporter on top of the app's storage-access helpers. The three permission
 * requests each hand off to the repository's media load. Delete, copy and export work runs on the
 * disk executor and reports back on the main thread. Copy and export walk their list in order and
 * copy each item into the target through one shared progress listener, then check the cancel flag
 * after every file. One instance is kept in a static field.
 */
package app.camera.data;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.zyplay.app.data.db.entities.Media;
import app.repository.MediaExporter;
import app.storage.SafHelper;

import java.util.Objects;

import java.util.List;
import java.util.concurrent.Executor;

import appcontext.AppContextHolder;

public class MediaLocalDataSource implements MediaExporter {
    public static final String TAG = "MediaLocalDataSource";
    /**
     * Set by the first call to getInstance and kept from then on.
     */
    public static MediaLocalDataSource instance;
    public MediaRepository dao;
    public AppExecutors executors;

    public MediaLocalDataSource(@NonNull AppExecutors executors, MediaRepository dao) {
        this.executors = executors;
        this.dao = dao;
    }

    /**
     * Creates the instance on first use; any later call returns it and ignores its arguments.
     */
    public static MediaLocalDataSource getInstance(@NonNull AppExecutors executors, MediaRepository dao) {
        if (instance == null) {
            instance = new MediaLocalDataSource(executors, dao);
        }
        return instance;
    }

    @Override // app.repository.MediaExporter
    public void requestCameraPermission(@NonNull PermissionCallback callback, @Nullable String... paths) {
        Objects.requireNonNull(callback);
        // The camera, media and storage requests differ only in the type code they pass; the
        // callback and paths go through unchanged.
        scanPaths(1, callback, paths);
    }

    @Override // app.repository.MediaExporter
    public void requestMediaPermission(@NonNull PermissionCallback callback, @Nullable String... paths) {
        Objects.requireNonNull(callback);
        scanPaths(2, callback, paths);
    }

    @Override // app.repository.MediaExporter
    public void requestStoragePermission(@NonNull PermissionCallback callback, @Nullable String... paths) {
        Objects.requireNonNull(callback);
        scanPaths(3, callback, paths);
    }

    public final void scanPaths(final int type, PermissionCallback callback, final String... paths) {
        // Passes the executors, the callback and the paths, which may be null, to the repository's
        // loadMedia with the flag set to true.
        this.dao.loadMedia(this.executors, callback, true, paths);
    }

    @Override // app.repository.MediaExporter
    public void deleteMedia(@NonNull final List<Media> medias, @NonNull final IntentSenderCallback callback) {
        Objects.requireNonNull(medias);
        Objects.requireNonNull(callback);
        Runnable task = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    // Access requests are issued one by one, in list order, on the disk thread.
                    for (Media media : medias) {
                        MediaLocalDataSource.this.dao.requestDeleteAccess(media.uri, callback);
                    }
                } finally {
                    Executor executor = MediaLocalDataSource.this.executors.mainThread();
                    Objects.requireNonNull(callback);
                    executor.execute(() -> callback.onComplete());
                }
            }
        };
        this.executors.diskIO().execute(task);
    }

    @Override // app.repository.MediaExporter
    public void updateMedia(@NonNull String action, @NonNull Media media) {
    }

    @Override // app.repository.MediaExporter
    public void cancelExport() {
    }

    @Override // app.repository.MediaExporter
    public void exportMedia(@NonNull List<Uri> uris, @NonNull Uri target, @NonNull ExportProgressListener listener, SafHelper.CancelControl cancelControl) {
        Objects.requireNonNull(uris);
        Objects.requireNonNull(listener);
        // All work, including the size sum done by the listener's constructor, runs on the disk
        // thread.
        this.executors.diskIO().execute(() -> {
            // One listener covers every URI, so progress accumulates across files instead of
            // restarting per file.
            MediaUriProgressListener progressListener = new MediaUriProgressListener(this, uris, listener);
            for (Uri uri : uris) {
                copyFile(uri, target, cancelControl, progressListener);
                // Cancellation is checked only after a file's copy returns; then onCancel is
                // posted, the remaining files are skipped and onComplete is not sent.
                if (cancelControl.cancelled) {
                    this.executors.mainThread().execute(listener::onCancel);
                    return;
                }
            }
            // With an empty list, onComplete is posted at once.
            this.executors.mainThread().execute(listener::onComplete);
        });
    }

    @Override // app.repository.MediaExporter
    public void copyMedia(@NonNull List<Media> medias, @NonNull Uri target, @NonNull ExportProgressListener listener, SafHelper.CancelControl cancelControl) {
        Objects.requireNonNull(medias);
        Objects.requireNonNull(listener);
        this.executors.diskIO().execute(() -> {
            // Same flow as exportMedia, but each Media item's uri is copied and the sizes come
            // from the Media list.
            MediaBytesProgressListener progressListener = new MediaBytesProgressListener(this, medias, listener);
            for (Media media : medias) {
                copyFile(media.uri, target, cancelControl, progressListener);
                if (cancelControl.cancelled) {
                    this.executors.mainThread().execute(listener::onCancel);
                    return;
                }
            }
            this.executors.mainThread().execute(listener::onComplete);
        });
    }

    public final void copyFile(Uri existingFile, Uri dest, SafHelper.CancelControl cancelControl, SafHelper.ProgressListener callback) {
        Context context = AppContextHolder.getInstance().getContext();
        // The copy keeps the source's display name and its MIME type from the content resolver.
        String name = DocumentFile.fromSingleUri(context, existingFile).getName();
        String type = context.getContentResolver().getType(existingFile);
        Uri result = SafHelper.createFile2(context, dest, type, name);
        // If the target cannot be created, this source is skipped without any signal to the
        // caller.
        if (result != null) {
            boolean success = SafHelper.timedCopyUri(context, result, existingFile, cancelControl, callback);
            if (!success) {
                // remove the partially written copy
                this.executors.diskIO().execute(() -> SafHelper.deleteSingleFile(AppContextHolder.getInstance().getContext(), result));
            }
        }
    }
}
