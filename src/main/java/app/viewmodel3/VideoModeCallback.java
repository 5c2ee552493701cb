/*
 * Reply handler for command 57: casts the reply to Integer and passes it to applyVideoMode; errors
 * are dropped.
 */
package app.viewmodel3;

import callback.ValueCallback;

public final class VideoModeCallback implements ValueCallback {
    @Override
    public void onError(Throwable e) {}

    @Override
    public final void call(Object it) {
        StabilizerViewModel.applyVideoMode((Integer) it);
    }
}
