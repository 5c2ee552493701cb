/*
 * Receives the Wi-Fi connect result and, on a successful call, hands the Boolean to the owning
 * ConnectBeforeCallback, which dismisses the dialog whatever the value is.
 */
package com.dorratec.zyplay.app.sport.dialog;

import callback.ResultCallback;

public final class WifiConnectCallback implements ResultCallback<Boolean>{
    public final ConnectBeforeCallback connectBeforeCallback;
    public WifiConnectCallback(ConnectBeforeCallback connectBeforeCallback) {
        this.connectBeforeCallback = connectBeforeCallback;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void call(Boolean aBoolean) {
        connectBeforeCallback.dismissDialog(aBoolean);
    }
}
