package app.device.rx;

import app.device.message.HotspotInfoMessage;
import app.device.message.StatusReport;

import io.reactivex.functions.Function;

/**
 * Maps each StatusReport to the value of its getStatus(), and each HotspotInfoMessage to its
 * channel number. Any other item type throws ClassCastException.
 */
public final class StatusExtractor implements Function {
    public StatusExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        if (obj instanceof HotspotInfoMessage) {
            return ((HotspotInfoMessage) obj).getChannelNumber();
        }
        return ((StatusReport) obj).getStatus();
    }

    public StatusExtractor(int i) {
    }
}
