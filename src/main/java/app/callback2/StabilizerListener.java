/*
 * Receives stabilizer events, each with the Stabilizer concerned: connection, state change,
 * disconnection, and errors with their Throwable.
 */
package app.callback2;

import com.dorratec.device.Stabilizer;

public interface StabilizerListener {

    void onConnected(Stabilizer device);

    void onStateChanged(Stabilizer device);

    void onDisconnected(Stabilizer device);

    void onStabilizerError(Throwable error, Stabilizer device);
}
