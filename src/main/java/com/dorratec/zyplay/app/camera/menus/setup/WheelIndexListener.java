/*
 * Turns a scroll of the integer wheel into a signed pitch or roll value by adding the decimal
 * wheel's current tenths, then sends it through the calibration view.
 */
package com.dorratec.zyplay.app.camera.menus.setup;

import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.zyplay.R;

import com.bigkoo.pickerview.listener.OnIndexScrolledListener;

public class WheelIndexListener implements OnIndexScrolledListener {

    private final MotorCalibrationView calibrationView;
    private final WheelView decimalWheel;
    private final WheelView integerWheel;
    private final TextView targetView;

    public WheelIndexListener(MotorCalibrationView calibrationView, WheelView decimalWheel, WheelView integerWheel, TextView targetView) {
        this.calibrationView = calibrationView;
        this.decimalWheel = decimalWheel;
        this.integerWheel = integerWheel;
        this.targetView = targetView;
    }

    @Override
    public void onIndexScrolled(int index) {
        // Decimal wheel position n means n tenths.
        float decimal = Math.abs(decimalWheel.getCurrentItem() / 10f);
        // The outermost values -5 and 5 have no decimal part
        if (index <= 0 || index >= (integerWheel.getItemsCount() - 1)) {
            decimal = 0;
        }

        float value;
        // Indexes 5 and 6 both give integer 0, as negative and positive zero; for example, index 3
        // with 0.4 gives -2.4, and index 8 gives 2.4.
        if (index < 6) {
            value = index - 5 - decimal;
        } else {
            value = index - 6 + decimal;
        }
        // The other axis is resent unchanged from the calibration view's stored value.
        if (targetView.getId() == R.id.pitch_text) {
            calibrationView.sendCalibration(value, calibrationView.roll);
        } else {
            calibrationView.sendCalibration(calibrationView.pitch, value);
        }
    }
}
