package card;

import com.dorratec.community.social.circle.share.CircleCardActivity;

import permission.ActionCallback;

/**
 * Storage permission prompt callback for CircleCardActivity's "save to album": once the permission
 * is held, the card is saved; a refusal does nothing.
 */
public final class AlbumPermissionCallback implements ActionCallback {
    public final CircleCardActivity activity;

    public AlbumPermissionCallback(CircleCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        CircleCardActivity.saveCardToAlbum(activity);
    }
}
