/*
 * Resets the BLE event session through DeviceBridge whenever the stabilizer reports an action.
 */
package app.control;

import com.dorratec.device.Stabilizer;

public final class DisconnectListener implements Stabilizer.ActionListener {
    @Override
    public final void onAction() {

        DeviceBridge.resetSession();
    }

}
