/*
 * Click listener bound to one BlackCardTimeLapseFragment; every click calls the fragment's
 * startIfDurationSet, and the clicked view is not passed on.
 */
package app.blackcard.listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardTimeLapseFragment;

public final class TimeLapseStopClickListener implements View.OnClickListener {

    public final BlackCardTimeLapseFragment fragment;

    public TimeLapseStopClickListener(BlackCardTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.startIfDurationSet();
    }
}
