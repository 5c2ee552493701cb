/*
 * Passes every tracking data packet from the stabilizer to DeviceBridge, which publishes the
 * packet's working mode.
 */
package app.control;

import com.dorratec.device.Stabilizer;

import data.DataPacket;

public final class TrackingDataListener implements Stabilizer.DataListener {

    @Override
    public final void onData(DataPacket packet) {

        DeviceBridge.sendTrackingData(packet);
    }
}
