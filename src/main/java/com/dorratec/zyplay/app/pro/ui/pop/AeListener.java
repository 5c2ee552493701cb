/*
 * Updates the AE readout of a ProCameraParametersView whenever the observed exposure index
 * changes.
 */
package com.dorratec.zyplay.app.pro.ui.pop;

import app.parameter.CameraParamObservable;

import java.util.Locale;

public class AeListener implements CameraParamObservable.Listener<Integer> {

    private final ProCameraParametersView owner;

    public AeListener(ProCameraParametersView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer value, int i) {
        // Multiplies the index by the view's AE step and rounds to two decimals: index 3 with step
        // 0.333333 gives 99.9999, which rounds to 100 and is shown as "AE 1.00".
        float v = Math.round(value * ProCameraParametersView.getAeValue(owner) * 100f) / 100f;
        owner.aeText.post(() -> owner.aeText.setText(String.format(Locale.getDefault(), "AE %.2f", v)));
    }
}
