/*
 * Telephony listener that turns each signal-strength update into one dBm value and emits it paired
 * with the current airplane-mode flag. On Android Q and later it reads the first reported cell
 * signal. On earlier versions it converts the GSM ASU value, or uses the CDMA dBm on non-GSM
 * networks.
 */
package com.dorratec.common.viewmodel;

import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;

import io.reactivex.FlowableEmitter;

import java.util.List;

public class PhoneSignalListener extends PhoneStateListener {

    private final DeviceViewModel model;
    public final int unknownGsmLevel;
    private final FlowableEmitter emitter;
    public final int noSignalDbm;

    public PhoneSignalListener(DeviceViewModel model, FlowableEmitter emitter) {
        this.model = model;
        this.emitter = emitter;
        this.unknownGsmLevel = 99;
        this.noSignalDbm = -113;
    }

    // Converts the GSM ASU value to dBm; the unknown level counts as no signal.
    public final int toGsmDbm(SignalStrength strength) {
        if (strength.isGsm()) {
            // ASU 99 or above gives 2 * 0 - 113 = -113, and ASU 15 gives 2 * 15 - 113 = -83.
            int asu = strength.getGsmSignalStrength() >= unknownGsmLevel
                    ? 0
                    : strength.getGsmSignalStrength();
            return 2 * asu - 113;
        } else {
            return strength.getCdmaDbm();
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public final int toCellDbm(SignalStrength strength) {
        List<CellSignalStrength> cellSignalStrengths = strength.getCellSignalStrengths();
        // With no reported cells the result is noSignalDbm (-113). Otherwise only the first
        // entry's dBm is used, whatever its network type.
        if (cellSignalStrengths.isEmpty()) {
            return noSignalDbm;
        }
        CellSignalStrength css = cellSignalStrengths.get(0);
        return css.getDbm();
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        int signalDbm =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? toCellDbm(signalStrength)
                        : toGsmDbm(signalStrength);
        // The airplane flag is read from settings on every update rather than cached.
        emitter.onNext(Pair.create(signalDbm, model.isAirplaneModeOn()));
    }
}
