/*
 * Routes a click into onSecondaryClick on the stored CamChannelDialog; unlike the focus and menu
 * listeners, the clicked view is not passed on.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamChannelDialog;

public final class CamChannelSecondaryClickListener implements View.OnClickListener {
    public final CamChannelDialog dialog;

    public CamChannelSecondaryClickListener(com.dorratec.zyplay.app.cam.dialog.CamChannelDialog camChannelDialog) {
        this.dialog = camChannelDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onSecondaryClick();
    }
}
