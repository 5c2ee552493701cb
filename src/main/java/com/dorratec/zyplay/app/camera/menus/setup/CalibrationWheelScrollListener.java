/*
 * Handles scrolling of the integer wheel: it combines the new integer index with the decimal
 * wheel's current pick and sends the resulting angle to the device as a live preview.
 */
package com.dorratec.zyplay.app.camera.menus.setup;

import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.zyplay.R;

import com.bigkoo.pickerview.listener.OnIndexScrolledListener;

/**
 * As the wheel slides, the updated value is notified and the value is set
 */
public class CalibrationWheelScrollListener implements OnIndexScrolledListener {
    public final MotorCalibrationView calibration;
    public final WheelView secondWheel;
    public final WheelView firstWheel;
    public final TextView target;

    public CalibrationWheelScrollListener(final MotorCalibrationView calibration, final WheelView secondWheel, final WheelView firstWheel, final TextView target) {
        this.calibration = calibration;
        this.secondWheel = secondWheel;
        this.firstWheel = firstWheel;
        this.target = target;
    }

    @Override
    public void onIndexScrolled(int index) {
        float newChangedValue = 0;
        int decimalInteger = secondWheel.getCurrentItem();
        int count = firstWheel.getItemsCount();
        // The decimal part is added only strictly between the first and last index, since -5 and 5
        // have no decimals; index 0 yields -5 whatever the decimal wheel shows.
        if (index > 0 && index < count - 1) {
            newChangedValue = Math.abs(decimalInteger / 10f);
        }
        if (index < 6) {
            newChangedValue = index - 5 - newChangedValue;
        } else {
            // Index 8 with decimal 7 gives 8 - 6 + 0.7 = 2.7, and index 3 with decimal 4 gives 3 -
            // 5 - 0.4 = -2.4.
            newChangedValue = index - 6 + newChangedValue;
        }
        if (target.getId() == R.id.pitch_text) {
            calibration.sendPitchRoll(newChangedValue, calibration.roll);
        } else {
            calibration.sendPitchRoll(calibration.pitch, newChangedValue);
        }
    }
}
