/*
 * Click listener bound to one BlackCardTimeLapseFragment; every click calls the fragment's
 * dismissDialog, whichever view raised it.
 */
package app.blackcard.listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardTimeLapseFragment;

public final class TimeLapseStartClickListener implements View.OnClickListener {

    public final BlackCardTimeLapseFragment fragment;

    public TimeLapseStartClickListener(BlackCardTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.dismissDialog();
    }
}
