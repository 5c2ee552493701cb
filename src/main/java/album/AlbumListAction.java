/*
 * Confirmation callback that, on confirm, hands its stored fragment and index to
 * CamAlbumListFragment.dispatchPermissionGranted; cancelling does nothing.
 */
package album;

import com.dorratec.zyplay.app.cam.album.albumlist.CamAlbumListFragment;

import action.ActionCallback;

public final class AlbumListAction implements ActionCallback {
   public final CamAlbumListFragment fragment;
   /**
    * Index passed through unchanged to the fragment on confirm.
    */
   public final int index;

   public AlbumListAction(CamAlbumListFragment fragment, int index) {
      this.fragment = fragment;
      this.index = index;
   }

   @Override
   public void onCancel() {
   }

   @Override
   public final void onConfirm() {
      CamAlbumListFragment.dispatchPermissionGranted(this.fragment, this.index);
   }
}
