/*
 * Routes a click from any view it is attached to into onPrimaryClick on the CamChannelDialog given
 * at construction.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamChannelDialog;

public final class CamChannelPrimaryClickListener implements View.OnClickListener {
    public final CamChannelDialog dialog;

    public CamChannelPrimaryClickListener(com.dorratec.zyplay.app.cam.dialog.CamChannelDialog camChannelDialog) {
        this.dialog = camChannelDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onPrimaryClick();
    }
}
