package app.callback2;

import com.dorratec.device.Stabilizer;

import java.util.Date;

/**
 * Device events. The stabilizer change carries the new device, and errors go through onError2.
 */
public interface DeviceListener extends ErrorListener {

    void onConnect();

    void onReady();

    /** The scan started; by default it is told as onScanStart. */
    default void onStart() {
        onScanStart();
    }

    default void onStop() {
    }

    void onTime(Date time);

    void onCalibrate();

    void onDisconnect();

    void onStabilizerChanged(Stabilizer device);

    /** The scan started (a scan screen's name for onStart). */
    default void onScanStart() {
    }

    /** The scan failed; by default it is told as onScanError. */
    @Override
    default void onError2(Throwable error) {
        onScanError(error);
    }

    default void onScanError(Throwable error) {
    }

    /** The scan can't run: Bluetooth is off. */
    default void onBluetoothDisabled() {
    }
}
