/*
 * Adapts a stop result from the device layer to two optional callbacks: call forwards the Boolean
 * result to onSuccess and onError2 forwards the Throwable to onFail. A null callback drops that
 * outcome. registerStopCallback builds one from a success/failure pair.
 */
package com.dorratec.zyplay.app.cam.main.view;

import app.callback2.ValueCallback2;


public class StopCallback implements ValueCallback2<Boolean> {

    private final VideoTransmissionLayout layout;
    private final app.video.ValueCallback2<Boolean> onSuccess;
    private final app.video.ValueCallback2<Throwable> onFail;

    public StopCallback(VideoTransmissionLayout layout, app.video.ValueCallback2<Boolean> onSuccess, app.video.ValueCallback2<Throwable> onFail) {
        this.layout = layout;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
    }

    @Override
    public void call(Boolean result) {
        // A null onSuccess is allowed and drops the result without error.
        if (onSuccess != null) {
            onSuccess.call(result);
        }
    }

    @Override
    public void onError2(Throwable t) {
        if (onFail != null) {
            onFail.call(t);
        }
    }
}
