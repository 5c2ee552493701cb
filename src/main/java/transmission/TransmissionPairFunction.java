/*
 * Function that hands its argument, cast to an androidx Pair, to
 * VideoTransmissionLayout.registerStartCallback together with the layout it holds.
 */
package transmission;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;

import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;

public final class TransmissionPairFunction implements Function {
    public final VideoTransmissionLayout layout;

    public TransmissionPairFunction(VideoTransmissionLayout videoTransmissionLayout) {
        this.layout = videoTransmissionLayout;
    }

    @Override
    public final Object apply(Object callbacks) {
        VideoTransmissionLayout.registerStartCallback(this.layout, (Pair) callbacks);
        return null;
    }
}
