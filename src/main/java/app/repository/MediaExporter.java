/*
 * Declares media operations: permission requests, export or copy to a destination Uri with
 * progress and cancel control, deletion, and updating a media record by path. Results come back
 * through three nested callback interfaces.
 */
package app.repository;

import android.content.IntentSender;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.OrderedMultiMap;
import com.dorratec.zyplay.app.data.db.entities.Media;

import app.storage.SafHelper;

import java.util.List;

public interface MediaExporter {
    void requestStoragePermission(@NonNull PermissionCallback permissionCallback, @Nullable String... args);

    void requestMediaPermission(@NonNull PermissionCallback permissionCallback, @Nullable String... args);

    void requestCameraPermission(@NonNull PermissionCallback permissionCallback, @Nullable String... args);

    void exportMedia(@NonNull List<Uri> sources, @NonNull Uri destination, @NonNull ExportProgressListener exportProgressListener, SafHelper.CancelControl cancelControl);

    void cancelExport();

    void deleteMedia(@NonNull List<Media> mediaList, @NonNull IntentSenderCallback intentSenderCallback);

    void copyMedia(@NonNull List<Media> mediaList, @NonNull Uri destination, @NonNull ExportProgressListener exportProgressListener, SafHelper.CancelControl cancelControl);

    void updateMedia(@NonNull String path, @NonNull Media media);

    /**
     * Deletion either reports completion or hands the caller an IntentSender to launch for the
     * given Uri.
     */
    public interface IntentSenderCallback {
        void onComplete();

        void onIntentSenderRequired(Uri uri, IntentSender intentSender);
    }

    public interface PermissionCallback {
        void onMediaLoaded(OrderedMultiMap<String, Media> mediaMap);

        void onPermissionGranted();
    }

    public interface ExportProgressListener {
        /**
         * Interface fields are implicitly public static final, so enabled is one constant false
         * shared by every implementer, not state held per listener.
         */
        boolean enabled = false;

        void onCancel();

        void onComplete();

        void onProgress(long processed, long total);
    }
}
