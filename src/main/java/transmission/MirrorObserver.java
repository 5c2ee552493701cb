/*
 * Stateless LiveData observer that casts each value to Mirror and passes it to the static
 * VideoTransmissionLayout.onMirrorChanged.
 */
package transmission;

import androidx.lifecycle.Observer;

import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;

public final class MirrorObserver implements Observer {
    public MirrorObserver() {}

    @Override
    public final void onChanged(Object obj) {
        VideoTransmissionLayout.onMirrorChanged((Mirror) obj);
    }

    /**
     * Ignores its int and acts like the no-argument constructor.
     */
    public MirrorObserver(int i) {}
}
