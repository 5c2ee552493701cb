package callback;

import com.dorratec.device.Stabilizer;

import app.callback2.StabilizerListener;

/**
 * Hears a gimbal's link: connected, disconnected, a failed connection and a change of the current
 * gimbal. It is a {@link StabilizerListener} under the names its users give the events, so the
 * device manager's dispatch (addDeviceListener) reaches it; each user overrides what it needs.
 */
public interface DeviceListener extends StabilizerListener {

    @Override
    default void onConnected(Stabilizer stabilizer) {
    }

    @Override
    default void onDisconnected(Stabilizer stabilizer) {
    }

    default void onConnecting(Stabilizer stabilizer) {
    }

    /** A connection failed or broke with an error; by default the same as onConnectError. */
    default void onConnectFailed(Throwable t, Stabilizer stabilizer) {
        onConnectError(t, stabilizer);
    }

    default void onConnectError(Throwable t, Stabilizer stabilizer) {
    }

    default void onStabilizerChanged(Stabilizer stabilizer) {
    }

    @Override
    default void onStateChanged(Stabilizer device) {
        onStabilizerChanged(device);
    }

    @Override
    default void onStabilizerError(Throwable error, Stabilizer device) {
        onConnectFailed(error, device);
    }
}
