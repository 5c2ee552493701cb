/*
 * Stateless LiveData observer that casts each value to VideoParams and passes it to the static
 * VideoTransmissionLayout.onVideoParamsChanged.
 */
package transmission;

import androidx.lifecycle.Observer;

import com.dorratec.protocol.message.bl.ccs.VideoParams;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;

public final class VideoParamsObserver implements Observer {
    public VideoParamsObserver() {}

    @Override
    public final void onChanged(Object obj) {
        VideoTransmissionLayout.onVideoParamsChanged((VideoParams) obj);
    }

    /**
     * Ignores its int and acts like the no-argument constructor.
     */
    public VideoParamsObserver(int i) {}
}
