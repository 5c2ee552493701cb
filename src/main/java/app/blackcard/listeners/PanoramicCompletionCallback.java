/*
 * Adapts a value callback so that each delivered value is cast to Point2 and passed, with the
 * stored fragment, to BlackCardPanoramicFragment.onCursorMoved; onError2 drops reported errors.
 */
package app.blackcard.listeners;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardPanoramicFragment;
import app.callback2.ValueCallback2;
import app.device.rx.Point2;

public final class PanoramicCompletionCallback implements ValueCallback2 {

    public final BlackCardPanoramicFragment fragment;

    public PanoramicCompletionCallback(BlackCardPanoramicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError2(Throwable st) {
    }

    @Override
    public final void call(Object arg) {
        BlackCardPanoramicFragment.onCursorMoved(this.fragment, (Point2) arg);
    }
}
