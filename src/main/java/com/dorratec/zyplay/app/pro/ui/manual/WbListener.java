/*
 * Keeps the dialog's WB button caption in step with preview white balance changes, posting the
 * update onto the button only while it is enabled.
 */
package com.dorratec.zyplay.app.pro.ui.manual;

import app.parameter.CameraParamObservable;

public class WbListener implements CameraParamObservable.Listener<Integer> {
    private final ProManualDialog dialog;

    public WbListener(final ProManualDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onChanged(Integer wb, int status) {
        if (!dialog.wbButton.isEnabled()) {
            return;
        }
        dialog.wbButton.post(() -> dialog.wbButton.setText("WB\n" + wb));
    }
}
