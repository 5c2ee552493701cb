/*
 * Handles a selection on the decimal wheel by reading the integer wheel's position, mapping it to
 * a signed whole number and applying the selected tenths before sending pitch or roll.
 */
package com.dorratec.zyplay.app.camera.menus.setup;

import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.zyplay.R;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelItemListener implements OnItemSelectedListener {


    private final MotorCalibrationView calibrationView;
    private final WheelView integerWheel;
    private final TextView targetView;

    public WheelItemListener(MotorCalibrationView calibrationView, WheelView integerWheel, TextView targetView) {
        this.calibrationView = calibrationView;
        this.integerWheel = integerWheel;
        this.targetView = targetView;
    }


    @Override
    public void onItemSelected(int index) {
        int value = integerWheel.getCurrentItem();
        // Positions 5 and 6 both become 0, and position 2 becomes -3.
        if (value < 6) {
            value = value - 5;
        } else {
            value -= 6;
        }
        // Decimal index 7 means 0.7, so integer position 2 gives -3 - 0.7 = -3.7.
        float value2 = index / 10f;
        // Items from index 6 on ("0" and up) are positive, the ones before are negative
        if (integerWheel.getCurrentItem() >= 6) {
            value2 = value + value2;
        } else {
            value2 = value - value2;
        }
        // The view id picks the axis, and the other axis keeps its stored value.
        if (targetView.getId() == R.id.pitch_text) {
            calibrationView.sendCalibration(value2, calibrationView.roll);
        } else {
            calibrationView.sendCalibration(calibrationView.pitch, value2);
        }
    }
}
