package app.callback;

import com.dorratec.device.Stabilizer;

/**
 * Each callback passes the Stabilizer it concerns, so one listener can tell devices apart.
 */
public interface StabilizerListener {

    void onStabilizerConnected(Stabilizer stabilizer);

    void onStabilizerDisconnected(Stabilizer stabilizer);

    /**
     * call when been ready for using after connected.
     */
    void onStabilizerReady(Stabilizer stabilizer);

    void onStabilizerError(Throwable error, Stabilizer stabilizer);
}
