/*
 * Deletes MediaStore rows through the ContentResolver and, after each delete that removed exactly
 * one row, clears the matching album records through AlbumCustomizeDao. Every public delete ends
 * in deleteUriInternal, which returns the resolver's row count, -3 when the Context is gone or -4
 * on a SecurityException. Batch methods return -2 for empty input, otherwise the number of items
 * that removed exactly one row. The album cleanup uses the id alone under scoped storage, and the
 * id plus the path otherwise.
 */
package app.media.delete;

import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage2.ScopedStorage;

import com.dorratec.mediaprovider.data.MediaBean;
import com.dorratec.mediaprovider.data.local.MediaDatabaseCommHelp;
import com.dorratec.mediaprovider.data.local.dao.AlbumCustomizeDao;

import java.lang.ref.WeakReference;
import java.util.List;

public class MediaDeleter implements MediaDeleteApi {

    public static final String ID_COLUMN = MediaStore.MediaColumns._ID;
    /**
     * The external files collection; the id-based deletes run against it with an "_id = "
     * selection instead of a per-item URI.
     */
    public static final Uri filesUri = MediaStore.Files.getContentUri("external");

    /**
     * The Context is held weakly, so once it is collected every delete returns -3 instead of
     * keeping it alive.
     */
    public final WeakReference<Context> contextRef;
    public final AlbumCustomizeDao albumDao;

    public MediaDeleter(@NonNull Context context) {
        this.contextRef = new WeakReference<>(context);
        // The DAO is resolved here, while the constructor argument still holds the Context
        // strongly, so get() cannot yet be null.
        this.albumDao = MediaDatabaseCommHelp.getInstance()
                .getDataBase(contextRef.get())
                .albumCustomizeDao();
    }

    public static MediaDeleter create(@NonNull Context context) {
        return new MediaDeleter(context);
    }

    /**
     * The result is the resolver's count (0 when nothing matched), -3 or -4. On API 29+ a
     * RecoverableSecurityException also hands its IntentSender to a non-null callback, but -4 is
     * still returned, so the caller must retry after the user confirms.
     */
    public final int deleteUriInternal(@NonNull Uri uri,
                                       @Nullable String where,
                                       @Nullable String[] selectionArgs,
                                       @Nullable IntentSenderCallback callback) {
        Context context = contextRef.get();
        if (context == null) {
            return -3;
        }
        try {
            return context.getContentResolver().delete(uri, where, selectionArgs);
        } catch (SecurityException securityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && (securityException instanceof RecoverableSecurityException)
                    && callback != null) {
                callback.onIntentSender(((RecoverableSecurityException) securityException)
                        .getUserAction().getActionIntent().getIntentSender());
            }
            return -4;
        }
    }

    public final void deleteAlbumLikeData(long id) {
        albumDao.deleteAlbumLikeData(id);
    }

    public final void deleteAlbumLikeDataByPath(long id, String path) {
        albumDao.deleteAlbumLikeData(id, path);
    }

    @Override
    public int deleteByUri(@NonNull Uri uri) {
        return deleteUriWithCallback(uri, null);
    }

    @Override
    public <T extends MediaBean> int deleteMedia(@NonNull T bean) {
        return deleteMediaWithCallback(bean, null);
    }

    @Override
    public int deleteUris(@NonNull Uri[] arr, @Nullable IntentSenderCallback callback) {
        if (arr.length == 0) {
            return -2;
        }
        int result = 0;
        for (Uri uri : arr) {
            int countRemoved = deleteUriInternal(uri, null, null, callback);
            // Only a count of exactly 1 is counted. For example, with three URIs where the second
            // throws a recoverable exception, the result is 2 and the callback fires once.
            if (countRemoved == 1) {
                result++;
                // The album id is the numeric last path segment of the URI, as ContentUris.parseId
                // reads it.
                deleteAlbumLikeData(ContentUris.parseId(uri));
            }
        }
        return result;
    }

    @Override
    public <T extends MediaBean> int deleteMediaWithCallback(@NonNull T bean,
                                                             @Nullable IntentSenderCallback callback) {
        Uri uri = bean.getUri();
        int countRemoved = deleteUriInternal(uri, null, null, callback);
        if (countRemoved == 1) {
            // The scoped-storage check picks the cleanup key: id only, or id together with the
            // file path from the bean.
            if (ScopedStorage.isScopedStorage()) {
                deleteAlbumLikeData(bean.getId());
            } else {
                deleteAlbumLikeDataByPath(bean.getId(), bean.getPath());
            }
        }
        // The raw count is returned, so callers also see -3 and -4 here.
        return countRemoved;
    }

    @Override
    public int deleteUriWithCallback(@NonNull Uri uri, @Nullable IntentSenderCallback callback) {
        int countRemoved = deleteUriInternal(uri, null, null, callback);
        if (countRemoved == 1) {
            deleteAlbumLikeData(ContentUris.parseId(uri));
        }
        return countRemoved;
    }

    @Override
    public int deleteById(int id) {
        int countRemoved = deleteUriInternal(filesUri,
                (String.valueOf("_id = ") + id), null, null);
        if (countRemoved == 1) {
            deleteAlbumLikeData(id);
        }
        return countRemoved;
    }

    @Override
    public int countPendingDeletes() {
        // Returns the constant 0.
        return 0;
    }

    @Override
    public <T extends MediaBean> int deleteMediaList(@NonNull List<T> beanList) {
        return deleteMediaListWithCallback(beanList, null);
    }

    @Override
    public <T extends MediaBean> int deleteMediaListWithCallback(
            @NonNull List<T> beanList,
            @Nullable IntentSenderCallback callback) {
        // An empty list returns -2, which keeps it apart from 0, the result when every delete
        // failed.
        if (beanList.size() == 0) {
            return -2;
        }
        int result = 0;
        for (T bean : beanList) {
            int countRemoved = deleteUriInternal(bean.getUri(), null, null, callback);
            if (countRemoved == 1) {
                result++;
                if (ScopedStorage.isScopedStorage()) {
                    deleteAlbumLikeData(bean.getId());
                } else {
                    deleteAlbumLikeDataByPath(bean.getId(), bean.getPath());
                }
            }
        }
        return result;
    }

    @Override
    public int deleteIds(@NonNull int[] ids) {
        if (ids.length == 0) {
            return -2;
        }
        int result = 0;
        for (int id : ids) {
            // Each id is deleted separately with no callback, so a recoverable exception only
            // makes that id fail with -4.
            int countRemoved = deleteUriInternal(filesUri,
                    (String.valueOf("_id = ") + id), null, null);
            if (countRemoved == 1) {
                result++;
                deleteAlbumLikeData(id);
            }
        }
        return result;
    }

    @Override
    public int deleteUriArray(@NonNull Uri[] arr) {
        return deleteUris(arr, null);
    }
}
