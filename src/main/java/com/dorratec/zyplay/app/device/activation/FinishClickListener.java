/*
 * Click listener that forwards each tap to the fragment's finishWithSuccess, which returns an OK
 * result and closes the activity.
 */
package com.dorratec.zyplay.app.device.activation;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final ActivationFragment fragment;

    public FinishClickListener(ActivationFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public final void onClick(View view) {
        fragment.finishWithSuccess();
    }
}
