/*
 * Click listener that forwards each start tap to the fragment's retryActivation, which shows a
 * waiting dialog and prepares activation.
 */
package com.dorratec.zyplay.app.device.activation;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final ActivationFragment fragment;

    public RetryClickListener(ActivationFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public final void onClick(View view) {
        fragment.retryActivation();
    }
}
