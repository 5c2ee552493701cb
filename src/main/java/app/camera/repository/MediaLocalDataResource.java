/*
 * Contract for a local media store. Queries deliver media grouped under string keys through
 * QueryCallback, or call onEmpty. Copy, move and delete report back through ProgressCallback or
 * ActionCallback. The optional container varargs narrow a query, and markStale lets a caching
 * implementation know that a reload is due.
 */
package app.camera.repository;

import android.content.IntentSender;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.MultiValueMap;
import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.List;

import app.core.DocumentHelper.CancelControl;

public interface MediaLocalDataResource {

    void queryImages(@NonNull QueryCallback callback, @Nullable String... container);

    void markStale();

    void copyMedia(@NonNull List<Uri> uris, @NonNull Uri target,
                   @NonNull ProgressCallback progressCallback, CancelControl cancelControl);

    void onMediaChanged(@NonNull String filePath, @NonNull Media media);

    void deleteMedia(@NonNull List<Media> mediaList, @NonNull ActionCallback callback);

    void queryMedia(@NonNull QueryCallback callback, @Nullable String... container);

    void queryVideos(@NonNull QueryCallback callback, @Nullable String... container);

    void moveMedia(@NonNull List<Media> mediaList, @NonNull Uri target,
                   @NonNull ProgressCallback progressCallback, CancelControl cancelControl);

    /**
     * MediaRepository treats each key of the map passed to onLoaded as a bucket id and splits each
     * bucket's entries into images and videos.
     */
    interface QueryCallback {
        void onLoaded(MultiValueMap<String, Media> data);

        void onEmpty();
    }

    interface ActionCallback {
        void onComplete();

        /**
         * Gives the Uri that needs user permission and an IntentSender that can be started to ask
         * for it.
         */
        void onPermissionRequired(Uri uri, IntentSender intentSender);
    }

    interface ProgressCallback {

        boolean BoolUtils = false;

        void onProgress(long pos, long length);

        void onComplete();

        void onCancel();
    }
}
