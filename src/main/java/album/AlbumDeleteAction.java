/*
 * Confirmation callback. On confirm it opens the player in the given fragment for the list
 * position captured at construction; on cancel it does nothing.
 */
package album;

import com.dorratec.zyplay.app.cam.album.albumlist.CamAlbumListFragment;

import permission.ActionCallback;

public final class AlbumDeleteAction implements ActionCallback {
    public final CamAlbumListFragment fragment;
    /**
     * Stored once and passed unchanged to openPlayerByType when the user confirms.
     */
    public final int position;

    public AlbumDeleteAction(CamAlbumListFragment camAlbumListFragment, int position) {
        this.fragment = camAlbumListFragment;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        CamAlbumListFragment.openPlayerByType(this.fragment, this.position);
    }

    @Override
    public void onCancel() {
    }
}
