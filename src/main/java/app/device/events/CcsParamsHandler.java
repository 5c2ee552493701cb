/*
 * Filters CCS parameter messages before they reach observers of this singleton value. Replies with
 * an error status are dropped, and some single-item replies start a crane state query instead of
 * being published.
 */
package app.device.events;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;
import com.dorratec.zyplay.app.camera.CameraUtils;
import app.muxer.Logger;
import app.observer.ObservableValue;

public class CcsParamsHandler extends ObservableValue<CCSParams> {

    public static CcsParamsHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {

        public final static CcsParamsHandler INSTANCE = new CcsParamsHandler();

        public static CcsParamsHandler getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public void setValue(CCSParams value) {
        Logger.log("ccsParams = " + value.toString());
        if (value.getStatus() != CCSStatus.NO_ERROR) {
            return;
        }
        // A one-item reply that asks for a state query, or reports a primary or secondary state
        // that is on, is not stored. Only the crane state query runs, and observers are not
        // notified.
        if (value.getItems().size() == 1 && (value.isStateQueryRequired()
                || (value.hasPrimaryState() && value.isPrimaryStateOn())
                || (value.hasSecondaryState() && value.isSecondaryStateOn()))) {
            CameraUtils.queryCraneState();
        } else {
            super.setValue(value);
        }
    }
}
