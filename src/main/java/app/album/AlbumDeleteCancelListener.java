/*
 * Click handler bound to one delete dialog at construction; each tap calls its dismissSelf and
 * ignores which view was clicked.
 */
package app.album;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.dialog.AlbumDeleteDialog;

public final class AlbumDeleteCancelListener implements View.OnClickListener {
    public final AlbumDeleteDialog dialog;

    public AlbumDeleteCancelListener(AlbumDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissSelf();
    }
}
