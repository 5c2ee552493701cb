/*
 * Receives the reply to the 0x39 command sent by GoproViewModel.init and passes it to
 * onVideoModeResponse.
 */
package app.viewmodel2;

import app.callback2.ValueCallback2;

public final class GoproVideoModeCallback implements ValueCallback2<Integer> {

    public GoproVideoModeCallback() {
    }

    @Override
    public final void call(Integer mode) {
        // The reply goes to a static method, so this callback holds no view model reference.
        GoproViewModel.onVideoModeResponse(mode);
    }

    @Override
    public void onError2(Throwable e) {
    }
}
