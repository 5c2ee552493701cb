/*
 * Forwards each value received through the callback to the sport dialog as an attitude point,
 * together with the fragment and view captured when the callback was built. Errors are dropped.
 */
package app.camera.ui;

import android.view.View;

import app.callback.ValueCallback2;

import com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment;

import device.connection.AttitudePoint;

public final class SportDialogCallback implements ValueCallback2 {
    public final SportDialogFragment fragment;
    public final View view;

    public SportDialogCallback(SportDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void call(Object value) {
        // The cast throws ClassCastException for any value that is not an AttitudePoint.
        SportDialogFragment.onAttitudePointReceived(this.fragment, this.view, (AttitudePoint) value);
    }

    @Override
    public void onError(Throwable tr) {
    }
}
