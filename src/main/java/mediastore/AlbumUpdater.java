/*
 * Declares album updates, album visibility and hiding of single media items, extending
 * MediaOperations for its callback type.
 */
package mediastore;

import androidx.annotation.NonNull;

import com.dorratec.mediaprovider.data.MediaBean;

public interface AlbumUpdater extends MediaOperations {

    /**
     * 更新专辑
     */
    void updateAlbum(int bucketId, String album, boolean visible);

    /**
     * 设置是否显示专辑
     */
    void setAlbumVisible(int albumId, boolean visible);


    void setMediaHidden(@NonNull MediaBean mediaBean, boolean visible);
}
