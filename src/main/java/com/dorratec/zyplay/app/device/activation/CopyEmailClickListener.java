/*
 * Click listener that forwards each tap to the fragment's copySupportEmail, which copies the
 * support address to the clipboard.
 */
package com.dorratec.zyplay.app.device.activation;

import android.view.View;

public final class CopyEmailClickListener implements View.OnClickListener {
    public final ActivationFragment fragment;

    public CopyEmailClickListener(ActivationFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public final void onClick(View view) {
        fragment.copySupportEmail();
    }
}
