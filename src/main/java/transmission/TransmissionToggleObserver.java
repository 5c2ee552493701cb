/*
 * Stateless LiveData observer that unboxes nothing itself; it casts each value to Boolean for
 * VideoTransmissionLayout.onTransmissionToggled.
 */
package transmission;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;

public final class TransmissionToggleObserver implements Observer {
    public TransmissionToggleObserver() {}

    @Override
    public final void onChanged(Object obj) {
        VideoTransmissionLayout.onTransmissionToggled((Boolean) obj);
    }

    /**
     * Ignores its int and acts like the no-argument constructor.
     */
    public TransmissionToggleObserver(int i) {}
}
