/*
 * Click listener that forwards each tap to the fragment's goLogin, which opens the login screen
 * with a plain start.
 */
package com.dorratec.zyplay.app.device.activation;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final ActivationFragment fragment;

    public LoginClickListener(ActivationFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public final void onClick(View view) {
        fragment.goLogin();
    }
}
