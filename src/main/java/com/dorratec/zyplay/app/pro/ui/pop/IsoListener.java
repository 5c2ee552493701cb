/*
 * Writes each new ISO value into the ISO readout of a ProCameraParametersView.
 */
package com.dorratec.zyplay.app.pro.ui.pop;

import app.parameter.CameraParamObservable;

import java.util.Locale;

public class IsoListener implements CameraParamObservable.Listener<Integer> {

    private final ProCameraParametersView owner;

    public IsoListener(ProCameraParametersView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer value, int i) {
        // Posted through the view so the text is set on the UI thread; unlike updateTexts, this
        // shows 0 as a number rather than "auto".
        owner.aeText.post(() -> owner.isoText.setText(String.format(Locale.getDefault(), "ISO %d", value)));
    }
}
