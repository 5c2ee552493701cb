/*
 * Click handler that forwards every tap on its view to the album list fragment's reconnect action.
 * It holds only that fragment reference.
 */
package album;

import android.view.View;

import com.dorratec.zyplay.app.cam.album.albumlist.CamAlbumListFragment;

public final class AlbumClickListener implements View.OnClickListener {
    public final CamAlbumListFragment fragment;

    public AlbumClickListener(CamAlbumListFragment camAlbumListFragment) {
        this.fragment = camAlbumListFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onReconnectClicked();
    }
}
