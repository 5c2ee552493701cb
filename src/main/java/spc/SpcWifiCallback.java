package spc;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.sport.dialog.SpcWifiDialog;

// Forwards the Boolean result to SpcWifiDialog.PreConnectCallback
public final class SpcWifiCallback implements ValueCallback2 {

    public final SpcWifiDialog.PreConnectCallback dialog;

    public SpcWifiCallback(SpcWifiDialog.PreConnectCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void call(Object value) {
        // value must be a Boolean, or the cast throws ClassCastException.
        SpcWifiDialog.PreConnectCallback.dismissOnConnected(dialog, (Boolean) value);
    }
}
