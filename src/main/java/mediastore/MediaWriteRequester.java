/*
 * Declares media and album write requests: permission and write requests over Uri strings, moving,
 * renaming, hiding, trashing, restoring and deleting. Per-item results and completion or error are
 * reported through OperationCallback.
 */
package mediastore;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dorratec.mediaprovider.data.MediaBean;

import java.util.function.Consumer;

public interface MediaWriteRequester extends MediaOperations {



    void requestUris(String[] uris, Consumer<Uri> callback);



    void requestRestore(int id);

    void setCallback(OperationCallback callback);

    void finish();

    void moveMedia(int id , int targetAlbumId);

    void updateAlbumPath(int id , String path);

    void renameAlbum(String album, boolean renameOnly);

    void setAlbumHidden(String album, boolean visible);

    void requestTrash(int id);


    void cancelAlbum(int id);

    void requestPermission(String[] uris);

    void requestDelete(int id);

    void setEnabled(boolean enabled);


    void requestWrite(String[] uris);

    Uri createUri(String[] uris);


    /**
     * Each callback is annotated for a worker thread, so implementations must not touch views
     * directly.
     */
    interface OperationCallback {
        @WorkerThread
        void onItem(@NonNull MediaBean media);

        @WorkerThread
        void onComplete();

        @WorkerThread
        void onError(@NonNull Exception e);


    }

}
