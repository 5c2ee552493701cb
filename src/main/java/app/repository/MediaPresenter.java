/*
 * Forwards each MediaRepository call unchanged to the MediaExporter given at construction, and
 * adds no behaviour of its own. getInstance creates one shared presenter lazily with
 * double-checked locking, so all callers of getInstance share a single data source.
 */
package app.repository;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zyplay.app.data.db.entities.Media;

import app.storage.SafHelper;

import java.util.List;
import java.util.Objects;

/**
 * The one media repository of the app: every call goes on to the local data source (the
 * MediaStore and the app's folders) that it was first built with.
 */
public class MediaPresenter implements MediaRepository {

    /**
     * The field is volatile so that a thread seeing a non-null value from the unlocked check in
     * getInstance also sees the fully constructed presenter.
     */
    public static volatile MediaPresenter instance;

    public final MediaExporter localDataSource;

    public MediaPresenter(@NonNull MediaExporter localDataSource) {
        // A null data source fails here at construction with a NullPointerException rather than
        // later at the first forwarded call.
        this.localDataSource = Objects.requireNonNull(localDataSource);
    }

    /** The first call's data source is kept; later calls return the same repository. */
    public static MediaPresenter getInstance(@NonNull MediaExporter localDataSource) {
        // The first check skips the lock once the instance exists. The second check, made under
        // the lock, stops two threads that both saw null from each creating a presenter.
        if (instance == null) {
            synchronized (MediaPresenter.class) {
                if (instance == null) {
                    instance = new MediaPresenter(localDataSource);
                }
            }
        }
        return instance;
    }

    @Override
    public void requestStoragePermission(@NonNull PermissionCallback permissionCallback, @Nullable String... args) {
        // The varargs array is passed on as is, so a null or empty args reaches the data source
        // unchanged.
        localDataSource.requestStoragePermission(permissionCallback, args);
    }

    @Override
    public void requestMediaPermission(@NonNull PermissionCallback permissionCallback, @Nullable String... args) {
        localDataSource.requestMediaPermission(permissionCallback, args);
    }

    @Override
    public void requestCameraPermission(@NonNull PermissionCallback permissionCallback, @Nullable String... args) {
        localDataSource.requestCameraPermission(permissionCallback, args);
    }

    @Override
    public void exportMedia(@NonNull List<Uri> sources, @NonNull Uri destination, @NonNull ExportProgressListener exportProgressListener, SafHelper.CancelControl cancelControl) {
        localDataSource.exportMedia(sources, destination, exportProgressListener, cancelControl);
    }

    @Override
    public void cancelExport() {
        // Stopping a running export is left entirely to the data source, and this call gives no
        // result.
        localDataSource.cancelExport();
    }

    @Override
    public void deleteMedia(@NonNull List<Media> mediaList, @NonNull IntentSenderCallback intentSenderCallback) {
        localDataSource.deleteMedia(mediaList, intentSenderCallback);
    }

    @Override
    public void copyMedia(@NonNull List<Media> mediaList, @NonNull Uri destination, @NonNull ExportProgressListener exportProgressListener, SafHelper.CancelControl cancelControl) {
        localDataSource.copyMedia(mediaList, destination, exportProgressListener, cancelControl);
    }

    @Override
    public void updateMedia(@NonNull String path, @NonNull Media media) {
        localDataSource.updateMedia(path, media);
    }
}
