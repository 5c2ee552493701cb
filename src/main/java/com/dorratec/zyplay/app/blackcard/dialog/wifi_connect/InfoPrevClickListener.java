/*
 * Forwards each click on its view to dismissDialog of the camera info dialog fragment it was built
 * with.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.view.View;

public final class InfoPrevClickListener implements View.OnClickListener {
    public final BlackCardCameraInfoDialogFragment fragment;

    public InfoPrevClickListener(BlackCardCameraInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismissDialog();
    }
}
