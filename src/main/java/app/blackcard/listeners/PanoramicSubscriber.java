/*
 * Forwards each value it receives, cast to Point2, with its stored fragment to
 * BlackCardPanoramicFragment.onPanoramaPointSelected; a value of another type fails the cast, and
 * onError2 discards errors.
 */
package app.blackcard.listeners;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardPanoramicFragment;
import app.callback2.ValueCallback2;
import app.device.rx.Point2;

public final class PanoramicSubscriber implements ValueCallback2 {

    public final BlackCardPanoramicFragment fragment;

    public PanoramicSubscriber(BlackCardPanoramicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError2(Throwable st) {
    }

    @Override
    public final void call(Object arg) {
        BlackCardPanoramicFragment.onPanoramaPointSelected(this.fragment, (Point2) arg);
    }
}
