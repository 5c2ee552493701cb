/*
 * Passes a Boolean connection result, together with the camera info fragment, to the static
 * handleReconnectResult. Errors are dropped with no effect.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import app.callback2.ValueCallback2;

public final class WifiStateCallback implements ValueCallback2<Boolean> {
    public final BlackCardCameraInfoDialogFragment fragment;

    public WifiStateCallback(BlackCardCameraInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Boolean connected) {
        BlackCardCameraInfoDialogFragment.handleReconnectResult(fragment, connected);
    }

    @Override
    public void onError2(Throwable t) {
    }
}
