/*
 * Forwards each value delivered through ValueCallback2 to the panoramic fragment's add-point
 * handler as an AttitudePoint, and ignores errors.
 */
package app.blackcard.callbacks;

import app.callback.ValueCallback2;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardPanoramicFragment;

import device.connection.AttitudePoint;

public final class PanoramicAddPointCallback implements ValueCallback2 {

    public final BlackCardPanoramicFragment fragment;

    public PanoramicAddPointCallback(BlackCardPanoramicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError4(Throwable e) {

    }

    @Override
    public final void call(Object value) {
        // The untyped value is cast to AttitudePoint, so any other type throws ClassCastException
        // before the fragment is reached.
        BlackCardPanoramicFragment.callAddPointEvent(fragment, (AttitudePoint) value);
    }
}
