/*
 * Deletes media through the ContentResolver, then removes the matching record from the app's album
 * database through AlbumCustomizeDao. Every delete goes through deleteRows, which returns the
 * resolver's row count or a negative code. That code is -3 when the Context has been collected and
 * -4 on a SecurityException. The list and array methods return -2 for empty input; otherwise they
 * count the items whose delete removed exactly one row. The album record is dropped only for those
 * items.
 */
package mediastore;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.mediaprovider.data.MediaBean;
import com.dorratec.mediaprovider.data.local.MediaDatabaseCommHelp;
import com.dorratec.mediaprovider.data.local.dao.AlbumCustomizeDao;

import java.lang.ref.WeakReference;
import java.util.List;

import storage.StorageUtils;

public class MediaStoreDeleter implements MediaDeleter {
    public static final String ID_COLUMN = MediaStore.MediaColumns._ID;

    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");

    /**
     * Held weakly so that this object does not keep the Context alive; once it is collected,
     * deleteRows returns -3.
     */
    public final WeakReference<Context> contextRef;
    public final AlbumCustomizeDao albumDao;

    public MediaStoreDeleter(@NonNull Context context) {
        contextRef = new WeakReference<>(context);
        // The DAO is fetched once, while the constructor's caller still holds the Context.
        albumDao = MediaDatabaseCommHelp.getInstance().getDataBase(contextRef.get()).albumCustomizeDao();
    }

    @Override
    public int getStatus() {
        // Always 0.
        return 0;
    }

    @Override
    public <T extends MediaBean> int deleteMedia(@NonNull T media, @Nullable IntentSenderCallback onReturnCallback) {
        int delete = deleteRows(media.getUri(), null, null, onReturnCallback);
        // Exactly one deleted row counts as success. The album record is then removed by id under
        // scoped storage, and by id and path otherwise.
        if (delete == 1) {
            if (StorageUtils.isScopedStorageActive()) {
                deleteAlbumRecord(media.getId());
            } else {
                deleteAlbumRecordByPath(media.getId(), media.getPath());
            }
        }
        return delete;
    }


    @Override
    public int deleteUri(@NonNull Uri uri, @Nullable IntentSenderCallback onReturnCallback) {
        int rows = deleteRows(uri, null, null, onReturnCallback);
        if (rows == 1) {
            // The record id is the Uri's last path segment parsed as a number and narrowed to int.
            deleteAlbumRecord((int) ContentUris.parseId(uri));
        }
        return rows;
    }

    @Override
    public int deleteAlbumById(int bucketID) {
        // The bucket id is matched against the files table bucket_id column.
        int rows = deleteRows(FILES_URI, MediaStore.Images.ImageColumns.BUCKET_ID + " = " + bucketID, null, null);
        // A bucket holding several files deletes several rows, so rows is then above 1 and the
        // album record is kept.
        if (rows == 1) {
            deleteAlbumRecord(bucketID);
        }
        return rows;
    }

    @Override
    public <T extends MediaBean> int deleteMediaList(@NonNull List<T> uris, @Nullable IntentSenderCallback onReturnCallback) {
        // -2 marks empty input, distinct from 0, which means nothing was deleted.
        if (uris.size() == 0) return -2;
        int ret = 0;
        for (T mediaBean : uris) {
            int rows = deleteRows(mediaBean.getUri(), null, null, onReturnCallback);
            if (rows == 1) {
                ret++;
                if (StorageUtils.isScopedStorageActive()) {
                    deleteAlbumRecord(mediaBean.getId());
                } else {
                    deleteAlbumRecordByPath(mediaBean.getId(), mediaBean.getPath());
                }
            }
        }
        return ret;
    }

    @Override
    public int deleteUris(@NonNull Uri[] uris, @Nullable IntentSenderCallback onReturnCallback) {
        if (uris.length == 0) return -2;
        int ret = 0;
        for (Uri uri : uris) {
            if (deleteRows(uri, null, null, onReturnCallback) == 1) {
                ret++;
                deleteAlbumRecord((int) ContentUris.parseId(uri));
            }
        }
        return ret;
    }

    @Override
    public int deleteAlbumIds(@NonNull int[] bucketIDs) {
        if (bucketIDs.length == 0) return -2;
        int ret = 0;
        for (int bucketID : bucketIDs) {
            if (deleteRows(FILES_URI, MediaStore.Images.ImageColumns.BUCKET_ID + " = " + bucketID, null, null) == 1) {
                ret++;
                deleteAlbumRecord(bucketID);
            }
        }
        return ret;
    }

    public static MediaStoreDeleter create(@NonNull Context context) {
        return new MediaStoreDeleter(context);
    }

    public final int deleteRows(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable IntentSenderCallback action) {
        Context context = contextRef.get();
        if (context == null) return -3;
        try {
            return context.getContentResolver().delete(uri, selection, selectionArgs);
        } catch (SecurityException exception) {
            // On Android Q and later, a RecoverableSecurityException carries a user action. Its
            // IntentSender goes to the callback so the caller can ask the user for consent, while
            // this call still returns -4. The type check sits inside the version guard because
            // that exception class exists only from Q onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (exception instanceof RecoverableSecurityException && action != null) {
                    PendingIntent fail = ((RecoverableSecurityException) exception).getUserAction().getActionIntent();
                    action.onIntentSenderReady(fail.getIntentSender());
                }
            }
            return -4;
        }
    }

    public final void deleteAlbumRecord(int id) {
        albumDao.deleteAlbumLikeData(id);
    }

    public final void deleteAlbumRecordByPath(int id, String path) {
        albumDao.deleteAlbumLikeData(id, path);
    }

    @Override
    public int deleteUriSilently(@NonNull Uri uri) {
        return deleteUri(uri, null);
    }

    @Override
    public <T extends MediaBean> int deleteMediaSilently(@NonNull T media) {
        return deleteMedia(media, null);
    }

    @Override
    public <T extends MediaBean> int deleteMediaListSilently(@NonNull List<T> list) {
        return deleteMediaList(list, null);
    }

    @Override
    public int deleteUrisSilently(@NonNull Uri[] uris) {
        return deleteUris(uris, null);
    }
}
