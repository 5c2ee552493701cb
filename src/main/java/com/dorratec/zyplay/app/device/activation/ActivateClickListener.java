/*
 * Click listener that forwards each tap to the fragment's activate method, which starts the
 * activation run and shows its progress layout.
 */
package com.dorratec.zyplay.app.device.activation;

import android.view.View;

public final class ActivateClickListener implements View.OnClickListener {
    public final ActivationFragment fragment;

    public ActivateClickListener(ActivationFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public final void onClick(View view) {
        fragment.activate();
    }
}
