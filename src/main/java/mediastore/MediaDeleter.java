/*
 * Each delete returns a count. Callback-taking variants may receive an IntentSender when the
 * platform requires user confirmation; the Silently variants take no callback.
 */
package mediastore;

import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dorratec.mediaprovider.data.MediaBean;

import java.util.List;

/**
 * 媒体文件删除操作
 */
public interface MediaDeleter extends MediaOperations {


    /**
     * 使用Uri数组删除
     *
     * @param uris             数组
     * @param onReturnCallback 回调，api levelQ时提供
     * @return 数量
     */
    int deleteUris(@NonNull Uri[] uris, @Nullable MediaOperations.IntentSenderCallback onReturnCallback);

    /**
     * Single-Uri form of deleteUris, with the same optional confirmation callback.
     */
    int deleteUri(@NonNull Uri uri, @Nullable MediaOperations.IntentSenderCallback onReturnCallback);

    <T extends MediaBean> int deleteMediaList(@NonNull List<T> list, @Nullable MediaOperations.IntentSenderCallback onReturnCallback);

    <T extends MediaBean> int deleteMedia(@NonNull T media, @Nullable MediaOperations.IntentSenderCallback onReturnCallback);

    /**
     * Deprecated deletion by album bucket id; deleteAlbumIds takes several ids, deleteAlbumById
     * one.
     */
    @Deprecated
    int deleteAlbumIds(@NonNull int[] bucketID);

    @Deprecated
    int deleteAlbumById(int bucketID);


    <T extends MediaBean> int deleteMediaListSilently(@NonNull List<T> list);

    <T extends MediaBean> int deleteMediaSilently(@NonNull T media);


    /**
     * The Silently methods pass no callback, so no confirmation IntentSender can reach the caller.
     */
    int deleteUrisSilently(@NonNull Uri[] uris);

    int deleteUriSilently(@NonNull Uri uri);

    @RequiresApi(api = Build.VERSION_CODES.R)
    int getStatus();
}
