/*
 * Forwards each stabilizer parameter update to DeviceBridge, which stores it in CcsParamsHandler.
 */
package app.control;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.message.bl.ccs.CCSParams;

public final class CcsParamsListener implements Stabilizer.ParamsListener {
    @Override
    public final void onParams(CCSParams params) {

        DeviceBridge.sendCcsParams(params);
    }

}
