/*
 * Forwards each click on its view to onActionClick of the camera info dialog fragment it was built
 * with.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.view.View;

public final class InfoNextClickListener implements View.OnClickListener {
    public final BlackCardCameraInfoDialogFragment fragment;

    public InfoNextClickListener(BlackCardCameraInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onActionClick();
    }
}
