/*
 * Turns a scrolled wheel index into a signed angle and passes it to the calibration view's
 * sendMotorAngles, keeping the other axis at its current value; the text view's id picks pitch or
 * roll.
 */
package com.dorratec.zyplay.app.camera.menus.setup;

import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.zyplay.R;

import com.bigkoo.pickerview.listener.OnIndexScrolledListener;

public class CalibrationWheelIndexListener implements OnIndexScrolledListener {

    public final MotorCalibrationView calibrationView;
    public final WheelView degreeWheel;
    public final WheelView decimalWheel;
    public final TextView textView;

    public CalibrationWheelIndexListener(MotorCalibrationView calibrationView, WheelView degreeWheel, WheelView decimalWheel, TextView textView) {
        this.calibrationView = calibrationView;
        this.degreeWheel = degreeWheel;
        this.decimalWheel = decimalWheel;
        this.textView = textView;
    }

    @Override
    public void onIndexScrolled(int index) {
        // The fraction is the degree wheel's current item over ten, e.g. item 3 gives 0.3.
        float decimal = Math.abs((float) this.degreeWheel.getCurrentItem() / 10f);
        // The first and last indices carry no fraction.
        if (index <= 0 || index >= this.decimalWheel.getItemsCount() - 1) {
            decimal = 0;
        }

        // Indices below 6 go negative, e.g. index 3 with 0.3 gives -2.3, while index 8 gives 2.3.
        float selected = index < 6 ? (index - 5 - decimal) : (index - 6 + decimal);
        if (textView.getId() == R.id.pitch_text) {
            calibrationView.sendMotorAngles(selected, calibrationView.roll);
        } else {
            calibrationView.sendMotorAngles(calibrationView.pitch, selected);
        }
    }
}
