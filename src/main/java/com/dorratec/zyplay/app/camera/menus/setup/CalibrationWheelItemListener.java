/*
 * Turns a pick on the decimal wheel of the calibration picker into a signed angle and sends it to
 * the device at once as a live preview. The other angle is taken unchanged from the view's pitch
 * or roll field.
 */
package com.dorratec.zyplay.app.camera.menus.setup;

import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.zyplay.R;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 *
 * The value is determined by the selected value of the wheel
 *
 */
public class CalibrationWheelItemListener implements OnItemSelectedListener {
    public final MotorCalibrationView calibration;
    public final WheelView wheel;
    public final TextView target;

    public CalibrationWheelItemListener(final MotorCalibrationView calibration, final WheelView wheel, final TextView target) {
        this.calibration = calibration;
        this.wheel = wheel;
        this.target = target;
    }

    @Override
    public void onItemSelected(int decimalInteger) {
        // Integer wheel indexes 0 to 5 stand for -5 to -0 and 6 to 11 stand for 0 to 5, so the
        // index is shifted by 5 or 6; index 3 with decimal 4 gives 3 - 5 - 0.4 = -2.4.
        int selectedIndex = wheel.getCurrentItem();
        int mOldChangedValue = selectedIndex;
        if (mOldChangedValue < 6) {
            mOldChangedValue = mOldChangedValue - 5;
        } else {
            mOldChangedValue = mOldChangedValue - 6;
        }
        float newChangedValue = decimalInteger / 10f;
        // Indexes from 6 on ("0" and up) are positive, "-0" and below are negative
        if (selectedIndex >= 6) {
            newChangedValue = mOldChangedValue + newChangedValue;
        } else {
            newChangedValue = mOldChangedValue - newChangedValue;
        }
        if (target.getId() == R.id.pitch_text) {
            calibration.sendPitchRoll(newChangedValue, calibration.roll);
        } else {
            calibration.sendPitchRoll(calibration.pitch, newChangedValue);
        }
    }
}
