/*
 * Callback contract through which a stabilizer device's selection, firmware update, calibration
 * and recording transitions and timestamps are reported, with errors inherited from ErrorListener.
 */
package app.callback;

import com.dorratec.device.Stabilizer;

import java.util.Date;

public interface DeviceListener extends ErrorListener {

    void onStabilizerSelected(Stabilizer device);

    void onFirmwareUpdate();

    void onCalibrationStart();

    void onCalibrationEnd();

    void onRecordStart();

    void onRecordPause();

    void onRecordStop();

    void onTimestamp(Date now);
}
