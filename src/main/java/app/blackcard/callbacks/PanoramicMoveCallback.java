/*
 * Forwards each value delivered through ValueCallback2 to the panoramic fragment so its view moves
 * to that attitude, and ignores errors.
 */
package app.blackcard.callbacks;

import app.callback.ValueCallback2;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardPanoramicFragment;

import device.connection.AttitudePoint;

public final class PanoramicMoveCallback implements ValueCallback2 {

    public final BlackCardPanoramicFragment fragment;

    public PanoramicMoveCallback(BlackCardPanoramicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError4(Throwable e) {

    }

    @Override
    public final void call(Object args) {
        // The cast means a non-AttitudePoint argument throws ClassCastException and the fragment
        // is not called.
        BlackCardPanoramicFragment.callMoveViewToAngles(fragment, (AttitudePoint) args);
    }
}
