/*
 * Click handler bound to one download dialog at construction; each tap calls its cancelDownload
 * and ignores the clicked view.
 */
package app.album;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.dialog.AlbumDownloadDialog;

public final class AlbumDownloadCancelListener implements View.OnClickListener {
    public final AlbumDownloadDialog dialog;

    public AlbumDownloadCancelListener(AlbumDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancelDownload();
    }
}
