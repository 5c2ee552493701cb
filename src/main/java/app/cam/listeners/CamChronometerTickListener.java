/*
 * Forwards each tick of an Android Chronometer to the static CamMainFragment.formatElapsedTime,
 * passing the chronometer that ticked; the int constructor ignores its argument.
 */
package app.cam.listeners;

import android.widget.Chronometer;

import com.dorratec.zyplay.app.cam.main.CamMainFragment;

public final class CamChronometerTickListener implements Chronometer.OnChronometerTickListener {
    public CamChronometerTickListener() {}

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        CamMainFragment.formatElapsedTime(chronometer);
    }

    public CamChronometerTickListener(int unused) {}
}
