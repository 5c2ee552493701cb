/*
 * Shows the shutter time in the SEC readout as a reciprocal fraction, with 0 shown as auto.
 */
package com.dorratec.zyplay.app.pro.ui.pop;

import android.util.Rational;

import app.parameter.CameraParamObservable;

import java.util.Locale;

public class SecListener implements CameraParamObservable.Listener<Long> {

    private final ProCameraParametersView owner;

    public SecListener(ProCameraParametersView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Long nanos, int i) {
        if (nanos == 0) {
            owner.aeText.post(() -> owner.secText.setText("SEC auto"));
            return;
        }
        // Converts nanoseconds to a 1/s denominator, rounded: 8,000,000 ns gives 1e9 / 8e6 = 125,
        // shown as "SEC 1/125".
        int s = Math.round(1000_000_000f / nanos);
        Rational rational = new Rational(1, s);
        owner.aeText.post(() -> owner.secText.setText(String.format(Locale.getDefault(), "SEC %s", rational.toString())));
    }
}
