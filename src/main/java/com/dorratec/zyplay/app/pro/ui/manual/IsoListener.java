/*
 * Keeps the dialog's ISO button caption in step with preview ISO changes, posting the update onto
 * the button only while it is enabled.
 */
package com.dorratec.zyplay.app.pro.ui.manual;

import app.parameter.CameraParamObservable;

public class IsoListener implements CameraParamObservable.Listener<Integer> {

    private final ProManualDialog dialog;

    public IsoListener(final ProManualDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onChanged(Integer iso, int status) {
        if (!dialog.isoButton.isEnabled()) {
            return;
        }
        dialog.isoButton.post(() -> dialog.isoButton.setText("ISO\n" + iso));
    }
}
