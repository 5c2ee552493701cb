/*
 * Declares three update operations, keyed by a media bean or a long id, each taking a boolean
 * updated flag.
 */
package app.media.delete;

import androidx.annotation.NonNull;

import com.dorratec.mediaprovider.data.MediaBean;

public interface MediaUpdater extends MediaOperation {

    void updateMedia(@NonNull MediaBean bean, boolean updated);

    void updateFavorite(long id, boolean updated);

    void updateAlbumName(long id, String name, boolean updated);
}
