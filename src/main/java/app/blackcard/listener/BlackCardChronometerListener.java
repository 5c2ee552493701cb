/*
 * Chronometer tick listener that hands every tick to the camera fragment's static
 * formatChronometer, passing along the chronometer that ticked. Neither constructor keeps any
 * state, and the int argument is ignored.
 */
package app.blackcard.listener;

import android.widget.Chronometer;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class BlackCardChronometerListener implements Chronometer.OnChronometerTickListener {
    public BlackCardChronometerListener() {
    }

    @Override // android.widget.Chronometer.OnChronometerTickListener
    public final void onChronometerTick(Chronometer chronometer) {
        BlackCardCameraFragment.formatChronometer(chronometer);
    }

    public BlackCardChronometerListener(int i) {
    }
}
