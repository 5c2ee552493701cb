/*
 * Action callback that, on confirm, calls BlackCardCameraWifiConnectDialogFragment.retryPresenter
 * with the dialog held at construction; cancelling does nothing.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import action.ActionCallback;

public final class BlackCardCameraWifiConnectDialogListener implements ActionCallback {

    public final BlackCardCameraWifiConnectDialogFragment dialog;

    public BlackCardCameraWifiConnectDialogListener(BlackCardCameraWifiConnectDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public final void onConfirm() {
        BlackCardCameraWifiConnectDialogFragment.retryPresenter(dialog);
    }
}
