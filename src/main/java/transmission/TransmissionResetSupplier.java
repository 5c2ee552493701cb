/*
 * Supplier tied to one layout; get runs the static VideoTransmissionLayout.alwaysFalseCheck on
 * that layout and then reports false.
 */
package transmission;

import androidx.core.util.Supplier;

import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;

public final class TransmissionResetSupplier implements Supplier {
    public final VideoTransmissionLayout layout;

    public TransmissionResetSupplier(VideoTransmissionLayout videoTransmissionLayout) {
        this.layout = videoTransmissionLayout;
    }

    @Override
    public final Object get() {
        VideoTransmissionLayout.alwaysFalseCheck(this.layout);
        return Boolean.FALSE;
    }
}
