/*
 * Click listener that forwards the back arrow tap to the fragment's goBack, which lets the
 * presenter decide by state.
 */
package com.dorratec.zyplay.app.device.activation;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final ActivationFragment fragment;

    public BackClickListener(ActivationFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public final void onClick(View view) {
        fragment.goBack();
    }
}
