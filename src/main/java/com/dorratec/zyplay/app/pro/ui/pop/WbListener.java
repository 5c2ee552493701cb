/*
 * Writes each new white-balance value into the WB readout in kelvin.
 */
package com.dorratec.zyplay.app.pro.ui.pop;

import app.parameter.CameraParamObservable;

import java.util.Locale;

public class WbListener implements CameraParamObservable.Listener<Integer> {

    private final ProCameraParametersView owner;

    public WbListener(ProCameraParametersView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer value, int i) {
        // Unlike updateTexts, a value of 0 prints as "WB 0K" rather than auto; the update is
        // posted through the view so it runs on the UI thread.
        owner.aeText.post(() -> owner.wbText.setText(String.format(Locale.getDefault(), "WB %dK", value)));
    }
}
