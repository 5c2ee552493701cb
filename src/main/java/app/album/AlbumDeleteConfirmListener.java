/*
 * Click handler bound to one delete dialog at construction; each tap calls its confirmDelete and
 * ignores the clicked view.
 */
package app.album;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.dialog.AlbumDeleteDialog;

public final class AlbumDeleteConfirmListener implements View.OnClickListener {
    public final AlbumDeleteDialog dialog;

    public AlbumDeleteConfirmListener(AlbumDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.confirmDelete();
    }
}
