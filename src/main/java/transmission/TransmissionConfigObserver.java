/*
 * Stateless LiveData observer that casts each value to TransmissionConfig and passes it to the
 * static VideoTransmissionLayout.onTransmissionConfigChanged.
 */
package transmission;

import androidx.lifecycle.Observer;

import com.dorratec.videotransmission.param.TransmissionConfig;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;

public final class TransmissionConfigObserver implements Observer {
    public TransmissionConfigObserver() {}

    @Override
    public final void onChanged(Object obj) {
        VideoTransmissionLayout.onTransmissionConfigChanged((TransmissionConfig) obj);
    }

    public TransmissionConfigObserver(int i) {}
}
