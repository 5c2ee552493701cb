package app.callback2;

import com.dorratec.device.Stabilizer;

import java.util.Date;

/**
 * Device events. The stabilizer change carries the new device, and errors go through onError2.
 */
public interface DeviceListener extends ErrorListener {

    void onConnect();

    void onReady();

    void onStart();

    void onStop();

    void onTime(Date time);

    void onCalibrate();

    void onDisconnect();

    void onStabilizerChanged(Stabilizer device);
}
