/*
 * Click handler bound to one state dialog at construction; each tap calls its dismissAndCancel and
 * ignores the clicked view.
 */
package app.album;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.dialog.AlbumStateDialog;

public final class AlbumStateCloseListener implements View.OnClickListener {
    public final AlbumStateDialog dialog;

    public AlbumStateCloseListener(AlbumStateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAndCancel();
    }
}
