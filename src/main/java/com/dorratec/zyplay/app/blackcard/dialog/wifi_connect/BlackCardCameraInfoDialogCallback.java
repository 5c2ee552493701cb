/*
 * Forwards a Boolean result to BlackCardCameraInfoDialogFragment.applyCheckResult for the dialog
 * given at construction; failures are ignored, so the dialog only reacts to a delivered result.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import callback.ResultCallback;

public final class BlackCardCameraInfoDialogCallback implements ResultCallback<Boolean> {

    public final BlackCardCameraInfoDialogFragment dialog;

    public BlackCardCameraInfoDialogCallback(BlackCardCameraInfoDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailed(Throwable e) {
    }

    @Override
    public final void call(Boolean aBoolean) {
        BlackCardCameraInfoDialogFragment.applyCheckResult(dialog, aBoolean);
    }
}
