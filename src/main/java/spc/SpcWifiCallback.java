/*
 * Adapts a ValueCallback2 to a dialog: each value is passed to
 * PreConnectCallback.dismissOnConnected along with the stored dialog, and errors are ignored.
 */
package spc;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.sport.dialog.PreConnectCallback;

// Forwards the Boolean result to PreConnectCallback
public final class SpcWifiCallback implements ValueCallback2 {

    public final PreConnectCallback dialog;

    public SpcWifiCallback(PreConnectCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void call(Object value) {
        // The cast throws ClassCastException if the value is not a Boolean; a null value passes
        // through as null.
        PreConnectCallback.dismissOnConnected(dialog, (Boolean) value);
    }
}
