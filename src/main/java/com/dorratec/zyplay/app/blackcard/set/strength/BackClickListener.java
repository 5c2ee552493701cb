/*
 * Click handler for the title bar's back button that closes the fragment's host activity through
 * finishActivity.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final MotorStrengthFragment fragment;

    public BackClickListener(MotorStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.finishActivity();
    }
}
