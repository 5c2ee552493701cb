/*
 * Click handler bound to one download-failure dialog at construction; each tap calls its
 * dismissDialog and ignores the clicked view.
 */
package app.album;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.dialog.AlbumDownloadFailDialog;

public final class AlbumDownloadFailConfirmListener implements View.OnClickListener {
    public final AlbumDownloadFailDialog dialog;

    public AlbumDownloadFailConfirmListener(AlbumDownloadFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissDialog();
    }
}
