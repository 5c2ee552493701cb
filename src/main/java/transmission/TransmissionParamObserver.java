/*
 * Stateless LiveData observer that casts each value to TransmissionParam and passes it to the
 * static VideoTransmissionLayout.onTransmissionParamChanged.
 */
package transmission;

import androidx.lifecycle.Observer;

import com.dorratec.videotransmission.param.TransmissionParam;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;

public final class TransmissionParamObserver implements Observer {
    public TransmissionParamObserver() {}

    @Override
    public final void onChanged(Object obj) {
        VideoTransmissionLayout.onTransmissionParamChanged((TransmissionParam) obj);
    }

    public TransmissionParamObserver(int i) {}
}
