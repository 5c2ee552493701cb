/*
 * Passes a ValueCallback2 result on to the dialog fragment's static handleResult, together with
 * the fragment given to the constructor.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import app.callback.ValueCallback2;

public final class CameraInfoCallback implements ValueCallback2 {
    private final BlackCardCameraInfoDialogFragment fragment;

    public CameraInfoCallback(final BlackCardCameraInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Object o) {
        // A value that is not a Boolean throws ClassCastException here.
        BlackCardCameraInfoDialogFragment.handleResult(this.fragment, (Boolean)o);
    }

    @Override
    public void onError(final Throwable t) {
    }
}
